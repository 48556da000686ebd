package app.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not available; nothing goes to the network).
 * failLoads is a test hook: while it is true, every banner and interstitial load fails.
 */
public class AdRequest {
    public static boolean failLoads;

    public AdRequest(app.adrequest.AdRequestBuilder builder) { }
}
