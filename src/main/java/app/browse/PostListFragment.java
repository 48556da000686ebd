/*
 * Builds the blog screen: a slider of blog slides above a list of posts, filled by two requests
 * queued together when the view is created. w inflates the layout, binds the views and the
 * adapter, then queues a slider request answered by SliderResponseListener2 and a posts request
 * answered by PostsResponseListener2. Neither request waits for the other, so the two answers can
 * arrive in either order. Each listener is given this fragment, so the public fields are what they
 * work on.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.PostAdapter;
import config.AppConfig;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * The blog screen (MainActivity's BlogFragment): the blog slider (SliderResponseListener2, a slide
 * tap is CallbackDispatcher 18) over the posts list (PostsResponseListener2). It also carries the
 * names the other listener pair reads (SliderFragment's slider, postItems, url, imageUrl), bound to
 * the same slider and list.
 */
public class PostListFragment extends androidx.fragment.app.q_2 {
    public static int initialIndex = 0;
    public String title, blogId, blogTitle, sliderUrl, sliderImage, url, imageUrl;
    /**
     * postItems is the same list object as posts, not a copy, so items added under either name
     * appear in the adapter.
     */
    public final ArrayList posts = new ArrayList<>(), postItems = posts;
    public PostAdapter postAdapter;
    public SliderLayout topSlider, slider;
    public ProgressBar progressBar;
    public FrameLayout contentFrame;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);
        title = x.getString("theTitle");
        i().setTitle(title);
        // topSlider and slider are one view, so code using either name drives the same slider.
        topSlider = slider = view.findViewById(R.id.topSliderLayout);
        progressBar = view.findViewById(R.id.progressBarFragmentBlog);
        contentFrame = view.findViewById(R.id.frameLayout);
        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);

        RecyclerView recycler = view.findViewById(R.id.recyclerViewPosts);
        postAdapter = new PostAdapter(i(), posts, i().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).getString("rv_type", "rv_post_small_image_card"));
        // The list is a field that outlives the view, so clearing it when the view is rebuilt
        // stops a second batch of posts from being appended after the old ones; the adapter keeps
        // its reference to the same list object.
        posts.clear();
        recycler.setLayoutManager(new LinearLayoutManager(i()));
        recycler.setAdapter(postAdapter);

        JSONObject sliderBody = new JSONObject();
        JSONObject postsBody = new JSONObject();
        try {
            sliderBody.put("api_id", "1");
            sliderBody.put("api_key", "YOUR_API_KEY");
            sliderBody.put("type_id", 1);
            // The home, games and blog sliders share one endpoint, and category_type_id 3 is the
            // value this blog screen sends to get its own slides.
            sliderBody.put("category_type_id", 3);
            sliderBody.put("locale", SplashActivity.locale);
            sliderBody.put("limit", 6);
            postsBody.put("api_id", "1");
            postsBody.put("api_key", "YOUR_API_KEY");
            postsBody.put("locale", SplashActivity.locale);
            postsBody.put("last_id", "0");
            // The slider request above asks for at most 6 slides; this posts request sends last_id
            // "0" and asks for at most 50 posts.
            postsBody.put("limit", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SliderResponseListener2 sliderListener = new SliderResponseListener2(this);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(AppConfig.sliderUrl, sliderBody, sliderListener, sliderListener));
        PostsResponseListener2 postsListener = new PostsResponseListener2(this);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(AppConfig.postsUrl, postsBody, postsListener, postsListener));
        return view;
    }
}
