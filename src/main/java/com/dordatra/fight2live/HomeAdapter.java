/*
 * Adapter that creates and binds items inflated from slider_dot_item, highlighting the one whose
 * position equals the activity's selectedPosition. Each bind gives the chip a fresh rounded
 * background and starts a 400 ms ValueAnimator whose listener resizes the chip width in dp, so the
 * selected chip grows from 5 to 10 dp while the rest hold at 5 dp. Only the list size is used
 * here; the map contents are not read.
 */
package com.dordatra.fight2live;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RecyclerView adapter whose items highlight the selected position with an animated width.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    final DordatraHomeActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public HomeAdapter(DordatraHomeActivity activity, ArrayList arrayList) {
        this.activity = activity;
        items = arrayList;
    }

    public HomeViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, which is why explicit
        // RecyclerView params are set right after.
        View view = activity.getLayoutInflater().inflate(R.layout.slider_dot_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new HomeViewHolder(this, view);
    }

    public void bindHolder(HomeViewHolder viewHolder, final int position) {
        View itemView = viewHolder.itemView;
        LinearLayout foregroundChip = itemView.findViewById(R.id.maclinear);
        LinearLayout backgroundChip = itemView.findViewById(R.id.mac);
        // Replaces the params from createHolder on every bind: width wraps the content and height
        // fills the row.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(lp);
        GradientDrawable gd;
        ValueAnimator animator;
        if (activity.selectedPosition == position) {
            gd = new SelectedCornerDrawable(this).cornerAndColor(4, -30720);
            backgroundChip.setBackground(gd);
            animator = ValueAnimator.ofInt(5, 10);
            animator.setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Example at density 2.0: the chip width runs from 10 px to 20 px over the 400 ms.
            animator.addUpdateListener(new SelectedWidthListener(this, backgroundChip));
        } else {
            gd = new UnselectedCornerDrawable(this).cornerAndColor(90, -6381922);
            backgroundChip.setBackground(gd);
            // An animation from 5 to 5 still writes a 5 dp width, which shrinks a recycled holder
            // that was last bound as selected.
            animator = ValueAnimator.ofInt(5, 5);
            animator.setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new UnselectedWidthListener(this, backgroundChip));
        }
        animator.start();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((HomeViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
