/*
 * Covers the home activity, whose onCreate throws at its permission request, so every test opens
 * it through open, which asserts that throw and keeps the half-created activity. Later setup is
 * reached either by calling onRequestPermissionsResult, which throws again partway, or by the test
 * doing the steps itself, such as setting layout managers and adding bottom-navigation items.
 * Network answers go straight into the callback classes such as ProfileInfoCallback and
 * CountsCallback, and delayed work runs through TestSupport.afterDelay, so the tests check views,
 * stored preferences and started intents directly. Only the icon test uses a real local
 * HttpServer.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Kept so later lifecycle steps such as start can be driven on the same activity after create
     * throws.
     */
    private ActivityController<DordatraHomeActivity> controller;
    private DordatraHomeActivity home;

    /** Opens Home; its onCreate stops at the hidden (empty) permission that it requests. */
    private DordatraHomeActivity open(Intent intent) {
        controller = Robolectric.buildActivity(DordatraHomeActivity.class, intent);
        // create must throw an IllegalArgumentException about the permission request; the message
        // doubles as the assertion text so any other cause shows up.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, controller::create);
        assertTrue(stop.getMessage(), stop.getMessage().contains("Permission request"));
        // get still returns the activity, holding whatever onCreate set up before the throw.
        home = controller.get();
        return home;
    }

    /**
     * The same one-field row map as the match-list tests build, kept private here.
     */
    private static HashMap<String, Object> entry(String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    @Test
    public void startBindsTheScreenThenStopsAtTheHiddenPermissionAndSetupAtTheHiddenColour() {
        // The extra under the other key is checked to survive setup unchanged alongside the
        // screen's own extra.
        Intent fromNotice = new Intent().putExtra("", "").putExtra("other", "kept");
        open(fromNotice);

        // Listeners are attached before the permission request, so their classes can be checked on
        // the half-created screen.
        assertTrue(shadowOf((View) home.findViewById(R.id.quickCardOne)).getOnClickListener() instanceof FreeFireClickListener);
        assertTrue(shadowOf((View) home.findViewById(R.id.tabRowSix)).getOnClickListener() instanceof ReloadClickListener);
        assertTrue(shadowOf((View) home.findViewById(R.id.floatingButton)).getOnClickListener() instanceof OpenLinkClickListener);
        assertNotNull(home.userPrefs);

        // on the permission's result setupHome runs and stops at the first hidden colour of setupHeader,
        // before the slide timer, the bottom navigation items and the notification extras
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> home.onRequestPermissionsResult(1000, new String[] {""}, new int[] {0}));
        assertEquals(View.GONE, home.profileBanner.getVisibility());
        assertEquals(View.GONE, home.placeholderLayout.getVisibility());
        assertNull(home.slideTimer);
        BottomNavigationView nav = home.findViewById(R.id.bottomNav);
        // An empty menu shows the navigation items were never added, which is why the navigation
        // test adds four itself.
        assertEquals(0, nav.getMenu().size());
        assertEquals("kept", home.getIntent().getStringExtra("other"));
        assertEquals("", home.getIntent().getStringExtra(""));
    }

    @Test
    public void onStartSendsTheRequestsWhenOnlineAndShowsAMessageWhenOffline() throws Exception {
        open(new Intent());
        // start runs onStart, which sends two requests when online; both fail and their two
        // failure toasts are what await counts.
        controller.start();
        // the hidden method and address stop each request: the callbacks that show failures show them
        await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        ShadowToast.reset();
        // Offline, a fresh Home sends nothing and shows one message toast after the delay.
        TestSupport.setNetwork(null);
        open(new Intent());
        controller.start();
        afterDelay();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bottomNavigationShowsOnePanelAndTheHistoryStatusAfterTheDelay() throws Exception {
        open(new Intent());
        BottomNavigationView nav = home.findViewById(R.id.bottomNav);
        // Adds items with ids 0 to 3 so the selection listener maps each id to a panel: 0 home, 1
        // history, 2 all, 3 filter.
        for (int item = 0; item < 4; item++) {
            nav.getMenu().add(Menu.NONE, item, Menu.NONE, "");
        }
        View[] panels = {home.homePanel, home.historyPanel, home.allPanel, home.filterPanel};
        // Items 3, 2 and 0 each show only their own panel; item 1 is checked on its own because it
        // also starts a delayed status check.
        for (int item : new int[] {3, 2, 0}) {
            nav.setSelectedItemId(item);
            for (int panel = 0; panel < 4; panel++) {
                assertEquals(panel == item ? View.VISIBLE : View.GONE, panels[panel].getVisibility());
            }
        }

        nav.setSelectedItemId(1);
        assertEquals(View.VISIBLE, home.historyPanel.getVisibility());
        // History shows its placeholder at once; after the delay a connected network with an empty
        // history list gives the empty layout and a toast.
        assertEquals(View.VISIBLE, home.statusPlaceholderLayout.getVisibility());
        afterDelay();
        assertEquals(View.VISIBLE, home.statusEmptyLayout.getVisibility());
        assertEquals(View.GONE, home.statusPlaceholderLayout.getVisibility());
        assertEquals("", ShadowToast.getTextOfLatestToast());

        home.historyList.add(entry("match"));
        // Selecting another item first makes the next history selection fire again.
        nav.setSelectedItemId(0);
        nav.setSelectedItemId(1);
        afterDelay();
        assertEquals(View.VISIBLE, home.statusContentLayout.getVisibility());
        assertEquals(View.GONE, home.statusEmptyLayout.getVisibility());

        // Offline, the delayed check leaves the placeholder showing and the content hidden.
        TestSupport.setNetwork(null);
        nav.setSelectedItemId(0);
        nav.setSelectedItemId(1);
        afterDelay();
        assertEquals(View.VISIBLE, home.statusPlaceholderLayout.getVisibility());
        assertEquals(View.GONE, home.statusContentLayout.getVisibility());
    }

    @Test
    public void bannerPageChangeMarksItsDotAndTheSlideTimerWraps() throws Exception {
        open(new Intent());
        for (int page = 0; page < 3; page++) {
            home.choiceList.add(entry("banner" + page));
        }
        // Three banner entries give three pages and three dots.
        home.bannerPager.setAdapter(new ChoiceAdapter(home, home.choiceList));
        // as startSlideTimer would, past the colour that stops setupHome
        home.homeRecyclerView.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.HORIZONTAL, false));

        // Changing page stores the position in selectedPosition and installs a HomeAdapter of dots
        // on the horizontal list.
        home.bannerPager.setCurrentItem(2);
        assertEquals(2, (int) home.selectedPosition);
        assertTrue(home.homeRecyclerView.getAdapter() instanceof HomeAdapter);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // A 1000x100 layout lets all three dot holders be created so their backgrounds can be
        // read.
        home.homeRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        home.homeRecyclerView.layout(0, 0, 1000, 100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        float density = home.getResources().getDisplayMetrics().density;
        for (int dot = 0; dot < 3; dot++) {
            View mac = home.homeRecyclerView.findViewHolderForAdapterPosition(dot).itemView.findViewById(R.id.mac);
            GradientDrawable background = (GradientDrawable) mac.getBackground();
            // The selected dot gets colour -30720 and 10dp width, the others -6381922 and 5dp,
            // each scaled by density; at density 1.5 the widths would be 15 and 7.
            assertEquals(dot == 2 ? -30720 : -6381922, background.getColor().getDefaultColor());
            assertEquals((int) ((dot == 2 ? 10 : 5) * density), mac.getLayoutParams().width);
        }

        // the slide timer shows the current position, then moves on a page, wrapping at the end
        new PagerTimerTask(home).run();
        shadowOf(Looper.getMainLooper()).idle();
        // After the first run the pager stays on page 2 and pagerPosition is 0; after the second
        // it is on page 0 and pagerPosition is 1.
        assertEquals(2, home.bannerPager.getCurrentItem());
        assertEquals(0, (int) home.pagerPosition);
        new PagerTimerTask(home).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.bannerPager.getCurrentItem());
        assertEquals(1, (int) home.pagerPosition);

        // closing Home stops the slide timer's thread (its create stopped early: destroyed directly)
        home.startSlideTimer();
        // onDestroy is called by reflection because create threw; starting the slide timer
        // afterwards throws IllegalStateException, showing the timer can no longer be used.
        ReflectionHelpers.callInstanceMethod(home, "onDestroy");
        assertThrows(IllegalStateException.class, home::startSlideTimer);
    }

    @Test
    public void gameCardsOpenTheMatchListWithTheirExtras() {
        open(new Intent());
        // All six cards must open the match list with the same extra and the popu enter and pop
        // exit transitions.
        int[] cards = {R.id.quickCardOne, R.id.quickCardTwo, R.id.menuCardOne, R.id.menuCardTwo, R.id.menuCardSeven, R.id.menuCardEight};
        for (int card : cards) {
            home.findViewById(card).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(DordatraFreefireActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("", started.getStringExtra(""));
            assertEquals(R.anim.popu, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.pop, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        }
        // Each transition resource the screens pass must load as an animation.
        for (int anim : new int[] {R.anim.popu, R.anim.popashow_anim, R.anim.pop, R.anim.popahide_anim}) {
            assertNotNull(AnimationUtils.loadAnimation(home, anim));
        }
    }

    @Test
    public void gameTabsFilterTheListAndShowItAfterTheDelay() throws Exception {
        open(new Intent());
        // Two entries hold the value the tabs filter on and one holds another game.
        home.allItems.add(entry(""));
        home.allItems.add(entry("other game"));
        home.allItems.add(entry(""));
        // the fifth tab restyles the tabs first, so it stops before it filters
        assertThrows(StringIndexOutOfBoundsException.class, () -> home.tabRowFive.performClick());
        assertEquals(0, home.filteredItems.size());

        for (View tab : new View[] {home.tabRowOne, home.tabRowTwo, home.tabRowThree, home.tabRowFour, home.tabRowSix}) {
            // The stale entry shows the filtered list is rebuilt from allItems on each click,
            // giving 2 rather than 3.
            home.filteredItems.add(entry("stale"));
            home.contentLayout.setVisibility(View.GONE);
            // Unlike the fifth tab, these filter and set the adapter before the click throws, so
            // the list and placeholder checks still hold.
            assertThrows(StringIndexOutOfBoundsException.class, tab::performClick);
            assertEquals(2, home.filteredItems.size());
            assertTrue(home.itemListView.getAdapter() instanceof ResultsAdapter);
            assertEquals(2, home.itemListView.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, home.placeholderLayout.getVisibility());
            // After the delay, a connected network and a non-empty list show the content.
            afterDelay();
            assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
            assertEquals(View.VISIBLE, home.itemListView.getVisibility());
            assertEquals(View.GONE, home.placeholderLayout.getVisibility());
        }
    }

    @Test
    public void gameTabsShowTheEmptyViewOrTheOfflineView() throws Exception {
        open(new Intent());
        // Only a non-matching item, so every tab filters to an empty list.
        home.allItems.add(entry("other game"));
        for (View tab : new View[] {home.tabRowOne, home.tabRowTwo, home.tabRowThree, home.tabRowFour, home.tabRowSix}) {
            ShadowToast.reset();
            assertThrows(StringIndexOutOfBoundsException.class, tab::performClick);
            afterDelay();
            assertEquals(View.VISIBLE, home.emptyLayout.getVisibility());
            assertEquals(View.GONE, home.contentLayout.getVisibility());
            // Each empty result shows the empty layout and exactly one toast.
            assertEquals(1, ShadowToast.shownToastCount());
        }
        // Offline, each tab leaves only the placeholder visible.
        TestSupport.setNetwork(null);
        for (View tab : new View[] {home.tabRowOne, home.tabRowTwo, home.tabRowThree, home.tabRowFour, home.tabRowSix}) {
            assertThrows(StringIndexOutOfBoundsException.class, tab::performClick);
            afterDelay();
            assertEquals(View.VISIBLE, home.placeholderLayout.getVisibility());
            assertEquals(View.GONE, home.emptyLayout.getVisibility());
            assertEquals(View.GONE, home.contentLayout.getVisibility());
        }
    }

    @Test
    public void menuOpensItsScreensAndTheLogoutDialogConfirmsOrCancels() {
        open(new Intent());
        int[] options = {R.id.optionRowThree, R.id.optionRowFive, R.id.optionRowSeven, R.id.optionRowNine, R.id.optionRowEleven, R.id.optionRowThirteen};
        Class<?>[] screens = {DordatraProfileActivity.class, DordatraWalletActivity.class, DordatraWithdrawActivity.class,
                DordatraReferActivity.class, DordatraLeaderboardActivity.class, DordatraDeveloperActivity.class};
        // Each option opens its own screen, and the started intent is enough for that screen to
        // set up.
        for (int i = 0; i < options.length; i++) {
            home.findViewById(options[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertNotNull(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup().get());
        }

        // A stored user value lets the test see whether logout removes it.
        home.userPrefs.edit().putString("", "stored").commit();
        home.findViewById(R.id.bannerRowFive).performClick();
        AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel keeps both the stored value and the screen.
        logout.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stored", home.userPrefs.getString("", null));
        assertFalse(home.isFinishing());

        home.findViewById(R.id.bannerRowFive).performClick();
        // Confirm removes the value, opens registration with the popashow_anim/popahide_anim
        // transition and finishes Home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.userPrefs.getString("", null));
        Intent registration = shadowOf(home).getNextStartedActivity();
        assertEquals(DordatraRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals(R.anim.popashow_anim, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.popahide_anim, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        assertTrue(home.isFinishing());
    }

    @Test
    public void floatingButtonOpensTheLinkInABrowser() {
        open(new Intent());
        home.url = "https://example.test/rules";
        // The button opens whatever url holds as the data of the started intent.
        home.findViewById(R.id.floatingButton).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.test/rules", started.getDataString());
    }

    @Test
    public void backAsksBeforeExiting() {
        open(new Intent());
        // Back asks first: the negative button keeps Home, the positive one finishes it with the
        // popashow_anim transition.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertEquals(R.anim.popashow_anim, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void profileAnswerFillsTheUserViewsAndStoresTheUserValues() throws Exception {
        open(new Intent());
        // A profile value of 12 fills three shortcut texts, the header and the stored preference,
        // while optionTextOne shows twice the value, 24.
        new ProfileInfoCallback(home).onSuccess("", "{\"\":\"12\"}", new HashMap<>());
        assertEquals("12", home.shortcutTextOne.getText().toString());
        assertEquals("12", home.shortcutTextThree.getText().toString());
        assertEquals("12", home.shortcutTextFour.getText().toString());
        assertEquals("24", home.optionTextOne.getText().toString());
        assertEquals("12", home.userPrefs.getString("", null));
        assertEquals("12", ((TextView) home.findViewById(R.id.headerText)).getText().toString());
        assertEquals(View.GONE, home.sectionRowThree.getVisibility());

        // an empty value asks for the unauthorized dialog, which stops at its hidden colour
        new ProfileInfoCallback(home).onSuccess("", "{\"\":\"\"}", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        // An empty value makes optionTextOne read 0; the exception from the dialog is shown as a
        // toast, and no dialog appears.
        assertEquals("0", home.optionTextOne.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("StringIndexOutOfBounds"));
    }

    @Test
    public void countsAnswerSetsTheSixCountsAndParsesTheContestList() {
        open(new Intent());
        // Of three contests, the two without "closed" are counted, so all six counters read 2 and
        // those two fill allItems and firstCategoryList.
        new CountsCallback(home).onSuccess("", "{\"\":[{\"\":\"\"},{\"\":\"\"},{\"\":\"closed\"}]}", new HashMap<>());
        for (TextView count : new TextView[] {home.statValueOne, home.statValueTwo, home.menuValueOne, home.menuValueTwo,
                home.menuValueThree, home.menuValueFour}) {
            assertEquals("2", count.getText().toString());
        }
        assertEquals(2, home.allItems.size());
        assertEquals(2, home.firstCategoryList.size());
    }

    @Test
    public void bannerAnswerHidesTheListWithAMessageOnAFalseStatusOrAnError() {
        open(new Intent());
        // A false status hides the banner list and shows a message toast.
        new ChoiceListCallback(home).onSuccess("", "{\"\":false}", new HashMap<>());
        assertEquals(View.GONE, home.homeRecyclerView.getVisibility());
        assertEquals("", ShadowToast.getTextOfLatestToast());

        home.homeRecyclerView.setVisibility(View.VISIBLE);
        // A true status with no list also hides the list, with a non-empty toast.
        new ChoiceListCallback(home).onSuccess("", "{\"\":true}", new HashMap<>());
        assertEquals(View.GONE, home.homeRecyclerView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        // A request failure shows its message unchanged.
        new ChoiceListCallback(home).onFailure("", "refused");
        assertEquals("refused", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeAnswerSetsTheMarqueeAndLinkThenStopsAtTheUnsetVersion() {
        open(new Intent());
        // The notice's field goes to both the marquee and url, and no dialog is shown afterwards.
        new NotificationDialogCallback(home).onSuccess("", "[{\"\":\"2.0\"}]", new HashMap<>());
        assertEquals("2.0", home.marqueeText.getText().toString());
        assertEquals("2.0", home.url);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void historyAndWalletAnswersFillTheirListsThroughResultsAdapter() {
        open(new Intent());
        // Two entries fill historyList and a ResultsAdapter on historyRecycler.
        new AdapterSetupCallback(home).onSuccess("", "[{\"\":\"won\"},{\"\":\"lost\"}]", new HashMap<>());
        assertEquals(2, home.historyList.size());
        assertTrue(home.historyRecycler.getAdapter() instanceof ResultsAdapter);
        assertEquals(2, home.historyRecycler.getAdapter().getItemCount());

        // The wallet answer keeps each object's amount field in responseItems.
        new HomeListCallback(home).onSuccess("", "[{\"amount\":\"5\"}]", new HashMap<>());
        assertEquals("5", home.responseItems.get(0).get("amount"));
        RecyclerView wallet = home.listRecycler;
        wallet.setLayoutManager(new LinearLayoutManager(home)); // as setupHome would, past the colour that stops it
        // Creating and binding one row by hand shows the wallet adapter writes the amount into the
        // row's text view.
        RecyclerView.ViewHolder row = wallet.getAdapter().createViewHolder(wallet, 0);
        wallet.getAdapter().bindViewHolder(row, 0);
        assertEquals("5", ((TextView) row.itemView).getText().toString());

        // A failure on the history callback shows its message as a toast.
        new AdapterSetupCallback(home).onFailure("", "timed out");
        assertEquals("timed out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameIconsLoadOnBackgroundThreadsAndShowOnTheUiThread() throws Exception {
        // A 4x4 PNG, served for every path, is enough for the icons to decode as bitmaps.
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            open(new Intent());
            // the server address is a stored setting: point it at this machine
            home.settingsPrefs.edit().putString("", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            // The permission result starts the icon loads before it throws, so the loads still
            // run.
            assertThrows(StringIndexOutOfBoundsException.class,
                    () -> home.onRequestPermissionsResult(1000, new String[] {""}, new int[] {0}));
            int[] icons = {R.id.statIconOne, R.id.statIconTwo, R.id.menuIconOne, R.id.menuIconTwo, R.id.menuIconThree, R.id.menuIconFour};
            // Waits until all six icons hold a BitmapDrawable, meaning each background load
            // finished and its result reached the UI thread.
            await(() -> {
                for (int id : icons) {
                    if (!(((android.widget.ImageView) home.findViewById(id)).getDrawable() instanceof BitmapDrawable)) {
                        return false;
                    }
                }
                return true;
            });
        } finally {
            // Stopped in finally so a failed assertion doesn't leave the server running.
            server.stop(0);
        }
    }
}
