package app.browse;

import app.handlers.PolymorphicHandler;
import browse.GameSliderHolder;

/**
 * GameFragment's ListingResponseListener: kind 2 fills the top slider (a slide tap is
 * PolymorphicHandler's default slide branch with a GameSliderHolder as target), kind 1 the ad strip.
 */
public final class HomeDataListener extends ListingResponseListener {
    public HomeDataListener(GameFragment fragment, int kind) {
        super(kind, fragment.topSlider, fragment.i(), fragment.ads, fragment.adAdapter, fragment.adCard, fragment.progressBar, fragment.contentFrame);
        GameSliderHolder holder = new GameSliderHolder();
        holder.fragment = fragment;
        click = new PolymorphicHandler(19, holder);
        loaded = () -> {
            if (kind == 2) fragment.isSliderLoaded = true;
            else fragment.isAdLoaded = true;
        };
    }
}
