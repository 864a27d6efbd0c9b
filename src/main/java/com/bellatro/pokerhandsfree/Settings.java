/*
 * Holds the app settings as static fields and moves them to and from private shared preferences:
 * loadSettings fills them in onCreate, and saveSettings writes them back in onStop.
 */
package com.bellatro.pokerhandsfree;

import android.content.Context;
import android.content.SharedPreferences;

abstract class Settings {
    static int languageIndex = 0;
    static long rateRequestTime;
    static boolean soundOn;

    static void loadSettings(Context ctx) {
        SharedPreferences prefs =
                ctx.getSharedPreferences("Bellatro_POKERHANDS", Context.MODE_PRIVATE);
        String languageStr = prefs.getString("laco", "");
        // The language is stored as a tag and turned back into a list index, so LanguageList must
        // be filled first.
        languageIndex = LanguageList.findIndex(languageStr);

        // Long arithmetic is needed: 30 days is 2,592,000,000 ms, beyond the int maximum of
        // 2,147,483,647.
        long oneMonth = 1000L * 60L * 60L * 24L * 30L;
        // On first run, with no stored value, the rate request time is set one month ahead.
        rateRequestTime = prefs.getLong("requestRateTim", System.currentTimeMillis() + oneMonth);
        soundOn = prefs.getBoolean("soun", false);
    }

    static boolean saveSettings(Context ctx) {
        SharedPreferences prefs =
                ctx.getSharedPreferences("Bellatro_POKERHANDS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String tag = LanguageList.getLanguageTag(languageIndex);
        editor.putString("laco", tag);
        editor.putLong("requestRateTim", rateRequestTime);
        editor.putBoolean("soun", soundOn);
        // commit writes synchronously and returns whether it succeeded.
        return editor.commit();
    }
}
