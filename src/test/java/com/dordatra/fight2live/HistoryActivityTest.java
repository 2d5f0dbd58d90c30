/*
 * Tests the history activity by running its three tab bodies directly: each delay task wraps a
 * click listener, is run on the test thread, and the main looper is then idled so what it queued
 * takes effect. Each test sets the network with TestSupport.setNetwork and the list through
 * itemList, then checks which of the loading, empty and content views is visible and which toast
 * was shown. Answers are fed straight to requestListener instead of a server.
 */
package com.dordatra.fight2live;

import static com.dordatra.fight2live.FreefireActivityTest.entry;
import static com.dordatra.fight2live.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private DordatraHistoryActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(DordatraHistoryActivity.class).setup().get();
    }

    /**
     * Runs a tab's delayed body at once instead of waiting for its timer, then drains the main
     * looper so queued UI work is applied before the assertions.
     */
    private void run(TimerTask delayTask) {
        delayTask.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithAnEmptyListAndItsViewsInTheirFirstState() {
        assertEquals(0, screen.itemList.size());
        assertNull(screen.listView.getAdapter());
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());
        for (View view : new View[] {screen.loadingView, screen.emptyView, screen.auxView, screen.extraView}) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    @Test
    public void eachTabRestylesTheTabsFirstAndStopsAtTheHiddenColour() {
        for (View tab : new View[] {screen.firstTab, screen.secondTab, screen.thirdTab}) {
            // Each tab click is expected to throw; since the loading view stays gone and no
            // timerTask is set, the restyling runs before the loading and timer steps.
            assertThrows(StringIndexOutOfBoundsException.class, tab::performClick);
            assertEquals(View.GONE, screen.loadingView.getVisibility());
            assertNull(screen.timerTask);
        }
    }

    @Test
    public void firstTabRequestsTheHistoryWhenOnlineElseShowsTheEmptyViewAndAMessage() throws Exception {
        // Online by default, the first tab's body shows the loading view and sends the history
        // request.
        run(new RefreshDelayTask(new HistoryRefreshClickListener(screen)));
        assertEquals(View.VISIBLE, screen.loadingView.getVisibility());
        // the request fails at the hidden method and address, and its listener shows why
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no protocol"));

        ShadowToast.reset();
        TestSupport.setNetwork(null);
        // Offline, the same body sends nothing and shows the empty view and a message toast
        // instead.
        run(new RefreshDelayTask(new HistoryRefreshClickListener(screen)));
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(View.GONE, screen.contentView.getVisibility());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondAndThirdTabsShowTheListTheEmptyViewOrTheLoadingView() {
        // The filter and all bodies behave alike, so both go through the same three cases: online
        // and empty, online with one item, offline.
        TimerTask[] bodies = {new FilterDelayTask(new HistoryFilterClickListener(screen)),
                new AllDelayTask(new HistoryAllClickListener(screen))};
        for (TimerTask body : bodies) {
            // Clears what the previous body left so the empty case really starts empty.
            screen.itemList.clear();
            ShadowToast.reset();
            TestSupport.setNetwork(NetworkInfo.DetailedState.CONNECTED);
            run(body);
            assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
            assertEquals(View.GONE, screen.contentView.getVisibility());
            assertEquals("", ShadowToast.getTextOfLatestToast());

            screen.itemList.add(entry("won"));
            run(body);
            assertEquals(View.VISIBLE, screen.contentView.getVisibility());
            assertEquals(View.GONE, screen.emptyView.getVisibility());

            // Offline, the body shows the loading view even though the list holds an item.
            TestSupport.setNetwork(null);
            run(body);
            assertEquals(View.VISIBLE, screen.loadingView.getVisibility());
            assertEquals(View.GONE, screen.contentView.getVisibility());
        }
    }

    @Test
    public void answerFillsTheListAndAFailureShowsItsMessage() {
        // Made visible first so the answer can be seen hiding it.
        screen.loadingView.setVisibility(View.VISIBLE);
        // A JSON array of two objects becomes two rows in itemList and in the list adapter.
        screen.requestListener.onSuccess("", "[{\"match\":\"1\"},{\"match\":\"2\"}]", new HashMap<>());
        assertEquals(2, screen.itemList.size());
        assertEquals(2, screen.listView.getAdapter().getCount());
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());

        screen.requestListener.onFailure("", "server down");
        assertEquals("server down", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreen() {
        // Back finishes the screen with the popashow_anim enter transition.
        screen.findViewById(R.id.backView).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.popashow_anim, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
    }
}
