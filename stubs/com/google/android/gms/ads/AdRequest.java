package com.google.android.gms.ads;

/** Stand-in for an ad request of the ads service; it carries nothing. */
public class AdRequest {
    /** Stand-in for the ads service's request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
