package com.google.android.gms.ads;

/** Ads stand-in: a request for an ad; it carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
