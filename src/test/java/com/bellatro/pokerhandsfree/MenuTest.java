/*
 * Exercises Main's menu under Robolectric. Each popup item either opens its panel as the only
 * child of frameroot or starts an outside intent. The rate prompt's buttons set the time of the
 * next prompt, and Back walks back to the hand list before the activity finishes. The ad banner
 * and the interstitial follow the activity's lifecycle. Some tests first set shared state, such as
 * the preference file, Main.detailIndex or AdManager.interstitialAd, before the step that reads
 * it.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    /**
     * Milliseconds in a day, kept as a long because 1800 days, about 155,520,000,000 ms, would
     * overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Sends key down then key up, as a hardware press would. It then runs the pending main-thread
     * tasks so the key's effect can be checked.
     */
    private static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        Screen.settle();
    }

    /**
     * Stores a prompt time of 0, which is already past, under the key where that time is saved.
     * Main then starts on the rate panel instead of the hand list.
     */
    private static Main startWithRatePromptDue() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Bellatro_POKERHANDS", Context.MODE_PRIVATE)
                .edit().putLong("requestRateTim", 0).commit();
        Main main = Screen.start();
        assertNotNull(main.findViewById(R.id.rate_menu_view));
        assertNull(main.findViewById(R.id.handrankview));
        return main;
    }

    @Test
    public void menuItemsOpenTheirPanels() {
        Main main = Screen.start();
        // Each pair holds a menu item and the view id it should bring up.
        int[][] itemsAndViews = {
                {R.id.poker_guide, R.id.instructionsview}, {R.id.whowins, R.id.whowinsview},
                {R.id.settings, R.id.settingsview}, {R.id.about, R.id.about_view},
                {R.id.poker_hand_list, R.id.handrankview}};
        for (int[] itemAndView : itemsAndViews) {
            Screen.menu(main, itemAndView[0]);
            assertNotNull(main.findViewById(itemAndView[1]));
            // After each switch frameroot holds exactly one panel, so the old panel is replaced
            // rather than stacked.
            assertEquals(1, ((LinearLayout) main.findViewById(R.id.frameroot)).getChildCount());
        }
        // Reset first, so the check below shows that the details item itself sets index 10.
        Main.detailIndex = 0;
        Screen.menu(main, R.id.poker_hand_details);
        assertEquals(10, Main.detailIndex);
        assertNotNull(main.findViewById(R.id.detailview));

        // the device's menu key opens the options menu, which shows the popup instead
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        main.openOptionsMenu();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotSame(before, popup);
        assertTrue(shadowOf(popup).isShowing());
        // The popup has ten items.
        assertEquals(10, popup.getMenu().size());
    }

    @Test
    public void linksStartTheirIntentsAndFailuresAreOnlyLogged() {
        Main main = Screen.start();
        Screen.menu(main, R.id.ourapps);
        // getNextStartedActivity takes each intent off the queue, so every check sees the intent
        // of the item just picked.
        assertEquals("market://search?q=pub:%22Example%20Studio%22", shadowOf(main).getNextStartedActivity().getDataString());
        Screen.menu(main, R.id.rate);
        assertEquals("market://details?id=com.bellatro.pokerhandsfree", shadowOf(main).getNextStartedActivity().getDataString());
        Screen.menu(main, R.id.website);
        Intent website = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.app.example/", website.getDataString());
        // The website intent carries the browsable category.
        assertTrue(website.hasCategory(Intent.CATEGORY_BROWSABLE));
        Screen.menu(main, R.id.feedback);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@app.example", mail.getDataString());
        // The subject carries the version, 3.2.0, the same one About shows.
        assertEquals("Poker Hand Rankings v3.2.0 Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // with no app to take them
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int item : new int[] {R.id.ourapps, R.id.rate, R.id.website, R.id.feedback})
            Screen.menu(main, item);
        // The four failures are caught and logged, two under each tag. Main keeps running and
        // stays on the hand list.
        assertEquals(2, ShadowLog.getLogsForTag("GEM").size());
        assertEquals(2, ShadowLog.getLogsForTag("PH").size());
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.handrankview));
    }

    @Test
    public void guideListsTheTenHands() {
        Main main = Screen.start();
        main.findViewById(R.id.Help).performClick();
        String guide = ((TextView) main.findViewById(R.id.instructions)).getText().toString();

        // The /POKER_HAND_LIST/ marker is replaced by one block per hand: its name, then a
        // description and an example, each indented eight spaces.
        assertFalse(guide.contains("/POKER_HAND_LIST/"));
        assertTrue(guide.contains("\nRoyal Flush\n        Ace, king, queen, jack and ten, all of the same suit.\n        Example: A♠ K♠ Q♠ J♠ 10♠\n"));
        assertTrue(guide.contains("\nHigh Card\n        No two cards of the same rank, not all of one suit, not in sequence.\n        Example: K♣ 6♥ 5♥ 4♠ 2♠\n"));
    }

    @Test
    public void aboutShowsNameVersionAndThisYear() {
        Main main = Screen.start();
        Screen.menu(main, R.id.about);

        assertEquals("About Poker Hand Rankings", ((TextView) main.findViewById(R.id.about_headline)).getText().toString());
        String body = ((TextView) main.findViewById(R.id.about_body_text)).getText().toString();
        assertTrue(body.startsWith("Version 3.2.0\n\nThe poker hands"));
        // The year is read when the test runs, so this check holds in any year.
        assertTrue(body.endsWith("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " Example Studio"));
    }

    @Test
    public void rateButtonsSetTheNextPromptAndReturnToTheList() {
        // Each button is paired with the days until the next prompt: yes 1800, no thanks 360,
        // remind me 30.
        int[][] buttonsAndDays = {{R.id.yes, 1800}, {R.id.nothanks, 360}, {R.id.remindme, 30}};
        for (int[] buttonAndDays : buttonsAndDays) {
            Main main = startWithRatePromptDue();
            long before = System.currentTimeMillis();
            main.findViewById(buttonAndDays[0]).performClick();
            long ahead = Settings.rateRequestTime - before;
            // The minute of slack covers the time between reading before and the click. For remind
            // me, the prompt must lie at least 30 × DAY = 2,592,000,000 ms ahead.
            assertTrue(ahead >= buttonAndDays[1] * DAY && ahead < buttonAndDays[1] * DAY + 60_000);
            assertNotNull(main.findViewById(R.id.handrankview));
            Intent store = shadowOf(main).getNextStartedActivity();
            // Of the three buttons, only yes opens the store page. For the other two,
            // getNextStartedActivity gives null.
            assertEquals(buttonAndDays[1] == 1800, store != null && store.getDataString().equals("market://details?id=com.bellatro.pokerhandsfree"));
        }
    }

    @Test
    public void backReturnsToTheListThenFinishes() {
        Main main = startWithRatePromptDue();
        // Back on the rate panel goes to the hand list, not out of the app.
        press(main, KeyEvent.KEYCODE_BACK);
        assertNotNull(main.findViewById(R.id.handrankview));
        // From each panel, Back returns to the hand list without finishing.
        for (int item : new int[] {R.id.poker_guide, R.id.about, R.id.poker_hand_details, R.id.whowins, R.id.settings}) {
            Screen.menu(main, item);
            press(main, KeyEvent.KEYCODE_BACK);
            assertNotNull(main.findViewById(R.id.handrankview));
            assertFalse(main.isFinishing());
        }
        // Back on the hand list itself finishes the activity.
        press(main, KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsReachTheBannerAndTheInterstitial() {
        // Built through a controller rather than Screen.start, so the test can drive pause, resume
        // and destroy.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        Screen.settle();
        AdView banner = (AdView) ((LinearLayout) main.findViewById(R.id.adroot)).getChildAt(0);
        assertEquals(320, banner.adSize.width);
        assertNotNull(banner.request);

        // Cleared, so the interstitial checked below must be the one the menu action sets.
        AdManager.interstitialAd = null;
        Screen.menu(main, R.id.whowins);
        // The whowins action gives the interstitial an InterstitialShowCallback and shows it.
        assertTrue(AdManager.interstitialAd.callback instanceof InterstitialShowCallback);
        assertTrue(AdManager.interstitialAd.shown);

        // The banner follows the activity: paused on pause, running again on resume, destroyed on
        // destroy.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
