package com.google.android.ump;

/** Stand-in for the consent service's consent form; only its dismissal listener is used. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
