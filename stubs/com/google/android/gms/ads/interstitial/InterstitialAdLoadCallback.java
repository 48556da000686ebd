package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the SDK is not available). */
public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) { }

    public void onAdLoaded(InterstitialAd ad) { }
}
