package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not available; nothing goes to the network).
 * failLoads is a test hook: while it is true, every banner and interstitial load fails.
 */
public class AdRequest {
    public static boolean failLoads;

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
