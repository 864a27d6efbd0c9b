package f2;

import android.app.Activity;

/**
 * Stand-in for the consent service's consent information: the request answers at once that no
 * form is needed, and ads may then be requested.
 */
public class h_2 {
    public interface Updated {
        void a();
    }

    public interface Failed {
        void a(k_2 error);
    }

    private boolean canRequestAds;

    public void a(Activity activity, j_2 params, Updated updated, Failed failed) {
        canRequestAds = true;
        updated.a();
    }

    public boolean b() {
        return canRequestAds;
    }
}
