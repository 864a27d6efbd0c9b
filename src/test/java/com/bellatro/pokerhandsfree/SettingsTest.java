/*
 * Checks that settings persist. A language picked in the settings panel is saved and Main is
 * recreated in it, and the sound box turns click sounds on and off. Saved values come back at the
 * next start and are written on stop. LanguageList maps language tags to list positions and back.
 * Settings, LanguageList, HandRankNames and the sound player are static, so tests seed or reset
 * them before checking.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The preference file the app's settings are saved in. Tests read it and seed it directly.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Bellatro_POKERHANDS", Context.MODE_PRIVATE);
    }

    /**
     * Settles after the selection and again after Back, so queued work such as recreating Main has
     * run before the caller checks.
     */
    private static void chooseLanguage(Main main, int index) {
        Screen.menu(main, R.id.settings);
        ((Spinner) main.findViewById(R.id.languagespin)).setSelection(index);
        Screen.settle();
        main.findViewById(R.id.Back).performClick();
        Screen.settle();
    }

    /**
     * SoundLoader is a Thread. Joining every live one waits for the sounds to finish loading
     * before the pool is inspected.
     */
    private static void awaitSoundLoader() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof SoundLoader) thread.join();
    }

    @Test
    public void aChosenLanguageIsSavedAndMainIsRecreatedInIt() {
        Main main = Screen.start();
        // Position 2 is French, so the saved tag is fr.
        chooseLanguage(main, 2);

        // Main is recreated, so the new instance is taken from ActivityHolder, and the old one is
        // destroyed.
        Main recreated = (Main) ActivityHolder.getActivity();
        assertNotSame(main, recreated);
        assertTrue(main.isDestroyed());
        assertEquals("fr", prefs().getString("laco", null));
        assertEquals("Quinte flush royale", HandRankNames.getLocalHandName(10));
        // When the local name differs, the English one follows in brackets after two spaces.
        assertEquals("Full  (Full House)", HandRankNames.getDisplayName(7));
        assertTrue(recreated.findViewById(R.id.handrankview) != null);

        // entry 0 returns to the device's language
        chooseLanguage(recreated, 0);
        // The saved tag is cleared, and the names show in English again.
        assertEquals("", prefs().getString("laco", null));
        assertEquals("Royal Flush", HandRankNames.getDisplayName(10));
    }

    @Test
    public void tickingSoundMakesClicksPlay() throws InterruptedException {
        Main main = Screen.start();
        Screen.menu(main, R.id.settings);
        CheckBox playSounds = main.findViewById(R.id.playsounds);
        // Sound is off on a fresh start.
        assertFalse(playSounds.isChecked());

        playSounds.performClick();
        // Ticking creates Main.soundPlayer. Its sounds load on a SoundLoader thread, which is
        // awaited before the pool is read.
        assertTrue(Main.soundPlayer != null);
        awaitSoundLoader();
        ShadowSoundPool pool = shadowOf(SoundPlayer.soundPool);
        main.findViewById(R.id.Menu).performClick();
        // With sound on, pressing Menu plays click1.
        assertTrue(pool.wasResourcePlayed(R.raw.click1));

        // clearPlayed forgets earlier plays, so the check after unticking sees only the next
        // press.
        pool.clearPlayed();
        playSounds.performClick();
        main.findViewById(R.id.Menu).performClick();
        assertFalse(pool.wasResourcePlayed(R.raw.click1));
    }

    @Test
    public void settingsAreRestoredAtTheNextStartAndSavedOnStop() throws InterruptedException {
        // The saved values are German, sound on, and a prompt time of Long.MAX_VALUE. With that
        // time the rate prompt never comes due, and Main opens on the list.
        prefs().edit().putString("laco", "de").putBoolean("soun", true).putLong("requestRateTim", Long.MAX_VALUE).commit();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        Screen.settle();

        assertTrue(Settings.soundOn);
        assertEquals("Vierling", HandRankNames.getLocalHandName(8));
        Screen.menu(main, R.id.settings);
        assertTrue(((CheckBox) main.findViewById(R.id.playsounds)).isChecked());
        // German sits at position 3 of the language list.
        assertEquals(3, ((Spinner) main.findViewById(R.id.languagespin)).getSelectedItemPosition());
        main.findViewById(R.id.Back).performClick();

        // Changed after start, so finding 1234 in the preferences proves that stopping writes the
        // settings.
        Settings.rateRequestTime = 1234L;
        controller.pause().stop();
        assertEquals(1234L, prefs().getLong("requestRateTim", 0));

        // The loader started because sound is on is joined first. Destroying Main then clears both
        // the player and its pool.
        awaitSoundLoader();
        controller.destroy();
        assertNull(Main.soundPlayer);
        assertNull(SoundPlayer.soundPool);
    }

    @Test
    public void languageTagsMapToListEntries() {
        LanguageList.reset();
        LanguageList.add("Device", "", "");
        LanguageList.add("English", "en", "");
        LanguageList.add("Portuguese (Brazil)", "pt", "BR");
        // A tag joins language and region with -r, so pt with BR is pt-rBR. A tag with no region
        // is just the language.
        assertEquals(2, LanguageList.findIndex("pt-rBR"));
        assertEquals("pt-rBR", LanguageList.getLanguageTag(2));
        assertEquals(1, LanguageList.findIndex("en"));
        assertEquals("en", LanguageList.getLanguageTag(1));
        // Tags that are not in the list, with or without a region, give index 0.
        assertEquals(0, LanguageList.findIndex("de"));
        assertEquals(0, LanguageList.findIndex("xx-rYY"));
    }

    @Test
    public void settingsLoadWhatWasSaved() {
        Context context = RuntimeEnvironment.getApplication();
        LanguageList.reset();
        LanguageList.add("Device", "", "");
        LanguageList.add("French", "fr", "");
        long before = System.currentTimeMillis();
        // No saved values exist yet, so the language index is 0 and sound is off.
        Settings.loadSettings(context);
        assertEquals(0, Settings.languageIndex);
        assertFalse(Settings.soundOn);
        // the first prompt comes 30 days after the first start
        assertTrue(Settings.rateRequestTime >= before + 30L * 24 * 60 * 60 * 1000);

        Settings.languageIndex = 1;
        Settings.soundOn = true;
        Settings.rateRequestTime = 42L;
        // saveSettings reports true. Reloading after the fields are reset shows that all three
        // values come back.
        assertTrue(Settings.saveSettings(context));
        Settings.languageIndex = 0;
        Settings.soundOn = false;
        Settings.loadSettings(context);
        assertEquals(1, Settings.languageIndex);
        assertTrue(Settings.soundOn);
        assertEquals(42L, Settings.rateRequestTime);
    }
}
