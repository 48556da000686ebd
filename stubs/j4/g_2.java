package j4;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdView under its obfuscated name (see app.ads.BaseAdView). */
public class g_2 extends i_2 {
    public g_2(Context context) { super(context); }
}
