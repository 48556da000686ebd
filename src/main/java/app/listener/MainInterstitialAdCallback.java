/*
 * Stores the interstitial ad on MainActivity.interstitialAd when it loads, and sets that field to
 * null when a load fails. The field therefore holds a ready ad only after a successful load, and
 * no ad from an earlier load is kept after a later failure.
 */
package app.listener;

import android.util.Log;

import com.lanreza.app.activity.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class MainInterstitialAdCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainInterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("MyTag", "loadAdError: " + adError.toString());
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        Log.d("MyTag", "AdMob InterstitialAd Initialization Completed.");
    }
}
