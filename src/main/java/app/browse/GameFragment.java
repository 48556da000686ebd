/*
 * Builds a sectioned browse screen and starts all of its data loads in one pass. w inflates the
 * layout and titles the host from x. For each section (top slider, ads when enabled, categories,
 * then special, featured and latest files) it wires a RecyclerView or slider to a list field and
 * queues a Volley JsonObjectRequest on the AppController queue. Each request gets listener objects
 * built with this fragment and an integer, and the lists, views and adapters sit in public fields
 * of this fragment. The requests run independently, so their replies can arrive in any order after
 * w has returned.
 */
package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.CardAdapter;
import adapter.CategoryAdapter;
import adapter.FileAdapter;
import api.ApiUrls;
import com.android.volley.toolbox.JsonObjectRequest;
import util.ApiUtils;

public class GameFragment extends androidx.fragment.app.q_2 {

    public String title = "";

    /**
     * Both constants are 0. DEFAULT_TYPE is passed as the third argument to the ad CardAdapter.
     */
    public final static int DEFAULT_TYPE = 0, sliderState = 0;

    public MaterialCardView adCard;
    public String adStatus;

    public String sliderTitle, sliderImage, sliderUrl;
    public String blogId, blogTitle;

    public ProgressBar progressBar;
    public FrameLayout contentFrame;

    public SliderLayout topSlider;
    public NestedScrollView scrollView;

    /**
     * All five are assigned in w, but adRecyclerView is assigned only on the branch where adStatus
     * is "1".
     */
    public RecyclerView categoryRecyclerView, specialFilesRecyclerView, featuredFilesRecyclerView, latestFilesRecyclerView, adRecyclerView;
    public CategoryAdapter categoryAdapter;
    public FileAdapter specialFilesAdapter, featuredFilesAdapter, latestFilesAdapter;
    public CardAdapter adAdapter;

    public String topSliderId;

    /**
     * These lists are final, so every call to w hands its new adapters the same list objects. w
     * clears each list instead of replacing it, which drops items left from an earlier view before
     * the new requests are queued.
     */
    public final ArrayList categories = new ArrayList<>();
    public final ArrayList specialFiles = new ArrayList<>();
    public final ArrayList featuredFiles = new ArrayList<>();
    public final ArrayList latestFiles = new ArrayList<>();


    public Boolean isSliderLoaded = false;
    public Boolean isAdLoaded = false;
    public Boolean isCategoryLoaded = false;


    /**
     * Backs adAdapter. It is cleared only on the ads branch of w, so with ads off it is never
     * touched here.
     */
    public final ArrayList ads  = new ArrayList<>();




    public GameFragment() {
        new TreeMap<>();
    }


    /**
     * Runs each time the view is created and returns the inflated root at once. Every section
     * starts empty, and the progress bar and content frame start visible, because the content only
     * arrives later through the queued requests.
     */
    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false because the caller attaches the returned view. container only
        // supplies the layout params here.
        View view = inflater.inflate(R.layout.fragment_game, container, false);

        // requireNonNull makes a missing x fail right here with a NullPointerException rather than
        // later. The title is kept in a field, while keywords stays a local.
        title = Objects.requireNonNull(x).getString("theTitle");
        String keywords = x.getString("theKeywords");

        Objects.requireNonNull(i()).setTitle(title);

        SharedPreferences sharedPreferences =  i().getSharedPreferences("USER_SHARED",Context.MODE_PRIVATE);
        String rv_type = sharedPreferences.getString("rv_type", "rv_post_small_image_card");

        ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayoutHome);

        scrollView = view.findViewById(R.id.nestedScrollView);  scrollView.setVisibility( View.VISIBLE );
        contentFrame = view.findViewById(R.id.frameLayout);  contentFrame.setVisibility( View.VISIBLE );

        ///////////////////////////////////////

        progressBar = view.findViewById(R.id.progressBarFragmentHome);  progressBar.setVisibility( View.VISIBLE );


        topSlider = view.findViewById(R.id.topSliderLayout);
        // The slider is set to GONE rather than INVISIBLE, so it takes no space in the layout
        // until something makes it visible.
        topSlider.setVisibility(View.GONE);

        // The progress bar and content frame are set visible again before each request. The
        // repeated calls change nothing while they are already visible.
        progressBar.setVisibility( View.VISIBLE );
        contentFrame.setVisibility( View.VISIBLE );
        JSONObject sliderJsonParams = new JSONObject();
        try {
            // Every request body carries the same api_id and api_key pair, and the other keys
            // differ per section. limit is 6 here, 8 for ads and the string "10" for each file
            // list.
            sliderJsonParams.put( "api_id", "1" );
            sliderJsonParams.put( "api_key", "YOUR_API_KEY" );
            sliderJsonParams.put( "type_id", 1 );
            sliderJsonParams.put( "category_type_id", 2 );
            sliderJsonParams.put( "locale", SplashActivity.locale );
            sliderJsonParams.put( "limit", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HomeDataListener sliderObj = new HomeDataListener(this,2);
        HomeFilesListener sliderObj2 = new HomeFilesListener(this,2);
        // Volley's JsonObjectRequest sends a POST when the body is non-null. The third argument
        // receives the parsed JSONObject and the fourth any VolleyError; here a HomeDataListener
        // and a HomeFilesListener fill those two roles, both built with 2.
        JsonObjectRequest homeSliderJsonRequest = new JsonObjectRequest(ApiUrls.SLIDER_URL, sliderJsonParams, sliderObj, sliderObj2);
        AppController.getInstance().addToRequestQueue(homeSliderJsonRequest);


        // adStatus is read from the application object cast to AppController. It must be non-null
        // because equals is called on it. Only the exact string "1" enables the ad row, so "0", ""
        // or " 1" all skip the request and leave the ad views unassigned.
        adStatus = ((AppController)  i().getApplication()).adStatus;
        adCard = view.findViewById(R.id.cardViewAd);

        if (adStatus.equals("1")) {

            adRecyclerView = view.findViewById(R.id.recyclerViewAd);
            adRecyclerView.setHasFixedSize(true);  adAdapter = new CardAdapter(i(), ads, DEFAULT_TYPE);
            ads.clear();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the ads scroll sideways in a
            // single row. The three file rows below use the same constant.
            adRecyclerView.setLayoutManager(new LinearLayoutManager(i(), 0, false)); adRecyclerView.setAdapter(adAdapter);

            // Unlike the other sections, the ad body starts from
            // ApiUtils.showProgressAndCreateJson, which is given the progress bar and
            // View.VISIBLE, and not from a new JSONObject.
            JSONObject adJsonParams = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);
            try {
                adJsonParams.put("api_id", "1");
                adJsonParams.put("api_key", "YOUR_API_KEY");
                adJsonParams.put("ad_type_id", 3);
                adJsonParams.put("ad_place_id", 14);
                adJsonParams.put("limit", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The ad listeners are built with 1, where the slider pair used 2.
            HomeDataListener adObj1 = new HomeDataListener(this, 1);
            HomeFilesListener adObj2 = new HomeFilesListener(this, 1);
            JsonObjectRequest homeAdJsonRequest = new JsonObjectRequest(ApiUrls.AD_URL, adJsonParams, adObj1, adObj2);
            AppController.getInstance().addToRequestQueue(homeAdJsonRequest);
        }


        ///////////////////////////////////////

        categoryRecyclerView = view.findViewById(R.id.recyclerViewCategory);
        categoryRecyclerView.setHasFixedSize(true);
        categoryAdapter = new CategoryAdapter(i(), categories, "rv_category_grid_game");
        categories.clear();
        // Three columns, so for example 7 categories lay out as rows of 3, 3 and 1.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(i(), 3));
        categoryRecyclerView.setAdapter(categoryAdapter);

        progressBar.setVisibility( View.VISIBLE );
        contentFrame.setVisibility( View.VISIBLE );
        JSONObject categoryParams = new JSONObject();
        try {
            categoryParams.put( "api_id", "1" );
            categoryParams.put( "api_key", "YOUR_API_KEY");
            categoryParams.put( "locale", SplashActivity.locale);
            categoryParams.put( "parent_id", "0");
            // type_id is the string "2" here, while the slider body sends the integer 1 for
            // type_id and 2 for category_type_id.
            categoryParams.put( "type_id", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener classes are reused across sections with different pairings and integers.
        // Here a HomeContentListener built with 2 takes the response and a HomeDataListener built
        // with 3 takes the error. Each pair has to be read together with its own request.
        HomeContentListener responseListener = new HomeContentListener(this,2);
        HomeDataListener errorListener = new HomeDataListener(this,3);
        JsonObjectRequest categoryJsonRequest = new JsonObjectRequest(ApiUrls.CATEGORY_URL, categoryParams, responseListener, errorListener);
        AppController.getInstance().addToRequestQueue(categoryJsonRequest);

        ///////////////////////////////////////

        specialFilesRecyclerView = view.findViewById(R.id.recyclerViewSpecialFiles);
        specialFilesRecyclerView.setHasFixedSize(true);
        specialFilesAdapter = new FileAdapter(i(), specialFiles, "rv_file", 0);
        specialFiles.clear();
        specialFilesRecyclerView.setLayoutManager(new LinearLayoutManager(i(), 0, false));
        specialFilesRecyclerView.setAdapter(specialFilesAdapter);

        progressBar.setVisibility( View.VISIBLE );
        contentFrame.setVisibility( View.VISIBLE );
        JSONObject specialFilesParams = new JSONObject();
        try {
            specialFilesParams.put("api_id", "1");
            specialFilesParams.put("api_key", "YOUR_API_KEY");
            specialFilesParams.put("structure_id", "4");
            specialFilesParams.put("type_id", "2");
            // Only the special-files body sends a keyword key, and it is the empty string. All
            // three file bodies send last_id 0 and limit "10".
            specialFilesParams.put("keyword", "");
            specialFilesParams.put("locale", SplashActivity.locale);
            specialFilesParams.put("last_id", 0);
            specialFilesParams.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HomeFilesListener specialFiles1 = new HomeFilesListener(this, 3);
        HomeContentListener specialFiles2 = new HomeContentListener(this, 3);
        JsonObjectRequest prayerTop = new JsonObjectRequest(ApiUrls.SPECIAL_FILES_URL, specialFilesParams, specialFiles1, specialFiles2);
        AppController.getInstance().addToRequestQueue(prayerTop);

        ImageView specialFilesMoreImageView = view.findViewById(R.id.specialFilesMore);
        // The three More icons share HomeCategoryClickListener. They are told apart by the
        // integer: 0 for special, 1 for featured and 2 for latest files.
        specialFilesMoreImageView.setOnClickListener(new HomeCategoryClickListener(this,0));


        ///////////////////////////////////////

        featuredFilesRecyclerView = view.findViewById(R.id.recyclerViewFeaturedFiles);
        featuredFilesRecyclerView.setHasFixedSize(true);
        featuredFilesAdapter = new FileAdapter(i(), featuredFiles, "rv_file", 0);
        featuredFiles.clear();
        featuredFilesRecyclerView.setLayoutManager(new LinearLayoutManager(i(), 0, false));
        featuredFilesRecyclerView.setAdapter(featuredFilesAdapter);

        progressBar.setVisibility( View.VISIBLE );
        contentFrame.setVisibility( View.VISIBLE );
        JSONObject featuredFilesParams = new JSONObject();
        try {
            featuredFilesParams.put("api_id", "1");
            featuredFilesParams.put("api_key", "YOUR_API_KEY");
            featuredFilesParams.put("structure_id", "4");
            featuredFilesParams.put("type_id", "2");
            featuredFilesParams.put("locale", SplashActivity.locale);
            featuredFilesParams.put("last_id", 0);
            featuredFilesParams.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The featured and latest bodies use the same keys with no keyword. They differ only in
        // URL and in the listener pair.
        HomeContentListener featuredFiles1 = new HomeContentListener(this, 0);
        HomeDataListener featuredFiles2 = new HomeDataListener(this, 0);
        JsonObjectRequest featuredFilesJsonRequest = new JsonObjectRequest(ApiUrls.FEATURED_FILES_URL, featuredFilesParams, featuredFiles1, featuredFiles2);
        AppController.getInstance().addToRequestQueue(featuredFilesJsonRequest);

        ImageView featuredFilesMoreImageView = view.findViewById(R.id.featuredFilesMore);
        featuredFilesMoreImageView.setOnClickListener(new HomeCategoryClickListener(this,1));



        ///////////////////////////////////////

        latestFilesRecyclerView = view.findViewById(R.id.recyclerViewLatestFiles);
        latestFilesRecyclerView.setHasFixedSize(true);
        latestFilesAdapter = new FileAdapter(i(), latestFiles, "rv_file", 0);
        latestFiles.clear();
        latestFilesRecyclerView.setLayoutManager(new LinearLayoutManager(i(), 0, false));
        latestFilesRecyclerView.setAdapter(latestFilesAdapter);

        progressBar.setVisibility( View.VISIBLE );
        contentFrame.setVisibility( View.VISIBLE );
        JSONObject latestFilesJsonParams = new JSONObject();
        try {
            latestFilesJsonParams.put("api_id", "1");
            latestFilesJsonParams.put("api_key", "YOUR_API_KEY");
            latestFilesJsonParams.put("structure_id", "4");
            latestFilesJsonParams.put("type_id", "2");
            latestFilesJsonParams.put("locale", SplashActivity.locale);
            latestFilesJsonParams.put("last_id", 0);
            latestFilesJsonParams.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HomeFilesListener latestFilesObj1 = new HomeFilesListener(this, 0);
        // On this pair the response side is a HomeFilesListener built with 0, and the error side
        // is a HomeContentListener built with 1.
        HomeContentListener latestFilesObj2 = new HomeContentListener(this, 1);
        JsonObjectRequest latestJsonRequest = new JsonObjectRequest(ApiUrls.LATEST_FILES_URL, latestFilesJsonParams, latestFilesObj1, latestFilesObj2);
        AppController.getInstance().addToRequestQueue(latestJsonRequest);

        ImageView latestFilesMoreImageView = view.findViewById(R.id.latestFilesMore);
        latestFilesMoreImageView.setOnClickListener(new HomeCategoryClickListener(this,2));

        //////////////////////////

        return view;
    }









}
