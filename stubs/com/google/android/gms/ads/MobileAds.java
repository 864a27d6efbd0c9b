package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads service's entry point: no network, no ad content.
 * Initialisation completes at once and is reported to the listener.
 */
public class MobileAds {
    public static void a(Context context, r0.c_2 listener) {
        listener.a(new r0.b_2());
    }
}
