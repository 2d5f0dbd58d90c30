/*
 * Builds the history screen. onCreate finds the three tab views, the loading, empty and content
 * views and the list, and opens two preference files. It creates the ApiRequester with
 * HistoryResponseListener as its callback, then gives each tab, the back view and the list its own
 * listener. onCreate sends no request itself. When an answer arrives, HistoryResponseListener
 * replaces itemList and swaps the loading view for the content. styleTab delegates to Home's
 * ripple styling.
 */
package com.dordatra.fight2live;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

/**
 * History screen: three tabs over one list that the server fills.
 */
public class DordatraHistoryActivity extends AppCompatActivity {

    LinearLayout firstTab;
    LinearLayout secondTab;
    LinearLayout thirdTab;
    View loadingView;
    View emptyView;
    View contentView;
    View auxView;
    View extraView;
    ListView listView;
    Timer timer = new Timer();
    TimerTask timerTask;
    /**
     * Replaced wholesale by HistoryResponseListener on each answer, so an adapter built on an
     * older list keeps showing that older list.
     */
    ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
    HashMap<String, Object> requestParams = new HashMap<>();
    SharedPreferences userPrefs;
    SharedPreferences configPrefs;
    ApiRequester request;
    ApiCallback requestListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        firstTab = findViewById(R.id.firstTab);
        secondTab = findViewById(R.id.secondTab);
        thirdTab = findViewById(R.id.thirdTab);
        loadingView = findViewById(R.id.loadingView);
        emptyView = findViewById(R.id.emptyView);
        contentView = findViewById(R.id.contentView);
        auxView = findViewById(R.id.auxView);
        extraView = findViewById(R.id.extraView);
        listView = findViewById(R.id.listView);

        userPrefs = getSharedPreferences(StringDecoder.decode(""), 0);
        configPrefs = getSharedPreferences(StringDecoder.decode(""), 0);
        request = new ApiRequester(this);
        // The listener keeps this activity and writes to itemList and the views; ApiRequester
        // calls it on the UI thread, so those writes are safe there.
        requestListener = new HistoryResponseListener(this);
        firstTab.setOnClickListener(new HistoryRefreshClickListener(this));
        secondTab.setOnClickListener(new HistoryFilterClickListener(this));
        thirdTab.setOnClickListener(new HistoryAllClickListener(this));
        findViewById(R.id.backView).setOnClickListener(new HistoryBackClickListener(this));
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    /**
     * Takes the same arguments as DordatraHomeActivity.applyRippleStyle, which does all the work.
     */
    public void styleTab(View view, String fill, String ripple, double radius, double strokeWidth, String strokeColor) {
        DordatraHomeActivity.applyRippleStyle(view, fill, ripple, radius, strokeWidth, strokeColor);
    }
}
