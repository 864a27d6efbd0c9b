package com.bellatro.pokerhandsfree;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

abstract class LocaleHelper {
    /**
     * The device's locale, read from the context's resource configuration before the app changes
     * it.
     */
    static Locale defaultLocale(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        // Configuration.getLocales exists from API 24. Older releases have the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return cfg.getLocales().get(0);
        return cfg.locale;
    }
}
