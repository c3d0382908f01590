package com.google.firebase.analytics;

/** Firebase stand-in: analytics that records nothing. */
public final class FirebaseAnalytics {
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }
}
