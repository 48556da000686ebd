package browse;

import app.browse.HomeFragment;

/** The home slider's listener (app.browse.ListingResponseListener) as PolymorphicHandler's slide tap, kind 16, reads it. */
public class HomeSliderHolder {
    public HomeFragment fragment;
}
