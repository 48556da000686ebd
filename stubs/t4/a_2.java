package t4;

/** Stand-in for Google Mobile Ads' InterstitialAd under its obfuscated name (see app.interstitial.InterstitialAd). */
public class a_2 extends app.interstitial.InterstitialAd {
}
