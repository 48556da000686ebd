package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdView (the SDK is not available); see BaseAdView. */
public class AdView extends BaseAdView {
    public AdView(Context context) { super(context); }
}
