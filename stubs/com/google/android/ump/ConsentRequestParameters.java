package com.google.android.ump;

/** Stand-in for the consent service's request parameters; the stand-in needs none of them. */
public class ConsentRequestParameters {
    /** Stand-in for the consent service's request parameters builder. */
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
