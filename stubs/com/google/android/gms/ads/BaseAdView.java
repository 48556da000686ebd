package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' BaseAdView (the SDK is not available): a blank view. loadAd sends
 * nothing and calls the listener's onAdLoaded, or its onAdFailedToLoad while AdRequest.failLoads is
 * set; a tap calls its onAdClicked.
 */
public class BaseAdView extends FrameLayout implements View.OnClickListener {
    public AdSize adSize;
    public String adUnitId;
    public AdListener listener;

    public BaseAdView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (AdRequest.failLoads) {
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        } else {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onClick(View view) { listener.onAdClicked(); }
}
