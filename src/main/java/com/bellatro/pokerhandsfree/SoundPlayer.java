/*
 * Plays short sounds through one shared SoundPool that SoundLoader builds and fills on a
 * background thread. soundPool and loadedIds are static so that static calls can play, and every
 * method copies soundPool to a local first and skips its work while it is null.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.media.SoundPool;

final class SoundPlayer {
    /**
     * playSound selects sounds by these positions; 3 is the click.
     */
    final static int[] soundIds = {
            /*0*/   R.raw.ripple1,
            /*1*/   R.raw.wrong2,
            /*2*/   R.raw.cardshuffle,
            /*3*/   R.raw.click1,
            /*4*/   R.raw.drum2,
            /*5*/   R.raw.singlecard1,
    };

    /**
     * SoundPool sample ids, filled by SoundLoader in soundIds order.
     */
    final static int[] loadedIds = new int[soundIds.length];
    static SoundPool soundPool = null;

    static void playClick() {
        playSound(3, 1.0f);
    }

    private static void playSound(int index, float volume) {
        // When sound is off in settings, every call is silent.
        if (!Settings.soundOn) return;

        SoundPool sp = soundPool;
        if (sp != null)
            sp.play(loadedIds[index], volume, volume, 0, 0, 1.0f);
    }

    void release() {
        final SoundPool sp = soundPool;
        if (sp != null) {
            sp.release();
            // Setting the field to null makes later play, pause and resume calls skip the released
            // pool.
            soundPool = null;
        }
    }

    void pauseSounds() {
        final SoundPool sp = soundPool;
        if (sp != null)
            sp.autoPause();
    }

    void resumeSounds() {
        final SoundPool sp = soundPool;
        if (sp != null)
            sp.autoResume();
    }

    SoundPlayer(Activity activity) {
        // This launches a background thread to allow the UI thread to keep going while it is loading.
        new SoundLoader(this, activity).start();
    }
}
