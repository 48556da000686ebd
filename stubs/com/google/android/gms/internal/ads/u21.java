package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the SDK is not available): l failed, m loaded. */
public abstract class u21 {
    public void l(j4.j_2 error) { }

    public void m(Object ad) { }
}
