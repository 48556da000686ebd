package app.adrequest;

/** Stand-in for Google Mobile Ads' AdRequest.Builder (the SDK is not available). */
public class AdRequestBuilder {
    public AdRequestBuilder(int kind) { }
}
