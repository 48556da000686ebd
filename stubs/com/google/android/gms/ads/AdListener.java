package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (the SDK is not available). */
public abstract class AdListener {
    public void onAdClosed() { }

    public void onAdFailedToLoad(LoadAdError error) { }

    public void onAdImpression() { }

    public void onAdLoaded() { }

    public void onAdOpened() { }

    public void onAdClicked() { }
}
