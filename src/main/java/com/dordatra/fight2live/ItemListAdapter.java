/*
 * Binds a list of string-keyed maps, one per match, to RecyclerView rows that use the
 * both_match_list_item layout and MatchViewHolder. Each bind picks a row icon from an intent extra
 * of the activity and styles the card and rows through the activity's helper methods. It then
 * shows a countdown to a parsed date, fills text fields from whichever keys are present, and works
 * out slot counts and a status label. Finally it hands the map, that label, a second intent extra
 * and the activity's isClosed flag to the holder.
 */
package com.dordatra.fight2live;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * casts it; only holders made by onCreateViewHolder may be bound.
 */
public class ItemListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    final DordatraFreefireActivity activity;

    /**
     * Each map is one row; the constructor stores the caller's list itself, so the caller's
     * changes show up in getItemCount and the next bind.
     */
    ArrayList<HashMap<String, Object>> items;

    /**
     * The raw ArrayList must hold HashMap<String, Object> elements, or the get in bindItem fails
     * with ClassCastException.
     */
    public ItemListAdapter(DordatraFreefireActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        var itemView = activity.getLayoutInflater().inflate(R.layout.both_match_list_item, viewGroup, false);
        return new MatchViewHolder(this, itemView, this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // VisibleItemRefresher also calls this every second for visible rows, so binding must give
        // the right result when repeated on an already bound holder.
        bindItem((MatchViewHolder) viewHolder, i);
    }

    /**
     * Fills one row from items.get(i); an i outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void bindItem(MatchViewHolder holder, int i) {
        var object = items.get(i);
        var itemView = holder.itemView;
        // The activity must have been started with this extra, since a null value would make the
        // equals call below throw.
        var intent = activity.getIntent().getStringExtra(StringDecoder.decode(""));
        if (intent.equals(StringDecoder.decode(""))) {
            holder.iconImage.setImageResource(R.drawable.ic_cs);
        } else if (intent.equals(StringDecoder.decode(""))) {
            holder.iconImage.setImageResource(R.drawable.ff_portrait);
        } else if (intent.equals(StringDecoder.decode(""))) {
            holder.iconImage.setImageResource(R.drawable.pubg_portrait);
        } else if (intent.equals(StringDecoder.decode(""))) {
            holder.iconImage.setImageResource(R.drawable.pubg_landscape);
        } else if (intent.equals(StringDecoder.decode(""))) {
            holder.iconImage.setImageResource(R.drawable.ff_landscape);
        } else {
            // Any extra value not matched above falls back to the valo_portrait image.
            holder.iconImage.setImageResource(R.drawable.valo_portrait);
        }
        activity.processItemValue(object.get(StringDecoder.decode("")).toString());
        // A new drawable is made on each bind, so rows never share one mutable GradientDrawable.
        var cardGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))});
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top-right corner is rounded, by 30 pixels.
        cardGradient.setCornerRadii(new float[]{0f, 0f, 30f, 30f, 0f, 0f, 0f, 0f});
        cardGradient.setStroke(0, Color.parseColor(StringDecoder.decode("")));
        holder.card.setElevation(0f);
        holder.card.setBackground(cardGradient);
        activity.applyRoundBackground(holder.joinRow, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 4.0, StringDecoder.decode(""));
        activity.applyRoundBackground(holder.actionRow, StringDecoder.decode(""), StringDecoder.decode(""), 4.5, 2.0, StringDecoder.decode(""));
        activity.applyRoundBackground(holder.shareRow, StringDecoder.decode(""), StringDecoder.decode(""), 4.5, 2.0, StringDecoder.decode(""));
        activity.applyRipple(holder.imageOne, StringDecoder.decode(""));
        activity.applyRipple(holder.imageThree, StringDecoder.decode(""));
        activity.applyRipple(holder.imageTwo, StringDecoder.decode(""));
        activity.applyRipple(holder.imageFour, StringDecoder.decode(""));
        // setTextSize(float) works in scaled pixels, so these sizes follow the user's font scale.
        holder.titleText.setTextSize(16.0f);
        holder.timeText.setTextSize(13.0f);
        holder.statusText.setTextSize(13.0f);
        holder.scoreText.setTextSize(13.0f);
        holder.startText.setTextSize(16.0f);
        holder.durationText.setTextSize(16.0f);
        holder.headerText.setTextSize(16.0f);
        holder.endText.setTextSize(13.0f);
        holder.feeText.setTextSize(13.0f);
        holder.footerText.setTextSize(13.0f);
        holder.rankText.setTextSize(16.0f);
        holder.priceText.setTextSize(16.0f);
        holder.labelText.setTextSize(16.0f);
        // A missing date key or a parse failure is logged, and the countdown views keep whatever
        // visibility the holder's previous bind gave them.
        try {
            var dateValue = object.get(StringDecoder.decode("")).toString();
            var inputFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
            var targetDate = inputFormat.parse(dateValue);
            var currentDate = new Date();
            // Visibility is reset on every bind because holders are recycled and may still show
            // another row's or an earlier tick's state.
            holder.resultText.setVisibility(View.VISIBLE);
            holder.errorText.setVisibility(View.VISIBLE);
            holder.hintText.setVisibility(View.VISIBLE);
            holder.noteText.setVisibility(View.VISIBLE);
            holder.extraTextOne.setVisibility(View.VISIBLE);
            holder.extraTextTwo.setVisibility(View.GONE);
            // Countdown until the target date, or the "started" view once it has passed
            if (targetDate != null && targetDate.after(currentDate)) {
                // Example: a diff of 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1501 %
                // 60 = 1 and seconds 90061 % 60 = 1.
                long diff = targetDate.getTime() - currentDate.getTime();
                long days = diff / (24 * 60 * 60 * 1000);
                long hours = (diff / (60 * 60 * 1000)) % 24;
                long minutes = (diff / (60 * 1000)) % 60;
                long seconds = (diff / 1000) % 60;
                holder.resultText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), days));
                holder.errorText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), hours));
                holder.hintText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), minutes));
                holder.noteText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), seconds));
                // Each countdown part is hidden when its formatted text equals a decoded string,
                // so single units can drop out of the display.
                if (holder.resultText.getText().toString().equals(StringDecoder.decode(""))) {
                    holder.resultText.setVisibility(View.GONE);
                }
                if (holder.errorText.getText().toString().equals(StringDecoder.decode(""))) {
                    holder.errorText.setVisibility(View.GONE);
                }
                if (holder.hintText.getText().toString().equals(StringDecoder.decode(""))) {
                    holder.hintText.setVisibility(View.GONE);
                }
                if (holder.noteText.getText().toString().equals(StringDecoder.decode(""))) {
                    holder.noteText.setVisibility(View.GONE);
                }
            } else {
                // Reached when the date has passed or parse returned null: the countdown parts are
                // hidden and extraTextTwo is shown instead.
                holder.resultText.setVisibility(View.GONE);
                holder.errorText.setVisibility(View.GONE);
                holder.hintText.setVisibility(View.GONE);
                holder.noteText.setVisibility(View.GONE);
                holder.extraTextOne.setVisibility(View.GONE);
                holder.extraTextTwo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Optional fields are set only when their key exists, so a row without a key keeps the
        // text this recycled holder showed last.
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.titleText.setText(object.get(StringDecoder.decode("")).toString());
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.subtitleText.setText(object.get(StringDecoder.decode("")).toString());
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.startText.setText(object.get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.durationText.setText(object.get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.priceText.setText(object.get(StringDecoder.decode("")).toString());
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.dateText.setText(StringDecoder.decode("").concat(object.get(StringDecoder.decode("")).toString()));
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.rankText.setText(object.get(StringDecoder.decode("")).toString());
        }
        if (object.containsKey(StringDecoder.decode(""))) {
            holder.labelText.setText(object.get(StringDecoder.decode("")).toString());
        }
        // Unlike the optional fields, this key is required; a missing or non-numeric value throws
        // outside the try and ends the bind early.
        double entryFee = Double.parseDouble(object.get(StringDecoder.decode("")).toString());
        // A fee of exactly 0 shows a fixed label in the ARGB color -11751600; any other fee shows
        // the stored value plus a suffix in black.
        if (entryFee == 0) {
            holder.headerText.setText(StringDecoder.decode(""));
            holder.headerText.setTextColor(-11751600);
        } else {
            holder.headerText.setText(object.get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
            holder.headerText.setTextColor(Color.BLACK);
        }
        double totalSlot = Double.parseDouble(object.get(StringDecoder.decode("")).toString());
        double joinSlot = Double.parseDouble(object.get(StringDecoder.decode("")).toString());
        // Slot counts are parsed as doubles and truncated to int; for example, 50.0 total and 12.0
        // joined give max 50 and progress 12.
        holder.progressBar.setMax((int) totalSlot);
        holder.progressBar.setProgress((int) joinSlot);
        holder.emptyText.setText(object.get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("").concat(object.get(StringDecoder.decode("")).toString())));
        // With 50 total and 12 joined this is 38, shown between a prefix and a suffix; once joined
        // reaches total, fixed text is used, so a negative count never appears.
        long leftToJoin = (long) (totalSlot - joinSlot);
        if (totalSlot <= joinSlot) {
            holder.loadingText.setText(StringDecoder.decode(""));
        } else {
            holder.loadingText.setText(StringDecoder.decode("").concat(String.valueOf(leftToJoin).concat(StringDecoder.decode(""))));
        }
        holder.loadingText.setTextColor(-6381922);
        // Precedence: the activity's isClosed flag wins, then a field equal to a decoded value,
        // then a full match, and otherwise the default label.
        if (activity.isClosed) {
            holder.countText.setText(StringDecoder.decode(""));
        } else if (object.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            holder.countText.setText(StringDecoder.decode(""));
        } else if (totalSlot <= joinSlot) {
            holder.countText.setText(StringDecoder.decode(""));
        } else {
            holder.countText.setText(StringDecoder.decode(""));
        }
        // These calls come last because setType reads countText, which the branches above have
        // just set.
        holder.setData(object);
        holder.setType(holder.countText.getText().toString());
        holder.setTitle(activity.getIntent().getStringExtra(StringDecoder.decode("")));
        holder.setSelected(activity.isClosed);
    }

    @Override
    public void onClick(View view) {
    }
}
