/*
 * ViewPager adapter that builds each page on demand as a center-cropped ImageView, loads one field
 * of that page's map into it with Glide, and adds it to the container. destroyItem removes the
 * same view, since instantiateItem returns the view itself as the page's key object.
 */
package com.dordatra.fight2live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Banner pager adapter: a page per map, showing the map's image.
 */
class ChoiceAdapter extends PagerAdapter {
    final DordatraHomeActivity activity;
    ArrayList<HashMap<String, Object>> items;

    ChoiceAdapter(DordatraHomeActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView as the page object, so an identity check is enough
        // to pair them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is given the application context, so the load follows the application's lifetime,
        // not this activity's.
        Glide.with(activity.getApplicationContext()).load(items.get(position).get(StringDecoder.decode(""))).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
