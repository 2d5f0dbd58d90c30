/*
 * Lists Ludo matches. onCreate sends a request at once, to a server base stored in preferences
 * followed by a path, with JsonResponseListener as the callback. It then schedules a
 * RefreshTimerTask after 50–100 ms and posts a VisibleItemRefresher2, and onDestroy clears that
 * handler. handleResponse rebuilds the RecyclerView with a MatchListAdapter. onItemBound sets
 * showMatchInLayout using the same join check as the Free Fire screen. showMatchDialog opens
 * room_dialog for one match and attaches a different drag listener for the second dialog.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Ludo match list: its rows, their dialogs and their join and details actions.
 */
public class DordatraLudoActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    View emptyView;
    View noConnectionView;
    /**
     * Set by onItemBound: true when the user has joined the match checked last.
     */
    boolean showMatchInLayout = false;
    SharedPreferences userPrefs;
    SharedPreferences serverPrefs;
    ApiRequester request;
    ApiCallback requestListener;
    HashMap<String, Object> itemMap = new HashMap<>();
    /**
     * Entries that onItemBound searches for the user's joins.
     */
    ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
    /**
     * Rows behind the current adapter; handleResponse replaces this list.
     */
    ArrayList<HashMap<String, Object>> matchList = new ArrayList<>();
    Timer timer = new Timer();
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ludo);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        noConnectionView = findViewById(R.id.noConnectionView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        userPrefs = getSharedPreferences(StringDecoder.decode(""), 0);
        serverPrefs = getSharedPreferences(StringDecoder.decode(""), 0);
        request = new ApiRequester(this);
        requestListener = new JsonResponseListener(this);
        // Sent before any setParams call, so no form fields go out, and the tag is empty. If no
        // base is stored, only the path is used.
        request.startRequest(StringDecoder.decode(""), serverPrefs.getString(StringDecoder.decode(""), "")
                .concat(StringDecoder.decode("")), "", requestListener);
        // Same 50–100 ms inclusive delay as the Free Fire screen.
        timer.schedule(new RefreshTimerTask(this), ToastUtil.getRandom(50, 100));
        handler.post(new VisibleItemRefresher2(this, handler));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token drops every pending post, so VisibleItemRefresher2 can't run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    // The match array under key into the list
    public void handleResponse(String json, String key) {
        try {
            // Parsed the same way as the Free Fire list; if the key or the JSON is bad, matchList
            // keeps its last value and is redrawn.
            matchList = DordatraFreefireActivity.mapList(new JSONObject(json).getJSONArray(key).toString());
        } catch (Exception ex) {
        }
        // A fresh adapter on each answer; unlike the Free Fire screen, no scroll position is
        // restored, so the list starts at the top.
        recyclerView.setAdapter(new MatchListAdapter(this, matchList));
    }

    // Whether the user has joined the match with this id
    public void onItemBound(String id) {
        showMatchInLayout = DordatraFreefireActivity.hasJoined(itemList, userPrefs.getString(StringDecoder.decode(""), ""), id);
    }

    public void applyBackground(View view, String fill, String ripple, double radius, double strokeWidth, String strokeColor) {
        DordatraHomeActivity.applyRippleStyle(view, fill, ripple, radius, strokeWidth, strokeColor);
    }

    public void applyImageColor(ImageView image, String color) {
        DordatraFreefireActivity.applyRipple(image, color);
    }

    // A joined match's dialog (the room one, or the second one): closed by its close and OK views or dragged down
    void showMatchDialog(HashMap<String, Object> item, boolean second) {
        Dialog dialog = new Dialog(this);
        // Both dialogs use room_dialog and fill the same three views from three fields of the map;
        // if any of those fields is missing, its toString throws before the dialog shows.
        dialog.setContentView(R.layout.room_dialog);
        ((TextView) dialog.findViewById(R.id.firstValue)).setText(item.get(StringDecoder.decode("")).toString());
        ((TextView) dialog.findViewById(R.id.secondValue)).setText(item.get(StringDecoder.decode("")).toString());
        ((TextView) dialog.findViewById(R.id.thirdValue)).setText(item.get(StringDecoder.decode("")).toString());
        dialog.findViewById(R.id.closeView).setOnClickListener(new DialogCloseListener2(this, dialog));
        dialog.findViewById(R.id.okView).setOnClickListener(new DialogDismissListener2(this, dialog));
        // The drag listener is the only difference: true, as passed by BalanceArrowClickListener,
        // gives DragDismissTouchListener, and false, from RoomCodeClickListener, gives
        // DialogSwipeTouchListener.
        dialog.findViewById(R.id.dialogContent).setOnTouchListener(second
                ? new DragDismissTouchListener(this, dialog) : new DialogSwipeTouchListener(this, dialog));
        dialog.show();
    }
}
