package f2;

/** Stand-in for the consent service's request parameters builder. */
public class i_2 {
    public i_2 b(boolean underAgeOfConsent) {
        return this;
    }

    public j_2 a() {
        return new j_2();
    }
}
