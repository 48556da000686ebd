package app.browse;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.handlers.PolymorphicHandler;
import network.ErrorListener;
import network.ResponseListener;
import network.VolleyError;

/**
 * GameFragment's twin of ListingResponseListener: kind 2 fills the top slider (a slide tap is
 * PolymorphicHandler's default slide branch with this as target), kind 1 the ad strip; as error
 * listener (kinds 3 and 0) it hides the loading views.
 */
public final class HomeDataListener extends browse.GameSliderHolder implements ResponseListener, ErrorListener {
    public final int kind;

    public HomeDataListener(GameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (kind == 2) {
                ListingResponseListener.addSlides((JSONObject) obj, fragment.topSlider, fragment.i(), new PolymorphicHandler(19, this));
                fragment.isSliderLoaded = true;
            } else {
                ListingResponseListener.addAds((JSONObject) obj, fragment.ads);
                fragment.adAdapter.c();
                fragment.adCard.setVisibility(View.VISIBLE);
                fragment.isAdLoaded = true;
            }
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.contentFrame.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error: " + error);
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.contentFrame.setVisibility(View.INVISIBLE);
    }
}
