/*
 * Turns the "imagesSlider" array of a slider response into slides on the fragment's SliderLayout.
 * For each entry it writes blog_id, title, url and image into the fragment's fields, builds a
 * TextSliderView from them, attaches a Bundle with the same values and adds the slide to
 * fragment.slider. It then applies the transformer, indicator, duration and visibility. Both
 * callbacks hide the progress bar; only a response, including one that fails to parse, also hides
 * the content frame.
 */
package app.browse;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import util.VolleyErrorLog;

import callback.SliderClickCallback;
import config.ApiConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles image slider API responses.
 */
public final class SliderResponseListener implements Response.Listener, Response.ErrorListener {
    public final SliderFragment fragment;

    public SliderResponseListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        try {
            JSONArray sliderArray = jsonObject.getJSONObject("data").getJSONArray("imagesSlider");
            for (int i = 0; i < sliderArray.length(); i++) {
                JSONObject data = sliderArray.getJSONObject(i);
                String id = data.getString("id");

                // Assigning values to fragment variables
                int initialIndex1 = SliderFragment.initialIndex;
                // These fragment fields are overwritten on each pass, so after the loop they hold
                // the last slide's values.
                fragment.blogId = data.getString("blog_id");
                fragment.title = data.getString("title");
                fragment.url = data.getString("url");
                fragment.imageUrl = data.getString("image");

                // Plain string concatenation with no separator added: an image value "s1.jpg"
                // becomes ApiConfig.imageBaseUrl immediately followed by "s1.jpg".
                fragment.imageUrl = ApiConfig.imageBaseUrl + fragment.imageUrl;
                // Build the slider item
                TextSliderView sliderItem = new TextSliderView(fragment.i());
                sliderItem.description(fragment.title);
                sliderItem.errorDisappear(true);
                sliderItem.image(fragment.imageUrl);
                sliderItem.setScaleType(BaseSliderView.ScaleType.Fit);
                // The click callback is given 15 and this listener.
                sliderItem.setOnSliderClickListener(new SliderClickCallback(15, this));

                // Additional data for the slider item
                Bundle bundle = new Bundle();
                // Each slide keeps its own title, blog id and URL in this Bundle, because the
                // fragment fields change with every entry.
                bundle.putString("sliderTitle", fragment.title);
                bundle.putString("blogId", fragment.blogId);
                bundle.putString("sliderUrl", fragment.url);

                sliderItem.bundle(bundle);
                fragment.slider.addSlider(sliderItem);

                // Set transformer
                fragment.slider.setPresetTransformer(SliderLayout.Transformer.Default);
                fragment.slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                fragment.slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);

                // Set the auto transition time
                long autoTransitionDuration = 5000;
                // Duration in milliseconds: 5000 gives five seconds per slide.
                fragment.slider.setDuration(autoTransitionDuration);

                fragment.slider.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Slides added before a parse failure stay in the slider, and the whole response is
            // logged next to the exception.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + jsonObject);
        }

        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.contentFrame.setVisibility(View.INVISIBLE);
    }
}
