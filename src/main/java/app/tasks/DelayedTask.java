package app.tasks;

import android.app.Activity;
import android.widget.FrameLayout;

import app.adrequest.AdRequestBuilder;
import app.ads.AdRequest;
import app.ads.BaseAdView;

/** Loads the bottom banner of FileDetailsActivity (kind 9) or PostDetailsActivity (kind 10), posted 3 s after their start. */
public class DelayedTask implements Runnable {
    public final BaseAdView adView;

    public DelayedTask(Activity activity, FrameLayout frameLayout, BaseAdView adView, int kind) {
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.loadAd(new AdRequest(new AdRequestBuilder(1)));
    }
}
