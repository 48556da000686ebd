package app.listener;

import android.util.Log;

import com.lanreza.app.activity.MainActivity;
import com.google.android.gms.internal.ads.u21;

/**
 * Load callback for MainActivity's interstitial ad.
 */
public final class MainInterstitialAdCallback extends u21 {
    public final MainActivity activity;

    public MainInterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void l(j4.j_2 adError) {
        Log.d("MyTag", "loadAdError: " + adError.toString());
        this.activity.interstitialAd = null;
    }

    @Override
    public final void m(Object obj) {
        t4.a_2 ad = (t4.a_2) obj;
        this.activity.interstitialAd = ad;
        Log.d("MyTag", "AdMob InterstitialAd Initialization Completed.");
    }
}
