package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize (the SDK is not available). */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
