package f2;

import android.app.Activity;

/** Stand-in for the consent service's entry point: no consent form is ever needed. */
public class n_2 {
    public interface Dismissed {
        void a(k_2 error);
    }

    private static final h_2 information = new h_2();

    public static h_2 a(Activity activity) {
        return information;
    }

    public static void b(Activity activity, Dismissed dismissed) {
        dismissed.a(null);
    }
}
