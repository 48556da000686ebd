package app.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not available; nothing goes to the
 * network). load hands the callback an ad at once, or an error while AdRequest.failLoads is set;
 * show displays nothing and only records that it was called.
 */
public class InterstitialAd {
    public boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, com.google.android.gms.internal.ads.u21 callback) {
        if (AdRequest.failLoads) {
            callback.l(new j4.j_2(3, "No fill."));
        } else {
            callback.m(new t4.a_2());
        }
    }

    public void show(Activity activity) { shown = true; }
}
