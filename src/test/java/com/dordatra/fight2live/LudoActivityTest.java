/*
 * Robolectric tests drive the Ludo match-list screen through its request callbacks, its refresh
 * timer and the click listeners that take a MatchListAdapter and a position. Each test builds the
 * activity with setup() and then feeds it input directly: a fake answer or failure through
 * requestListener, a one-row adapter through rows(), or a network state through TestSupport.
 * Background work and timers post to the main looper. Each assertion therefore follows an idle of
 * that looper, through await, afterDelay or an explicit idleFor.
 */
package com.dordatra.fight2live;

import static com.dordatra.fight2live.FreefireActivityTest.drag;
import static com.dordatra.fight2live.FreefireActivityTest.entry;
import static com.dordatra.fight2live.FreefireActivityTest.layOut;
import static com.dordatra.fight2live.TestSupport.afterDelay;
import static com.dordatra.fight2live.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LudoActivityTest {

    /** The views that MatchListAdapter finds in the row it inflates. */
    private static final int[] ROW_IDS = {
        R.id.cardView, R.id.serverRoomLayout, R.id.einnahmenLayout, R.id.matchesLayout, R.id.headerLayout, R.id.matchInLayout,
        R.id.matchTimerLayout, R.id.matchItemClickLayout, R.id.expandArrowIcon, R.id.detailPanelLayout, R.id.gewinnerLayout, R.id.matchCodeText,
        R.id.matchDateText, R.id.clubNameText, R.id.totalPrizeLayout, R.id.balanceLayout, R.id.playerCountText, R.id.playerRangeText,
        R.id.totalPrizeText, R.id.matchFeesText, R.id.userCoinText, R.id.playerCountDisplayText, R.id.userBalanceText, R.id.balanceDisplayText,
        R.id.matchInfoLayout, R.id.balanceInfoLayout, R.id.joinProgressBar, R.id.balanceRow1Layout, R.id.balanceRow2Layout, R.id.balanceRow3Layout,
        R.id.balanceRowLabel, R.id.balanceRowValue, R.id.balanceRow3Label, R.id.balanceRow3Value, R.id.balanceArrowLayout, R.id.balancePlayerIcon,
        R.id.joinBalanceText, R.id.joinBalanceIcon, R.id.roomCodeLayout, R.id.roomCodeTapLayout, R.id.roomCodeIcon1, R.id.roomCodeText,
        R.id.roomCodeIcon2, R.id.roomCodeIcon3, R.id.roomCodeLabel2, R.id.roomCodeIcon4, R.id.roomCodeIcon5, R.id.matchStatusText,
        R.id.matchTimeText, R.id.timerDaysText, R.id.timerHoursText, R.id.timerMinutesText, R.id.timerSecondsText
    };

    /**
     * Replaced by each test and by rows(), so the assertions and listeners read the same activity
     * the adapter was built for.
     */
    private DordatraLudoActivity screen;

    /**
     * Builds a fresh activity and an adapter over a single entry made by
     * FreefireActivityTest.entry from value; as a side effect it points screen at that new
     * activity.
     */
    private MatchListAdapter rows(String value) {
        screen = Robolectric.buildActivity(DordatraLudoActivity.class).setup().get();
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        items.add(entry(value));
        return new MatchListAdapter(screen, items);
    }

    @Test
    public void openSendsTheRequestThenShowsTheEmptyOrOfflineViewAndRebindsTheVisibleRows() throws Exception {
        // The controller is kept so the activity can be destroyed later and the periodic rebinding
        // checked to stop.
        ActivityController<DordatraLudoActivity> controller = Robolectric.buildActivity(DordatraLudoActivity.class).setup();
        screen = controller.get();
        // the request fails at the hidden method and address; the empty view shows its message
        await(() -> ShadowToast.shownToastCount() >= 2 && screen.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.noConnectionView.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        FreefireActivityTest.CountingAdapter counting = new FreefireActivityTest.CountingAdapter();
        screen.recyclerView.setAdapter(counting);
        layOut(screen.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // Zeroing after the layout and the first idle leaves only the binds caused during the next
        // simulated second, which the refresh must produce.
        counting.binds = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(counting.binds > 0);
        // a closed screen rebinds no more
        controller.destroy();
        // The count just after destroy is the baseline that another simulated second must leave
        // unchanged.
        int binds = counting.binds;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(binds, counting.binds);

        // With one entry in matchList, running RefreshTimerTask by hand switches the screen from
        // the empty view to the list, even on the destroyed activity.
        screen.matchList.add(entry("3"));
        new RefreshTimerTask(screen).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        // With no active network, the newly built activity shows the offline view instead of the
        // empty view once its short delay has passed.
        TestSupport.setNetwork(null);
        screen = Robolectric.buildActivity(DordatraLudoActivity.class).setup().get();
        afterDelay();
        assertEquals(View.VISIBLE, screen.noConnectionView.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
    }

    @Test
    public void answerFillsTheListsAndBindingStopsAtTheFirstHiddenColourAndFailuresShowTheirMessage() throws Exception {
        screen = Robolectric.buildActivity(DordatraLudoActivity.class).setup().get();
        afterDelay();
        // The answer's array under the empty key holds two objects, and one answer fills itemList
        // and matchList with two entries each.
        screen.requestListener.onSuccess("", "{\"\":[{\"\":\"3\"},{\"\":\"4\"}]}", new HashMap<>());
        assertEquals(2, screen.itemList.size());
        assertEquals(2, screen.matchList.size());
        assertTrue(screen.recyclerView.getAdapter() instanceof MatchListAdapter);
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        // The row is created straight from the adapter, before any layout, so every id in ROW_IDS
        // can be checked even though laying the list out throws below.
        View row = ((MatchListAdapter) screen.recyclerView.getAdapter()).createItemView(screen.recyclerView, 0).itemView;
        for (int id : ROW_IDS) {
            // A missing view fails with its id printed in hex.
            assertNotNull(Integer.toHexString(id), row.findViewById(id));
        }
        // Laying the list out binds rows, and for these entries binding ends in a
        // StringIndexOutOfBoundsException.
        assertThrows(StringIndexOutOfBoundsException.class, () -> layOut(screen.recyclerView));

        // A failure callback shows its message text unchanged as a toast.
        screen.requestListener.onFailure("", "server down");
        assertEquals("server down", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinedOnlyWhenTheUsersEntryNamesTheMatch() {
        rows("");
        // The entry in itemList holds the empty string; onItemBound with that same value sets
        // showMatchInLayout, while another value such as "3" clears it.
        screen.itemList.add(entry(""));
        screen.onItemBound("");
        assertTrue(screen.showMatchInLayout);
        screen.onItemBound("3");
        assertFalse(screen.showMatchInLayout);
    }

    @Test
    public void rowActionsShareShowAMessageAndOpenTheJoinAndDetailsScreens() {
        // rows("3") makes every row value read by the listeners "3".
        MatchListAdapter adapter = rows("3");
        View view = new View(screen);

        // Tapping the room code opens a share chooser whose wrapped intent carries the row's value
        // as EXTRA_TEXT.
        new RoomCodeTapClickListener(adapter, 0).onClick(view);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("3", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The join listener only shows a toast, here with empty text.
        new RoomCodeJoinClickListener(adapter, 0).onClick(view);
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // The balance info listener starts DordatraJoinActivity with the row's value under the
        // empty key; building that activity from the intent checks it starts with these extras.
        new BalanceInfoClickListener(adapter, 0).onClick(view);
        Intent join = shadowOf(screen).getNextStartedActivity();
        assertEquals(DordatraJoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("3", join.getStringExtra(""));
        assertNotNull(Robolectric.buildActivity(DordatraJoinActivity.class, join).setup().get());

        // The details screen receives the text of the label passed to the listener, not a value
        // taken from the row.
        TextView label = new TextView(screen);
        label.setText("Full");
        new ServerRoomClickListener(adapter, 0, label).onClick(view);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DordatraDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Full", details.getStringExtra(""));
    }

    @Test
    public void bothDialogsShowTheRowAndCloseByCloseOkOrALongDrag() {
        MatchListAdapter adapter = rows("3");
        View view = new View(screen);
        // Both dialogs use the same view ids, so one loop checks each: first opened by the
        // room-code listener, then by the balance arrow listener.
        for (boolean second : new boolean[] {false, true}) {
            Runnable show = second ? () -> new BalanceArrowClickListener(adapter, 0).onClick(view)
                    : () -> new RoomCodeClickListener(adapter, 0).onClick(view);
            show.run();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("3", ((TextView) dialog.findViewById(R.id.firstValue)).getText().toString());
            dialog.findViewById(R.id.closeView).performClick();
            assertFalse(dialog.isShowing());

            // Each close path needs a newly shown dialog, since the previous one was dismissed.
            show.run();
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.okView).performClick();
            assertFalse(dialog.isShowing());

            show.run();
            dialog = ShadowDialog.getLatestDialog();
            View content = dialog.findViewById(R.id.dialogContent);
            // A short drag of 5 leaves the dialog showing, while one 50 past the content's height
            // closes it.
            drag(content, 5);
            assertTrue(dialog.isShowing());
            drag(content, content.getHeight() + 50);
            assertFalse(dialog.isShowing());
        }
    }
}
