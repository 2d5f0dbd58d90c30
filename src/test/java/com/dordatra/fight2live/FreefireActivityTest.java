/*
 * Drives the match-list activity under Robolectric: it opens the screen with a game card's intent,
 * lets its delayed network check run through TestSupport.afterDelay, and feeds answers straight
 * into matchListener and infoListener instead of a server. The requests sent on open and on
 * refresh fail before reaching any network, so their failure toasts are the signal the tests wait
 * on. CountingAdapter and layOut stand in for the real list so the once-a-second rebinding of
 * visible rows can be counted. The row-click and room-dialog tests build a MatchViewHolder and
 * dialogs directly to check what each view starts or closes.
 */
package com.dordatra.fight2live;

import static com.dordatra.fight2live.TestSupport.afterDelay;
import static com.dordatra.fight2live.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreefireActivityTest {

    /**
     * Kept so a test can destroy the activity and check that its repeating work stops.
     */
    private ActivityController<DordatraFreefireActivity> controller;
    private DordatraFreefireActivity screen;

    /** Opens the match list with the two extras that a game card gives. */
    private DordatraFreefireActivity open() {
        // Carries the extra under the key the screen reads, so onCreate finds it as it would after
        // a card click.
        Intent fromGameCard = new Intent().putExtra("", "");
        controller = Robolectric.buildActivity(DordatraFreefireActivity.class, fromGameCard).setup();
        screen = controller.get();
        return screen;
    }

    /**
     * Builds a one-field row map under the key the screens read, so a single value can stand for a
     * whole entry; the history tests reuse it.
     */
    static HashMap<String, Object> entry(String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    /** A plain adapter that counts its binds, to watch the visible rows being rebound. */
    static final class CountingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Reset by the test before each counted interval, so only binds caused by the refresh
         * timer are counted.
         */
        int binds;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // A fixed 100px row inside a 300px-tall list means fewer than six rows fit, which the
            // open test asserts before counting.
            row.setHeight(100);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            binds++;
        }

        @Override
        public int getItemCount() {
            // Six items are more than fit on screen, so rebinding only the visible rows can be
            // told apart from rebinding all of them.
            return 6;
        }
    }

    static void layOut(RecyclerView list) {
        // The list is made visible, measured and laid out at 400x300 by hand; without a layout
        // pass no rows are attached and nothing is bound.
        list.setVisibility(View.VISIBLE);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 300);
    }

    @Test
    public void openSendsTheRequestsShowsTheEmptyViewAndRebindsTheVisibleRowsEverySecond() throws Exception {
        open();
        // the match and info requests fail at the hidden method and address; the empty view shows its message
        await(() -> ShadowToast.shownToastCount() >= 3 && screen.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.offlineView.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        CountingAdapter rows = new CountingAdapter();
        screen.recyclerView.setAdapter(rows);
        layOut(screen.recyclerView);
        // Idling runs the layout and the first binds before the counter is reset.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) screen.recyclerView.getLayoutManager();
        // Counts the rows on screen from the layout manager; for example first 0 and last 2 give
        // 3.
        int visible = layout.findLastVisibleItemPosition() - layout.findFirstVisibleItemPosition() + 1;
        assertTrue(visible > 1 && visible < rows.getItemCount());
        rows.binds = 0;
        // Advancing the paused main-looper clock by one second fires the screen's refresh once,
        // rebinding exactly the visible rows; a second advance doubles the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(visible, rows.binds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2 * visible, rows.binds);

        // a closed screen rebinds no more
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2 * visible, rows.binds);
    }

    @Test
    public void theDelayedCheckShowsTheOfflineViewOrTheList() throws Exception {
        // With no network at open, the delayed check shows the offline view instead of the empty
        // view.
        TestSupport.setNetwork(null);
        open();
        afterDelay();
        assertEquals(View.VISIBLE, screen.offlineView.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        TestSupport.setNetwork(NetworkInfo.DetailedState.CONNECTED);
        // One row plus a connected network lets a direct run of UiRefreshTask pick the list over
        // the offline view; idle lets any work it queued on the main looper finish first.
        screen.matchItems.add(entry("7"));
        new UiRefreshTask(screen).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.offlineView.getVisibility());
    }

    @Test
    public void refreshRemembersTheFirstRowThenSendsTheRequestsUnlessBlocked() throws Exception {
        open();
        afterDelay();
        screen.recyclerView.setAdapter(new CountingAdapter());
        ((LinearLayoutManager) screen.recyclerView.getLayoutManager()).scrollToPositionWithOffset(2, 0);
        layOut(screen.recyclerView);

        ShadowToast.reset();
        TestSupport.setNetwork(NetworkInfo.DetailedState.BLOCKED);
        // With a BLOCKED network the click still stores the position, and after the delay it shows
        // one message toast and sends nothing.
        screen.findViewById(R.id.refreshView).performClick();
        assertEquals(2, screen.scrollPosition);
        afterDelay();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        TestSupport.setNetwork(NetworkInfo.DetailedState.CONNECTED);
        screen.findViewById(R.id.refreshView).performClick();
        // Once connected, the click sends both requests and each failure shows a toast; "no
        // protocol" is the java.net.URL error text for an address without a scheme.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no protocol"));
    }

    @Test
    public void answersFillTheListAndTheInfoValuesAndFailuresShowTheirMessage() throws Exception {
        open();
        afterDelay();
        // A JSON object whose array holds two entries goes straight to the match callback, which
        // fills parsedItems and matchItems, installs an ItemListAdapter and shows the list.
        screen.matchListener.onSuccess("", "{\"\":[{\"\":\"7\"},{\"\":\"8\"}]}", new HashMap<>());
        assertEquals(2, screen.parsedItems.size());
        assertEquals(2, screen.matchItems.size());
        assertTrue(screen.recyclerView.getAdapter() instanceof ItemListAdapter);
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        // binding a row stops at its first hidden colour
        assertThrows(StringIndexOutOfBoundsException.class, () -> layOut(screen.recyclerView));

        // One info answer sets all six info values from the same field.
        screen.infoListener.onSuccess("", "{\"\":\"room 9\"}", new HashMap<>());
        for (String value : new String[] {screen.infoValueOne, screen.infoValueTwo, screen.infoValueThree,
                screen.infoValueFour, screen.infoValueFive, screen.infoValueSix}) {
            assertEquals("room 9", value);
        }

        // Failures from either listener are shown as a toast with the message unchanged.
        screen.matchListener.onFailure("", "server down");
        assertEquals("server down", ShadowToast.getTextOfLatestToast());
        screen.infoListener.onFailure("", "info down");
        assertEquals("info down", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinedOnlyWhenTheUsersEntryNamesTheMatch() {
        open();
        screen.parsedItems.add(entry(""));
        screen.processItemValue("");
        assertTrue(screen.isClosed);
        screen.processItemValue("7");
        assertFalse(screen.isClosed);
        screen.userPrefs.edit().putString("", "another user").commit();
        screen.processItemValue("");
        assertFalse(screen.isClosed);
    }

    @Test
    public void rowClicksShareShowTheMessageAndOpenTheDetails() {
        open();
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        items.add(entry("5"));
        // The holder comes from a real ItemListAdapter but is filled by hand through its setters,
        // so the click handlers can be checked without binding a row.
        MatchViewHolder holder = new ItemListAdapter(screen, items).onCreateViewHolder(screen.recyclerView, 0);
        holder.setData(entry("5"));
        holder.setType("");
        holder.setTitle("Finals");

        holder.itemView.findViewById(R.id.share).performClick();
        // Share wraps an ACTION_SEND intent with the row's value as EXTRA_TEXT inside a chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("5", share.getStringExtra(Intent.EXTRA_TEXT));

        // not joined: the message dialog, closed by its OK view
        holder.itemView.findViewById(R.id.action).performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message.isShowing());
        message.findViewById(R.id.okBtnLinear).performClick();
        assertFalse(message.isShowing());

        // the fee and the balance are read under the same hidden key, so the fee is never over it
        holder.itemView.findViewById(R.id.join_group).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        holder.itemView.findViewById(R.id.group).performClick();
        // The group view opens the details screen with the row's extra and the popu enter
        // animation, and that intent is enough for the details screen to set up.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DordatraDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.hasExtra(""));
        assertEquals(R.anim.popu, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertNotNull(Robolectric.buildActivity(DordatraDetailsActivity.class, details).setup().get());
    }

    static void drag(View view, float distance) {
        // Sends down, move and up events 10 ms apart along the y axis, then idles 500 ms so any
        // close work posted by the drag can finish.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, distance, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void roomDialogShowsItsValuesAndClosesByCloseOkOrALongDrag() {
        open();
        // performAction shows a room dialog that puts the first two arguments in its two value
        // views.
        screen.performAction("room 9", "secret", "note");
        Dialog room = ShadowDialog.getLatestDialog();
        assertEquals("room 9", ((TextView) room.findViewById(R.id.firstValue)).getText().toString());
        assertEquals("secret", ((TextView) room.findViewById(R.id.secondValue)).getText().toString());
        // the copy views ask for the clipboard under its hidden service name, and stop there
        assertThrows(NullPointerException.class, () -> room.findViewById(R.id.copyFirst).performClick());
        assertThrows(NullPointerException.class, () -> room.findViewById(R.id.copySecond).performClick());
        room.findViewById(R.id.closeView).performClick();
        assertFalse(room.isShowing());

        screen.performAction("room 9", "secret", "note");
        // Each call shows a fresh dialog, so every close path is tested on its own dialog.
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.okView).performClick();
        assertFalse(second.isShowing());

        screen.performAction("room 9", "secret", "note");
        Dialog dragged = ShadowDialog.getLatestDialog();
        View content = dragged.findViewById(R.id.dialogContent);
        // A 5px drag leaves the dialog open, while a drag longer than the content's own height
        // closes it.
        drag(content, 5);
        assertTrue(dragged.isShowing());
        drag(content, content.getHeight() + 50);
        assertFalse(dragged.isShowing());
    }
}
