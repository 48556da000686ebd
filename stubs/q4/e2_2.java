package q4;

/** Stand-in for a Google Mobile Ads internal (the ad view's delegate: video controller c, ad manager i); the SDK is not available. */
public class e2_2 {
    public app.browse.SubCategoriesResponseListener c;
    public i0_2 i;
}
