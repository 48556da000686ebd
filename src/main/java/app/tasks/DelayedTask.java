package app.tasks;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

/** Loads the bottom banner of FileDetailsActivity (kind 9) or PostDetailsActivity (kind 10), posted 3 s after their start. */
public class DelayedTask implements Runnable {
    public final BaseAdView adView;

    public DelayedTask(Activity activity, FrameLayout frameLayout, BaseAdView adView, int kind) {
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
