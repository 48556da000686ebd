/*
 * Handles one home-screen request per instance, chosen by kind. Kind 2 turns data.imagesSlider
 * into slides on the top slider. Any other kind appends data.ads to the ad list, refreshes its
 * adapter and shows the ad card. The loaded callback runs only after a successful parse, while the
 * progress bar and content frame are hidden on success, on a parse failure and on a network error.
 * The HomeFragment constructor wires the slide tap to PolymorphicHandler kind 16 with this object
 * as target. The package-private constructor leaves click and loaded for a subclass such as
 * HomeDataListener to set.
 */
package app.browse;

import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.RowAdapter;
import app.handlers.PolymorphicHandler;
import app.model.SliderItem;
import config.AppConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * HomeFragment's listener, and GameFragment's as HomeDataListener. As response listener, kind 2
 * fills the top slider from data.imagesSlider (a slide tap is click: PolymorphicHandler kind 16
 * with this as target on the home screen) and kind 1 the ad strip from data.ads, then marks it
 * loaded. As error listener (kinds 3 and 0) it hides the loading views.
 */
public class ListingResponseListener extends browse.HomeSliderHolder implements Response.Listener, Response.ErrorListener {
    public final int kind;
    /** The screen's parts, taken when the listener is built (after its section's adapter). */
    final SliderLayout slider;
    /**
     * The context the TextSliderView slides are created with.
     */
    final Context context;
    final ArrayList ads;
    final RowAdapter adAdapter;
    final View adCard, progressBar, contentFrame;
    /**
     * Not final, because it is set after the main constructor runs, either by the HomeFragment
     * constructor or by a subclass; kind 2 slides get whatever it holds when onResponse runs.
     */
    BaseSliderView.OnSliderClickListener click;
    /**
     * Defaults to a no-op so onResponse can always call it; subclasses replace it to record that
     * their section has loaded.
     */
    Runnable loaded = () -> { };

    public ListingResponseListener(HomeFragment fragment, int kind) {
        this(kind, fragment.topSlider, fragment.i(), fragment.adItems, fragment.adAdapter, fragment.adCard, fragment.progressBar, fragment.contentFrame);
        // fragment is inherited from browse.HomeSliderHolder, and it is set before click is built
        // around this object.
        this.fragment = fragment;
        click = new PolymorphicHandler(16, this);
    }

    ListingResponseListener(int kind, SliderLayout slider, Context context, ArrayList ads, RowAdapter adAdapter, View adCard, View progressBar, View contentFrame) {
        this.kind = kind;
        this.slider = slider;
        this.context = context;
        this.ads = ads;
        this.adAdapter = adAdapter;
        this.adCard = adCard;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
    }

    @Override
    public final void onResponse(Object obj) {
        // A response missing data or the kind's array, or an entry missing a key, throws
        // JSONException. The exception is only logged, so slides or ads added before the bad entry
        // stay and loaded does not run.
        try {
            if (kind == 2) {
                addSlides((JSONObject) obj, slider, context, click);
            } else {
                // Ads are appended to whatever the list already holds rather than replacing it.
                addAds((JSONObject) obj, ads);
                adAdapter.c();
                // The ad card is shown only after its items are added and the adapter refreshed; a
                // parse failure leaves it as it was.
                adCard.setVisibility(View.VISIBLE);
            }
            loaded.run();
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        // These lines sit after the try, so the loading views are hidden whether parsing succeeded
        // or failed.
        progressBar.setVisibility(View.INVISIBLE);
        contentFrame.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A network error only logs and hides the loading views, leaving the slider and the ad
        // card untouched.
        Log.d("MyTag", "Volley Error: " + error);
        progressBar.setVisibility(View.INVISIBLE);
        contentFrame.setVisibility(View.INVISIBLE);
    }

    /** One slide per data.imagesSlider entry; its bundle carries sliderTitle, blogId and sliderUrl to the tap. */
    static void addSlides(JSONObject response, SliderLayout slider, Context context, BaseSliderView.OnSliderClickListener click) throws JSONException {
        JSONArray slides = response.getJSONObject("data").getJSONArray("imagesSlider");
        for (int i = 0; i < slides.length(); i++) {
            JSONObject slide = slides.getJSONObject(i);
            // The bundle is attached to the slide below, so a click listener that receives the
            // slide can read sliderTitle, blogId and sliderUrl from it.
            Bundle bundle = new Bundle();
            bundle.putString("sliderTitle", slide.getString("title"));
            bundle.putString("blogId", slide.getString("blog_id"));
            bundle.putString("sliderUrl", slide.getString("url"));
            TextSliderView item = new TextSliderView(context);
            item.description(slide.getString("title"));
            // With errorDisappear set, a slide whose image fails to load disappears instead of
            // showing an error image.
            item.errorDisappear(true);
            // The slide image URL is imageBaseUrl followed directly by the entry's image string,
            // with no separator added.
            item.image(AppConfig.imageBaseUrl + slide.getString("image"));
            item.setScaleType(BaseSliderView.ScaleType.Fit);
            item.setOnSliderClickListener(click);
            item.bundle(bundle);
            slider.addSlider(item);
            // These settings are reapplied on every pass, so they take effect only when the array
            // has at least one entry; with an empty array the slider keeps its previous settings
            // and visibility.
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            // 5000 ms between automatic slide changes.
            slider.setDuration(5000);
            slider.setVisibility(View.VISIBLE);
        }
    }

    /** data.ads into list as ad items (id, title, image). */
    public static void addAds(JSONObject response, ArrayList list) throws JSONException {
        // Each ad becomes a SliderItem holding only id, title and image; a missing key throws and
        // ends the loop, keeping the ads already added.
        JSONArray ads = response.getJSONObject("data").getJSONArray("ads");
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            SliderItem item = new SliderItem();
            item.id = ad.getString("id");
            item.title = ad.getString("title");
            item.image = ad.getString("image");
            list.add(item);
        }
    }
}
