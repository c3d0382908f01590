package com.google.android.gms.ads;

/** Ads stand-in (no ad service here): why an ad could not be loaded or shown. */
public class AdError {
}
