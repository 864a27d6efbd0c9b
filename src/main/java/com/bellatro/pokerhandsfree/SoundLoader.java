package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.media.SoundPool;

/**
 * Loads the clips off the UI thread. The pool is published first, so the play calls can see it
 * before every clip has finished loading.
 */
class SoundLoader extends Thread {
    final SoundPlayer owner;
    final Activity activity;

    @Override
    public void run() {
        // At most two sounds play at the same time.
        // Loads go through this reference, so a release that nulls the field cannot break them.
        final SoundPool pool = new SoundPool.Builder().setMaxStreams(2).build();
        SoundPlayer.soundPool = pool;
        for (int i = 0; i < SoundPlayer.soundIds.length; ++i) {
            SoundPlayer.loadedIds[i] = pool.load(activity, SoundPlayer.soundIds[i], 1);
        }
    }

    SoundLoader(SoundPlayer owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
}
