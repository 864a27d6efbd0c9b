package f2;

/** Stand-in for the consent service's request parameters. */
public class j_2 {
    final boolean underAgeOfConsent;

    j_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }
}
