/*
 * Fills PostListFragment's top slider from data.imagesSlider. For each entry, onResponse writes
 * the slide's blog id, title, url and image into fragment fields, builds a TextSliderView from
 * them and adds it to fragment.topSlider, which it then makes visible. The fragment fields are
 * overwritten on each entry, so after three slides they hold the third slide's values, while each
 * slide carries its own values in its Bundle. The error path only logs and hides the progress bar,
 * leaving contentFrame as it was.
 */
package app.browse;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import callbacks.CallbackDispatcher;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

public final class SliderResponseListener2 implements Response.Listener, Response.ErrorListener {

    public final PostListFragment fragment;

    public SliderResponseListener2(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse( VolleyError volleyError ) {
        String msg = "Volley Error 1: " + volleyError;
        Log.d( "MyTag", msg );
        Log.d( "MyTag", "Volley Error 2: " + volleyError );
        fragment.progressBar.setVisibility( View.INVISIBLE );
    }

    @Override
    public void onResponse( Object object ) {
        JSONObject response = (JSONObject) object;
        try {
            for (int i = 0; i < response.getJSONObject("data").getJSONArray("imagesSlider").length(); i++) {
                JSONObject jsonObj = response.getJSONObject("data").getJSONArray("imagesSlider").getJSONObject( i );
                String topSliderId = jsonObj.getString("id");

                fragment.blogId = jsonObj.getString("blog_id");
                fragment.blogTitle = jsonObj.getString("title");
                fragment.sliderUrl = jsonObj.getString("url");
                fragment.sliderImage = jsonObj.getString("image");

                // The stored image value is prefixed with ApiUrls.IMAGE_BASE_URL before it reaches
                // the slide. The field itself is updated, so it ends up holding the full string.
                fragment.sliderImage = ApiUrls.IMAGE_BASE_URL + fragment.sliderImage;

                TextSliderView item = new TextSliderView( fragment.i() );
                item.description(fragment.blogTitle);
                item.errorDisappear(true);
                item.image(fragment.sliderImage);
                item.setScaleType(BaseSliderView.ScaleType.Fit);
                // slide taps are handled by the shared dispatcher with this listener
                item.setOnSliderClickListener(new CallbackDispatcher(18, this));
                Bundle bundle = new Bundle();
                item.bundle(bundle);
                bundle.putString("sliderTitle", fragment.blogTitle);
                bundle.putString("blogId", fragment.blogId);
                bundle.putString("sliderUrl", fragment.sliderUrl);
                fragment.topSlider.addSlider(item);
                // These slider settings are applied again on every pass. When the array is empty
                // none of them run, and the slider keeps whatever visibility it had.
                fragment.topSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                fragment.topSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                fragment.topSlider.setIndicatorVisibility( PagerIndicator.IndicatorVisibility.Visible);
                // Sets 5000 milliseconds, five seconds, between automatic slide changes.
                fragment.topSlider.setDuration(5000);
                fragment.topSlider.setVisibility( View.VISIBLE );

            }
        } catch (JSONException e) {
            // A JSONException partway through the array leaves the earlier slides in place. The
            // log records both the exception and the whole reply.
            e.printStackTrace();
            Log.d( "MyTag", "Volley Catch Error: " + e );
            Log.d( "MyTag", "Volley Catch Error: " + response );
        }
        fragment.progressBar.setVisibility( View.INVISIBLE );
        fragment.contentFrame.setVisibility( View.INVISIBLE );
    }
}
