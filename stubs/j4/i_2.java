package j4;

import android.content.Context;

/** Stand-in for Google Mobile Ads' BaseAdView under its obfuscated name (see app.ads.BaseAdView). */
public class i_2 extends app.ads.BaseAdView {
    public i_2(Context context) { super(context); }
}
