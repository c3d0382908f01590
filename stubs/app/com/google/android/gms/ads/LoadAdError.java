package com.google.android.gms.ads;

/** Ads stand-in: why an ad could not be loaded. */
public class LoadAdError extends AdError {
}
