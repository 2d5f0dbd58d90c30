/*
 * Shows one game's match list in a RecyclerView and offers the room dialog, a result dialog and
 * sharing. onCreate wires two ApiRequesters to their response handlers and runs the refresh
 * listener once to load data. It then schedules a UiRefreshTask after 50–100 ms and posts a
 * VisibleItemRefresher to the main handler; onDestroy clears that handler's queue. parseResponse
 * rebuilds the list from a JSON answer, and processItemValue sets isClosed from parsedItems. The
 * static helpers mapList, hasJoined and share are also used by the Ludo and history screens.
 */
package com.dordatra.fight2live;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Match list of one game: its rows, the room dialog and the share and join actions.
 */
public class DordatraFreefireActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    View emptyView;
    View offlineView;
    /**
     * Row the list scrolls to after each parseResponse; 0 shows the top.
     */
    int scrollPosition = 0;
    /**
     * Result of the last processItemValue call: true when the user has joined that match.
     */
    boolean isClosed = false;
    SharedPreferences userPrefs;
    SharedPreferences serverPrefs;
    ApiRequester matchRequest;
    ApiRequester infoRequest;
    ApiCallback matchListener;
    ApiCallback infoListener;
    HashMap<String, Object> requestParams = new HashMap<>();
    HashMap<String, Object> parsedItem = new HashMap<>();
    /**
     * Entries that processItemValue searches for the user's joins.
     */
    ArrayList<HashMap<String, Object>> parsedItems = new ArrayList<>();
    /**
     * List behind the current adapter. parseResponse replaces it and keeps the previous one when
     * the JSON can't be read.
     */
    ArrayList<HashMap<String, Object>> matchItems = new ArrayList<>();
    HashMap<String, Object> infoMap = new HashMap<>();
    String infoValueOne = "";
    String infoValueTwo = "";
    String infoValueThree = "";
    String infoValueFour = "";
    String infoValueFive = "";
    String infoValueSix = "";
    Intent intent = new Intent();
    Timer timer = new Timer();
    /**
     * Main-looper handler. onDestroy removes everything posted to it, including any pending
     * VisibleItemRefresher.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freefire);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        offlineView = findViewById(R.id.offlineView);
        View refreshView = findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        userPrefs = getSharedPreferences(StringDecoder.decode(""), 0);
        serverPrefs = getSharedPreferences(StringDecoder.decode(""), 0);
        matchRequest = new ApiRequester(this);
        infoRequest = new ApiRequester(this);
        matchListener = new JsonResponseHandler(this);
        infoListener = new GsonResponseHandler(this);

        RefreshClickListener refreshListener = new RefreshClickListener(this);
        refreshView.setOnClickListener(refreshListener);
        // Calling the listener directly does the first load at once instead of waiting for a tap.
        refreshListener.onClick(refreshView);
        // The delay is drawn from 50 to 100 ms, both inclusive.
        timer.schedule(new UiRefreshTask(this), ToastUtil.getRandom(50, 100));
        handler.post(new VisibleItemRefresher(this, handler));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message, so nothing posted here runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    // The match array under key into the list, back at the remembered row
    public void parseResponse(String json, String key) {
        try {
            // Reads the array under key and converts it through mapList. If the key is missing or
            // the JSON is malformed, matchItems keeps its last value and the list is still
            // redrawn.
            matchItems = mapList(new JSONObject(json).getJSONArray(key).toString());
        } catch (Exception ex) {
        }
        // A new adapter on every answer redraws all rows, and the scroll call that follows puts
        // the list back at scrollPosition.
        recyclerView.setAdapter(new ItemListAdapter(this, matchItems));
        recyclerView.scrollToPosition(scrollPosition);
    }

    // A JSON array of objects as maps; the Ludo and history lists read theirs through it too
    static ArrayList<HashMap<String, Object>> mapList(String jsonArray) {
        // The anonymous TypeToken keeps the generic type, so Gson builds HashMaps. Gson reads JSON
        // numbers in such maps as Double, so a value 5 later prints as "5.0" through toString.
        return new Gson().fromJson(jsonArray, new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
    }

    // Whether the user has joined the match with this id
    public void processItemValue(String id) {
        // The user id comes from userPrefs, and is empty when it was never stored.
        isClosed = hasJoined(parsedItems, userPrefs.getString(StringDecoder.decode(""), ""), id);
    }

    /**
     * Returns true at the first entry whose three fields equal, in order, a constant, the user and
     * the id. An empty list gives false, and an entry lacking one of these fields throws in
     * toString.
     */
    static boolean hasJoined(ArrayList<HashMap<String, Object>> entries, String user, String id) {
        for (HashMap<String, Object> entry : entries) {
            if (entry.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))
                    && entry.get(StringDecoder.decode("")).toString().equals(user)
                    && entry.get(StringDecoder.decode("")).toString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void applyRoundBackground(View view, String fill, String ripple, double radius, double strokeWidth, String strokeColor) {
        DordatraHomeActivity.applyRippleStyle(view, fill, ripple, radius, strokeWidth, strokeColor);
    }

    /**
     * SRC_IN keeps the image's shape but paints every visible pixel in the parsed colour;
     * Color.parseColor throws on a string it can't parse.
     */
    public static void applyRipple(ImageView image, String color) {
        image.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
    }

    public void shareItem(String subject, String text) {
        share(this, subject, text);
    }

    // A share chooser for a match; the Ludo rows share through it too
    static void share(Activity from, String subject, String text) {
        // The chooser title is null, so the system shows its default title.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(ClipDescription.MIMETYPE_TEXT_PLAIN);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, text);
        from.startActivity(Intent.createChooser(share, null));
    }

    public void showActionResult(String title, String message) {
        // The title comes from the builder and the body from the inflated unauthorized_dialog
        // layout; setView must run before show for that layout to appear.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).create();
        View dialogView = getLayoutInflater().inflate(R.layout.unauthorized_dialog, null);
        ((TextView) dialogView.findViewById(R.id.messageText)).setText(message);
        dialogView.findViewById(R.id.okBtnLinear).setOnClickListener(new AlertDismissListener(this, dialog));
        dialog.setView(dialogView);
        dialog.show();
    }

    // The room dialog: its values with copy views, closed by its close and OK views or dragged down
    public void performAction(String roomId, String password, String note) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.room_dialog);
        TextView firstValue = dialog.findViewById(R.id.firstValue);
        TextView secondValue = dialog.findViewById(R.id.secondValue);
        firstValue.setText(roomId);
        secondValue.setText(password);
        ((TextView) dialog.findViewById(R.id.thirdValue)).setText(note);
        // Only the first two values get copy listeners, and each uses a different listener class;
        // the note in the third view is display-only.
        dialog.findViewById(R.id.copyFirst).setOnClickListener(new TextCopyListener(this, firstValue));
        dialog.findViewById(R.id.copySecond).setOnClickListener(new ClipboardCopyListener(this, secondValue));
        dialog.findViewById(R.id.closeView).setOnClickListener(new DialogCloseListener(this, dialog));
        dialog.findViewById(R.id.okView).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.findViewById(R.id.dialogContent).setOnTouchListener(new SwipeToDismissTouchListener(this, dialog));
        dialog.show();
    }
}
