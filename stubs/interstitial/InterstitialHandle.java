package interstitial;

import android.app.Activity;

import ads.AdLoadRequest;

/**
 * Stand-in for the ads service's interstitial: loading hands the listener a handle at once;
 * showing only marks it shown.
 */
public class InterstitialHandle {
    public l0.m_2 callback;
    public boolean shown;

    public static void load(Activity activity, String adUnitId, AdLoadRequest request, w0.b_2 listener) {
        listener.b(new InterstitialHandle());
    }

    public void setCallback(l0.m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shown = true;
    }
}
