package w0;

/** Stand-in for the ads service's interstitial load callback. */
public abstract class b_2 {
    public void a(l0.n_2 error) {
    }

    public void b(Object ad) {
    }
}
