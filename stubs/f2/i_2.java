package f2;

/** Stand-in for the consent service's request parameters builder. */
public class i_2 {
    private boolean underAgeOfConsent;

    public i_2 b(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
        return this;
    }

    public j_2 a() {
        return new j_2(underAgeOfConsent);
    }
}
