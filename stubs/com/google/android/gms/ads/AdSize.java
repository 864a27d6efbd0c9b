package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads service's adaptive banner size: it keeps the width asked for, in dp. */
public class AdSize {
    public final int width;

    AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
