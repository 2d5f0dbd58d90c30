/*
 * Holds one row of the match list. The constructor looks up the row's views and registers itself
 * as click listener on four row groups. The adapter then supplies the row's data map, type, title
 * and selection flag through setters. onClick reads values from that map and routes each tap
 * through the owning adapter's activity: sharing, an action that depends on the closed state, a
 * join screen when the fee exceeds the balance, or a details screen. Nothing happens while no data
 * is bound.
 */
package com.dordatra.fight2live;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * RecyclerView row holder. Binds the row's views and handles clicks on its
 * share, action, join and details rows.
 */
public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CardView card;
    final LinearLayout detailsRow;
    final LinearLayout infoRow;
    final LinearLayout joinRow;
    final LinearLayout actionRow;
    final LinearLayout shareRow;
    final ImageView iconImage;
    final TextView titleText;
    final TextView subtitleText;
    final TextView dateText;
    final TextView timeText;
    final TextView startText;
    final TextView endText;
    final TextView durationText;
    final TextView statusText;
    final TextView priceText;
    final TextView feeText;
    final TextView rankText;
    final TextView scoreText;
    final TextView headerText;
    final TextView footerText;
    final TextView labelText;
    final TextView loadingText;
    final TextView emptyText;
    final TextView countText;
    final ImageView imageOne;
    final ImageView imageTwo;
    final ImageView imageThree;
    final ImageView imageFour;
    final ProgressBar progressBar;
    final TextView resultText;
    final TextView errorText;
    final TextView hintText;
    final TextView noteText;
    final TextView extraTextOne;
    final TextView extraTextTwo;

    /**
     * Row values keyed by string. onClick calls toString on each entry it reads, so every key it
     * uses must be present and non-null or a NullPointerException follows.
     */
    private HashMap<String, Object> data;
    /**
     * Compared in the details branch to choose the last extra. It must be set before a details
     * click, or the equals call throws.
     */
    private String type;
    /**
     * Passed unchanged as an extra to the details screen; it stays null if setTitle was never
     * called.
     */
    private String title;
    private boolean selected;
    /**
     * Owning adapter. Its activity supplies the shared Intent, the isClosed flag and the share and
     * action helpers that every click goes through.
     */
    final ItemListAdapter adapter;

    /**
     * Looks up each view once when the holder is built. The four clickable groups all route to
     * this holder's onClick, which branches on the clicked view's id.
     */
    public MatchViewHolder(ItemListAdapter adapter, View view, ItemListAdapter itemAdapter) {
        super(view);
        this.adapter = adapter;

        card = view.findViewById(R.id.card);
        detailsRow = view.findViewById(R.id.group);
        infoRow = view.findViewById(R.id.mat);
        joinRow = view.findViewById(R.id.join_group);
        actionRow = view.findViewById(R.id.action);
        shareRow = view.findViewById(R.id.share);
        iconImage = view.findViewById(R.id.img);
        titleText = view.findViewById(R.id.date);
        subtitleText = view.findViewById(R.id.score);
        dateText = view.findViewById(R.id.commentaries);
        timeText = view.findViewById(R.id.ser);
        startText = view.findViewById(R.id.day);
        endText = view.findViewById(R.id.wed);
        durationText = view.findViewById(R.id.desNested);
        statusText = view.findViewById(R.id.train);
        priceText = view.findViewById(R.id.des);
        feeText = view.findViewById(R.id.dia);
        rankText = view.findViewById(R.id.com);
        scoreText = view.findViewById(R.id.shot);
        headerText = view.findViewById(R.id.date2);
        footerText = view.findViewById(R.id.sot);
        labelText = view.findViewById(R.id.schedule);
        loadingText = view.findViewById(R.id.an);
        emptyText = view.findViewById(R.id.desNested2);
        countText = view.findViewById(R.id.wed2);
        imageOne = view.findViewById(R.id.complete);
        imageTwo = view.findViewById(R.id.skip);
        imageThree = view.findViewById(R.id.hot);
        imageFour = view.findViewById(R.id.analysis);
        progressBar = view.findViewById(R.id.loading);
        resultText = view.findViewById(R.id.shedule);
        errorText = view.findViewById(R.id.desz);
        hintText = view.findViewById(R.id.date3);
        noteText = view.findViewById(R.id.liz);
        extraTextOne = view.findViewById(R.id.txtv_cp_4);
        extraTextTwo = view.findViewById(R.id.txtv_cp_1);

        // Only these four groups get this listener, so taps elsewhere in the row never reach
        // onClick.
        detailsRow.setOnClickListener(this);
        joinRow.setOnClickListener(this);
        actionRow.setOnClickListener(this);
        shareRow.setOnClickListener(this);
    }

    /**
     * The setters store values the adapter supplies at bind time. onClick reads data, type and
     * title when a click arrives, so a recycled holder uses whatever values were set last.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // A holder clicked before setData has run has no row to act on, so the click is ignored.
        if (data == null) return;

        // Share passes two row values to the activity and does nothing else.
        if (v.getId() == R.id.share) {
            adapter.activity.shareItem(data.get(StringDecoder.decode("")).toString(), data.get(StringDecoder.decode("")).toString());
            return;
        }

        // The action group first passes a row value to processItemValue. It then branches on the
        // activity's isClosed flag, which is read after that call.
        if (v.getId() == R.id.action) {
            adapter.activity.processItemValue(data.get(StringDecoder.decode("")).toString());

            if (adapter.activity.isClosed) {
                // When closed, a row field equal to either of two fixed values shows a result
                // message instead of the action. Otherwise performAction receives three row
                // values.
                if (data.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")) || data.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                    adapter.activity.showActionResult(data.get(StringDecoder.decode("")).toString(), StringDecoder.decode(""));
                    return;
                }
                adapter.activity.performAction(data.get(StringDecoder.decode("")).toString(), data.get(StringDecoder.decode("")).toString(), data.get(StringDecoder.decode("")).toString());
                return;
            }

            // When the activity is not closed, only a result message is shown for the row.
            adapter.activity.showActionResult(data.get(StringDecoder.decode("")).toString(), StringDecoder.decode(""));
            return;
        }

        // Join parses the fee and the balance with Double.parseDouble, so non-numeric values throw
        // NumberFormatException before any check.
        if (v.getId() == R.id.join_group) {
            adapter.activity.processItemValue(data.get(StringDecoder.decode("")).toString());
            double matchFee = Double.parseDouble(data.get(StringDecoder.decode("")).toString());
            double userBalance = Double.parseDouble(data.get(StringDecoder.decode("")).toString());
            String registrationState = data.get(StringDecoder.decode("")).toString();

            // Opens the join screen only if the activity is not closed, the registration state
            // differs from a fixed value and the fee exceeds the balance. Otherwise nothing
            // follows after processItemValue.
            if (!adapter.activity.isClosed && !registrationState.equals(StringDecoder.decode("")) && matchFee > userBalance) {
                // Reuses the activity's single Intent, so extras set by earlier clicks remain on
                // it unless their key is written again.
                adapter.activity.intent.setClass(adapter.activity.getApplicationContext(), DordatraJoinActivity.class);
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());

                // The long cast truncates the shortfall toward zero. For example, a fee of 25.7
                // and a balance of 10 give 15.7, which is sent as 15 followed by a fixed suffix.
                long requiredAmount = (long) (matchFee - userBalance);
                adapter.activity.intent.putExtra(StringDecoder.decode(""), String.valueOf(requiredAmount).concat(StringDecoder.decode("")));
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
                adapter.activity.startActivity(adapter.activity.intent);
                adapter.activity.overridePendingTransition(R.anim.popu, R.anim.pop);
            }
            return;
        }

        // Details opens the details screen with many row values plus the holder's title. Unlike
        // join, it has no condition beyond data being bound.
        if (v.getId() == R.id.group) {
            adapter.activity.processItemValue(data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.setClass(adapter.activity.getApplicationContext(), DordatraDetailsActivity.class);
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), title);
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());

            // The long cast truncates the difference of two parsed row values toward zero. For
            // example, 7.0 minus 3.5 is sent as 3 plus a fixed suffix, and a difference of -2.5
            // becomes -2.
            long requiredRank = (long) (Double.parseDouble(data.get(StringDecoder.decode("")).toString()) - Double.parseDouble(data.get(StringDecoder.decode("")).toString()));
            adapter.activity.intent.putExtra(StringDecoder.decode(""), String.valueOf(requiredRank).concat(StringDecoder.decode("")));

            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            adapter.activity.intent.putExtra(StringDecoder.decode(""), data.get(StringDecoder.decode("")).toString());
            // Chooses one of two fixed strings depending on whether type equals a fixed value.
            adapter.activity.intent.putExtra(StringDecoder.decode(""), type.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""));
            // Starts the screen and applies the popu and pop animations right after, as the join
            // branch does.
            adapter.activity.startActivity(adapter.activity.intent);
            adapter.activity.overridePendingTransition(R.anim.popu, R.anim.pop);
        }
    }
}
