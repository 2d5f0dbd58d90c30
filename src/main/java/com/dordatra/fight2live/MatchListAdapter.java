/*
 * RecyclerView adapter that renders each map in items as a ludo_match_item card.
 * onCreateViewHolder inflates a full-width row. onBindViewHolder hands off to bindItemView, which
 * styles the card, computes a countdown from a stored date, fills text and progress from string
 * fields parsed as numbers, and attaches click listeners chosen by activity.showMatchInLayout and
 * by comparisons between fields. VisibleItemRefresher2 calls the bind again for visible rows every
 * second, so a bind must give the same result when repeated for the same position.
 */
package com.dordatra.fight2live;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.StringDecoder;

// ── Match list RecyclerView adapter ──────────────────────────────────────────
public class MatchListAdapter extends RecyclerView.Adapter {

    final DordatraLudoActivity activity;
    /**
     * The constructor stores the caller's list object itself, so getItemCount and each bind read
     * the caller's current contents. RecyclerView still needs a notify call before rows reflect
     * changes.
     */
    ArrayList<HashMap<String, Object>> items;

    /**
     * The list is a raw ArrayList; any element that is not a HashMap<String, Object> fails with
     * ClassCastException when a bind reads it.
     */
    public MatchListAdapter(DordatraLudoActivity ludoActivity, ArrayList arrayList) {
        this.activity = ludoActivity;
        this.items = arrayList;
    }

    public MatchListViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's params, which is why the next line
        // sets full width and wrap-content height explicitly.
        View view = this.activity.getLayoutInflater().inflate(R.layout.ludo_match_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MatchListViewHolder(this, view);
    }

    /**
     * Every child view is looked up again from itemView on each call, including the once-a-second
     * rebinds.
     */
    public void bindItemView(MatchListViewHolder itemViewHolder, int position) {
        View itemView = itemViewHolder.itemView;
        CardView cardView = itemView.findViewById(R.id.cardView);
        LinearLayout serverRoomLayout = itemView.findViewById(R.id.serverRoomLayout);
        LinearLayout einnahmenLayout = itemView.findViewById(R.id.einnahmenLayout);
        LinearLayout matchesLayout = itemView.findViewById(R.id.matchesLayout);
        LinearLayout headerLayout = itemView.findViewById(R.id.headerLayout);
        LinearLayout matchInLayout = itemView.findViewById(R.id.matchInLayout);
        LinearLayout matchTimerLayout = itemView.findViewById(R.id.matchTimerLayout);
        LinearLayout matchItemClickLayout = itemView.findViewById(R.id.matchItemClickLayout);
        ImageView expandArrowIcon = itemView.findViewById(R.id.expandArrowIcon);
        LinearLayout detailPanelLayout = itemView.findViewById(R.id.detailPanelLayout);
        LinearLayout gewinnerLayout = itemView.findViewById(R.id.gewinnerLayout);
        TextView matchCodeText = itemView.findViewById(R.id.matchCodeText);
        TextView matchDateText = itemView.findViewById(R.id.matchDateText);
        TextView clubNameText = itemView.findViewById(R.id.clubNameText);
        LinearLayout totalPrizeLayout = itemView.findViewById(R.id.totalPrizeLayout);
        LinearLayout balanceLayout = itemView.findViewById(R.id.balanceLayout);
        TextView playerCountText = itemView.findViewById(R.id.playerCountText);
        TextView playerRangeText = itemView.findViewById(R.id.playerRangeText);
        TextView totalPrizeText = itemView.findViewById(R.id.totalPrizeText);
        TextView matchFeesText = itemView.findViewById(R.id.matchFeesText);
        TextView userCoinText = itemView.findViewById(R.id.userCoinText);
        TextView playerCountDisplayText = itemView.findViewById(R.id.playerCountDisplayText);
        TextView userBalanceText = itemView.findViewById(R.id.userBalanceText);
        TextView balanceDisplayText = itemView.findViewById(R.id.balanceDisplayText);
        LinearLayout matchInfoLayout = itemView.findViewById(R.id.matchInfoLayout);
        LinearLayout balanceInfoLayout = itemView.findViewById(R.id.balanceInfoLayout);
        ProgressBar joinProgressBar = itemView.findViewById(R.id.joinProgressBar);
        LinearLayout balanceRow1Layout = itemView.findViewById(R.id.balanceRow1Layout);
        LinearLayout balanceRow2Layout = itemView.findViewById(R.id.balanceRow2Layout);
        LinearLayout balanceRow3Layout = itemView.findViewById(R.id.balanceRow3Layout);
        TextView balanceRowLabel = itemView.findViewById(R.id.balanceRowLabel);
        TextView balanceRowValue = itemView.findViewById(R.id.balanceRowValue);
        TextView balanceRow3Label = itemView.findViewById(R.id.balanceRow3Label);
        TextView balanceRow3Value = itemView.findViewById(R.id.balanceRow3Value);
        LinearLayout balanceArrowLayout = itemView.findViewById(R.id.balanceArrowLayout);
        ImageView balancePlayerIcon = itemView.findViewById(R.id.balancePlayerIcon);
        TextView joinBalanceText = itemView.findViewById(R.id.joinBalanceText);
        ImageView joinBalanceIcon = itemView.findViewById(R.id.joinBalanceIcon);
        LinearLayout roomCodeLayout = itemView.findViewById(R.id.roomCodeLayout);
        LinearLayout roomCodeTapLayout = itemView.findViewById(R.id.roomCodeTapLayout);
        ImageView roomCodeIcon1 = itemView.findViewById(R.id.roomCodeIcon1);
        TextView roomCodeText = itemView.findViewById(R.id.roomCodeText);
        ImageView roomCodeIcon2 = itemView.findViewById(R.id.roomCodeIcon2);
        ImageView roomCodeIcon3 = itemView.findViewById(R.id.roomCodeIcon3);
        TextView roomCodeLabel2 = itemView.findViewById(R.id.roomCodeLabel2);
        ImageView roomCodeIcon4 = itemView.findViewById(R.id.roomCodeIcon4);
        ImageView roomCodeIcon5 = itemView.findViewById(R.id.roomCodeIcon5);
        TextView matchStatusText = itemView.findViewById(R.id.matchStatusText);
        TextView matchTimeText = itemView.findViewById(R.id.matchTimeText);
        TextView timerDaysText = itemView.findViewById(R.id.timerDaysText);
        TextView timerHoursText = itemView.findViewById(R.id.timerHoursText);
        TextView timerMinutesText = itemView.findViewById(R.id.timerMinutesText);
        TextView timerSecondsText = itemView.findViewById(R.id.timerSecondsText);

        // Passes one field of the row to the activity on every bind, so onItemBound runs
        // repeatedly for the same row. A missing key throws NullPointerException before any view
        // is set.
        activity.onItemBound(items.get(position).get(StringDecoder.decode("")).toString());

        // Two-colour top-to-bottom gradient that becomes the background of the winner section.
        int[] gradientColors = new int[]{Color.parseColor(StringDecoder.decode("")),
                                         Color.parseColor(StringDecoder.decode(""))};
        GradientDrawable gradientDrawable = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        // Radii are four x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so only
        // the top-right corner is rounded, by 30 pixels.
        gradientDrawable.setCornerRadii(
            new float[]{0f, 0f, 30f, 30f, 0f, 0f, 0f, 0f});
        gradientDrawable.setStroke(0, Color.parseColor(StringDecoder.decode("")));
        gewinnerLayout.setElevation(0f);
        gewinnerLayout.setBackground(gradientDrawable);

        activity.applyBackground(balanceInfoLayout,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            10.0, 4.0,
            StringDecoder.decode(""));
        activity.applyBackground(roomCodeLayout,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            4.5, 2.0,
            StringDecoder.decode(""));
        activity.applyBackground(roomCodeTapLayout,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            4.5, 2.0,
            StringDecoder.decode(""));
        activity.applyImageColor(roomCodeIcon1, StringDecoder.decode(""));
        activity.applyImageColor(roomCodeIcon3, StringDecoder.decode(""));
        activity.applyImageColor(roomCodeIcon2, StringDecoder.decode(""));
        activity.applyImageColor(roomCodeIcon4, StringDecoder.decode(""));
        // setTextSize(float) uses sp units, and these sizes override whatever the layout declares.
        matchCodeText.setTextSize(16.0f);
        playerCountText.setTextSize(13.0f);
        userCoinText.setTextSize(13.0f);
        playerRangeText.setTextSize(16.0f);
        playerCountDisplayText.setTextSize(16.0f);
        totalPrizeText.setTextSize(13.0f);
        userBalanceText.setTextSize(13.0f);
        balanceDisplayText.setTextSize(16.0f);

        // A missing key or unparseable date is caught and only logged. Because parsing comes
        // before the visibility calls, a failure leaves the timer views as the recycled row last
        // had them.
        try {
            String timerRaw = items.get(position).get(StringDecoder.decode("")).toString();
            // Parsing uses the device's default locale and time zone, so one date string can map
            // to different instants on devices in different zones.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
            Date timerDate = dateFormat.parse(timerRaw);
            Date currentDate = new Date();
            timerDaysText.setVisibility(View.VISIBLE);
            timerHoursText.setVisibility(View.VISIBLE);
            timerMinutesText.setVisibility(View.VISIBLE);
            timerSecondsText.setVisibility(View.VISIBLE);
            matchStatusText.setVisibility(View.VISIBLE);
            matchTimeText.setVisibility(View.GONE);
            // A future date shows the countdown and status text. A past date, the current instant
            // or null hides all four timer fields and shows matchTimeText instead.
            if (timerDate != null && timerDate.after(currentDate)) {
                long timeDiff = timerDate.getTime() - currentDate.getTime();
                // Example: timeDiff 93,784,000 ms gives days 1, hours 26 % 24 = 2, minutes 1563 %
                // 60 = 3 and seconds 93784 % 60 = 4.
                long days = timeDiff / 86400000;
                long hours = (timeDiff / 3600000) % 24;
                long minutes = (timeDiff / 60000) % 60;
                long seconds = (timeDiff / 1000) % 60;
                timerDaysText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), days));
                timerHoursText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), hours));
                timerMinutesText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), minutes));
                timerSecondsText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), seconds));
                // Each unit is hidden on its own when its formatted text equals a decoded string,
                // so some units can disappear while the others stay visible.
                if (timerDaysText.getText().toString().equals(StringDecoder.decode("")))
                    timerDaysText.setVisibility(View.GONE);
                if (timerHoursText.getText().toString().equals(StringDecoder.decode("")))
                    timerHoursText.setVisibility(View.GONE);
                if (timerMinutesText.getText().toString().equals(StringDecoder.decode("")))
                    timerMinutesText.setVisibility(View.GONE);
                if (timerSecondsText.getText().toString().equals(StringDecoder.decode("")))
                    timerSecondsText.setVisibility(View.GONE);
            } else {
                timerDaysText.setVisibility(View.GONE);
                timerHoursText.setVisibility(View.GONE);
                timerMinutesText.setVisibility(View.GONE);
                timerSecondsText.setVisibility(View.GONE);
                matchStatusText.setVisibility(View.GONE);
                matchTimeText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Optional fields are written only when their key exists. Otherwise the TextView keeps
        // text from whichever row last used this recycled view.
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            matchCodeText.setText(items.get(position).get(StringDecoder.decode("")).toString());
        }
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            matchDateText.setText(items.get(position).get(StringDecoder.decode("")).toString());
        }
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            // This text is always replaced below, because the numeric check sets
            // playerCountDisplayText in both of its branches.
            playerCountDisplayText.setText(items.get(position).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
        }
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            playerRangeText.setText(items.get(position).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
        }
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            clubNameText.setText(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString()));
        }
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            balanceDisplayText.setText(items.get(position).get(StringDecoder.decode("")).toString());
        }
        if (items.get(position).containsKey(StringDecoder.decode(""))) {
            matchFeesText.setText(items.get(position).get(StringDecoder.decode("")).toString());
        }

        // Values arrive as strings and are parsed with Double.parseDouble. A missing key throws
        // NullPointerException and non-numeric text throws NumberFormatException; neither is
        // caught here, so the rest of the bind is skipped. A value of exactly zero gets a fixed
        // text and its own ARGB colour int, any other value gets black.
        if (Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString()) == 0.0) {
            playerCountDisplayText.setText(StringDecoder.decode(""));
            playerCountDisplayText.setTextColor(-11751600);
        } else {
            playerCountDisplayText.setText(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString()));
            playerCountDisplayText.setTextColor(Color.BLACK);
        }

        // The int cast truncates toward zero, so 7.9 becomes 7. ProgressBar clamps progress to the
        // range 0 to max.
        joinProgressBar.setMax((int) Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString()));
        joinProgressBar.setProgress((int) Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString()));
        // Joins two fields with a decoded separator between them.
        balanceRowValue.setText(items.get(position).get(StringDecoder.decode("")).toString()
            .concat(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString())));

        // These listeners are reset on every bind. roomCodeLayout's is always replaced further
        // down, while balanceInfoLayout keeps the no-op one unless the non-match-in branch
        // installs BalanceInfoClickListener.
        balanceInfoLayout.setOnClickListener(new MatchItemClickListener(this));
        roomCodeLayout.setOnClickListener(new MatchItemTapListener(this));
        roomCodeTapLayout.setOnClickListener(new RoomCodeTapClickListener(this, position));

        // The label depends on two numeric fields: if they are equal or the first is smaller, it
        // shows a fixed decoded text in one colour; otherwise it shows a computed difference in
        // another.
        if (Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
            == Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
            || Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
            < Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())) {
            balanceRowLabel.setText(StringDecoder.decode(""));
            balanceRowLabel.setTextColor(-769226);
        } else {
            double spotDiff = (Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
                - Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString()));
            // The long cast truncates the difference toward zero, so 3.7 is shown as 3.
            balanceRowLabel.setText(StringDecoder.decode("")
                .concat(String.valueOf((long) spotDiff).concat(StringDecoder.decode(""))));
            balanceRowLabel.setTextColor(-9079435);
        }

        // The flag is read on each bind. Changing it takes effect for a row the next time that row
        // is bound, and it alone decides whether matchInLayout is visible and which room-code
        // listener is attached.
        if (activity.showMatchInLayout) {
            matchInLayout.setVisibility(View.VISIBLE);
            balanceRow3Label.setText(StringDecoder.decode(""));
            roomCodeLayout.setOnClickListener(new RoomCodeClickListener(this, position));
            balanceArrowLayout.setOnClickListener(new BalanceArrowClickListener(this, position));
        } else {
            matchInLayout.setVisibility(View.GONE);
            roomCodeLayout.setOnClickListener(new RoomCodeJoinClickListener(this, position));
            // If this field equals a decoded string, the label is fixed. Otherwise a two-field
            // comparison, true only when the values are unequal and the first is not smaller,
            // decides whether balanceInfoLayout gets a real click handler.
            if (items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                balanceRow3Label.setText(StringDecoder.decode(""));
            } else if (Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
                != Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
                && !(Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString())
                < Double.parseDouble(items.get(position).get(StringDecoder.decode("")).toString()))) {
                balanceRow3Label.setText(StringDecoder.decode(""));
                balanceInfoLayout.setOnClickListener(new BalanceInfoClickListener(this, position));
            } else {
                balanceRow3Label.setText(StringDecoder.decode(""));
            }
        }

        // The listener receives balanceRow3Label itself, whose text one of the branches above has
        // just set.
        serverRoomLayout.setOnClickListener(new ServerRoomClickListener(this, position, balanceRow3Label));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MatchListViewHolder
        // instances through createItemView.
        bindItemView((MatchListViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup, viewType);
    }
}
