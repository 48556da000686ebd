package callback;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.q_2;

import com.lanreza.app.activity.PostDetailsActivity;

import app.browse.SliderResponseListener;
import app.browse.SliderResponseListener2;

/**
 * A tap on a blog slide; the target is the slider's listener, SliderResponseListener (kind 15) or
 * SliderResponseListener2 (kind 18). Blog id "0" opens the slide's url in a browser, any other id
 * opens that post.
 */
public class SliderClickCallback implements BaseSliderView.OnSliderClickListener {
    public final int kind;
    public final Object target;

    public SliderClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSliderClick(BaseSliderView event) {
        q_2 fragment = kind == 15 ? ((SliderResponseListener) target).fragment : ((SliderResponseListener2) target).fragment;
        String blogId = event.getBundle().getString("blogId");
        fragment.startActivity(blogId.equals("0") ? new Intent(Intent.ACTION_VIEW, Uri.parse(event.getBundle().getString("sliderUrl")))
                : new Intent(fragment.i(), PostDetailsActivity.class).putExtra("postId", blogId));
    }
}
