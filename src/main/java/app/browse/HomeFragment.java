/*
 * Builds a home screen of horizontal lists and starts the network requests that fill them. The
 * view method reads "theTitle" and "theKeywords" from the Bundle in x and sets the title. Then,
 * section by section, it binds a RecyclerView to an adapter over one of the public lists and
 * queues a Volley JsonObjectRequest through AppController. Five requests are always queued: the
 * home listing, categories, special files, featured files and latest files. A sixth, for ads, is
 * queued only when the application's adStatus is "1". Each listener object is built with this
 * fragment and an int, and the lists, adapters, views and flags are public fields within their
 * reach; Volley answers asynchronously, so responses can arrive in any order after the view is
 * returned.
 */
package app.browse;

import com.android.volley.toolbox.JsonObjectRequest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.TreeMap;

import adapter.CardAdapter;
import adapter.CategoryAdapter;
import adapter.FileAdapter;
import config.ApiConfig;
import util.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends androidx.fragment.app.q_2 {
    /**
     * Starts as "" and is replaced on each view creation by the "theTitle" value from the Bundle;
     * Bundle.getString gives null when that key is absent.
     */
    public String title = "";

    public MaterialCardView adCard;
    public RecyclerView adRecycler;
    /**
     * Backs categoryAdapter; because the field is final it keeps its contents across view
     * re-creations, which is why the view method clears it before requesting new categories.
     */
    public final ArrayList categoryItems = new ArrayList<>();
    /**
     * adStatus is copied from the AppController instance in the view method; the four slider
     * strings are not written anywhere in this file.
     */
    public String adStatus, sliderTitle, sliderBlogId, sliderUrl, sliderImage;
    /**
     * Boxed Booleans that all start false; no line in this file sets any of them to true.
     */
    public Boolean categoriesLoaded = false, specialFilesLoaded = false, featuredFilesLoaded = false, latestFilesLoaded = false;
    public CategoryAdapter categoryAdapter;
    /**
     * Each of the three file lists backs one FileAdapter and is cleared before its own request is
     * queued.
     */
    public final ArrayList specialFilesItems = new ArrayList<>();
    public final ArrayList featuredFilesItems = new ArrayList<>();
    public final ArrayList latestFilesItems = new ArrayList<>();
    public final ArrayList adItems = new ArrayList<>();
    public CardAdapter adAdapter;
    public SliderLayout topSlider;
    public ProgressBar progressBar;
    public RecyclerView categoryRecycler, specialFilesRecycler, featuredFilesRecycler, latestFilesRecycler;
    public FileAdapter specialFilesAdapter, featuredFilesAdapter, latestFilesAdapter;
    public NestedScrollView scrollView;
    public FrameLayout contentFrame;

    public HomeFragment() {
        new TreeMap<String, String>();
    }

    /**
     * Does all the set-up in one pass: view state first, then the home listing request, the
     * optional ad section, and the category, special, featured and latest sections, each of which
     * ends by queuing its request. The method returns the inflated view without waiting for any
     * response.
     */
    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_app, container, false);
        // Both keys are read with getString; keywords is not used anywhere else in this method.
        Bundle bundle = x;
        title = bundle.getString("theTitle");
        String keywords = bundle.getString("theKeywords");

        i().setTitle(title);

        // Reads "rv_type" from the private "USER_SHARED" preferences, falling back to
        // "rv_post_small_image_card" when it is unset; the value is not used later in this method.
        SharedPreferences sharedPreferences = i().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        String rv_type = sharedPreferences.getString("rv_type", "rv_post_small_image_card");

        ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayoutHome);

        scrollView = view.findViewById(R.id.nestedScrollView);
        // The scroll view, content frame and progress bar all start visible while the requests are
        // pending; later sections set the frame and bar visible again before building their
        // requests, which changes nothing.
        scrollView.setVisibility(View.VISIBLE);

        contentFrame = view.findViewById(R.id.frameLayout);
        contentFrame.setVisibility(View.VISIBLE);

        progressBar = view.findViewById(R.id.progressBarFragmentHome);
        progressBar.setVisibility(View.VISIBLE);

        topSlider = view.findViewById(R.id.topSliderLayout);
        // The top slider is hidden here, and nothing in this file makes it visible again.
        topSlider.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        // Home listing body: type_id and category_type_id 1, the shared SplashActivity.locale and
        // a limit of 6, all numeric except locale. JSONObject.put throws only for a null key or a
        // non-finite number, so the catch just prints the trace.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "YOUR_API_ID");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("type_id", 1);
            jsonObject.put("category_type_id", 1);
            jsonObject.put("locale", SplashActivity.locale);
            jsonObject.put("limit", 6);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        // Each listener class gets a different int per request here; ListingResponseListener takes
        // 2, 1, 3 and 0 in source order. The classes and order of the two listeners passed to
        // JsonObjectRequest also change between sections. When moving a section, keep its listener pair and
        // its ints together.
        ListingResponseListener listingResponseListener = new ListingResponseListener(this, 2);
        FileResponseHandler listingErrorListener = new FileResponseHandler(this, 2);
        // Posted to ApiConfig.homeUrl on AppController's shared queue, the same queue that every
        // request in this method uses.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConfig.homeUrl, jsonObject, listingResponseListener, listingErrorListener);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

        AppController app = (AppController) i().getApplication();
        adStatus = app.adStatus;
        // adCard is looked up whatever adStatus is, but no other line in this file uses it.
        adCard = view.findViewById(R.id.cardViewAd);

        // Only the exact string "1" builds and requests the ad list. For any other value
        // adRecycler and adAdapter stay null and no ads request is sent.
        if(adStatus.equals("1")) {
            adRecycler = view.findViewById(R.id.recyclerViewAd);
            adRecycler.setHasFixedSize(true);
            // CardAdapter is given the ad list and 0; the list is cleared right after, so items
            // kept in this final field from an earlier view are dropped before the new request.
            adAdapter = new CardAdapter(i(), adItems, 0);
            adItems.clear();

            adRecycler.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false));
            adRecycler.setAdapter(adAdapter);

            // The ad body starts from the JSONObject returned by
            // ApiUtils.showProgressAndCreateJson, called with the progress bar and View.VISIBLE.
            // It then gets ad_type_id 3, ad_place_id 13 and a limit of 8.
            JSONObject jsonObjectAd = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);
            try {
                jsonObjectAd.put("api_id", "YOUR_API_ID");
                jsonObjectAd.put("api_key", "YOUR_API_KEY");
                jsonObjectAd.put("ad_type_id", 3);
                jsonObjectAd.put("ad_place_id", 13);
                jsonObjectAd.put("limit", 8);
            } catch (JSONException err) {
                err.printStackTrace();
            }
            // The ads request uses ListingResponseListener and FileResponseHandler, both built
            // with 1.
            ListingResponseListener listingResponseListenerAd = new ListingResponseListener(this, 1);
            FileResponseHandler listingErrorListenerAd = new FileResponseHandler(this, 1);
            JsonObjectRequest jsonObjectRequestAd = new JsonObjectRequest(ApiConfig.adsUrl, jsonObjectAd, listingResponseListenerAd, listingErrorListenerAd);
            AppController.getInstance().addToRequestQueue(jsonObjectRequestAd);
        }

        categoryRecycler = view.findViewById(R.id.recyclerViewCategory);
        categoryRecycler.setHasFixedSize(true);
        // CategoryAdapter is given the "rv_category_app" layout key; as in every section here, its
        // list is cleared after the adapter is made.
        categoryAdapter = new CategoryAdapter(i(), categoryItems, "rv_category_app");
        categoryItems.clear();

        categoryRecycler.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(categoryAdapter);

        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        // Categories are requested with parent_id "0" and type_id "1", both sent as JSON strings,
        // unlike the numeric type_id of the home request.
        JSONObject jsonObjectCategory = new JSONObject();
        try {
            jsonObjectCategory.put("api_id", "YOUR_API_ID");
            jsonObjectCategory.put("api_key", "YOUR_API_KEY");
            jsonObjectCategory.put("locale", SplashActivity.locale);
            jsonObjectCategory.put("parent_id", "0");
            jsonObjectCategory.put("type_id", "1");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        ListingItemListener listingItemListenerCategory = new ListingItemListener(this, 2);
        ListingResponseListener listingResponseListenerCategory = new ListingResponseListener(this, 3);
        // Posted to ApiConfig.categoriesUrl with ListingItemListener(2) as the third argument and
        // ListingResponseListener(3) as the fourth.
        JsonObjectRequest jsonObjectRequestCategory = new JsonObjectRequest(ApiConfig.categoriesUrl, jsonObjectCategory, listingItemListenerCategory, listingResponseListenerCategory);
        AppController.getInstance().addToRequestQueue(jsonObjectRequestCategory);

        specialFilesRecycler = view.findViewById(R.id.recyclerViewSpecialFiles);
        specialFilesRecycler.setHasFixedSize(true);
        // Each of the three file sections uses the same FileAdapter set-up with "rv_file" and 0.
        // They differ only in list, recycler, URL, listener ints and "more" icon.
        specialFilesAdapter = new FileAdapter(i(), specialFilesItems, "rv_file", 0);
        specialFilesItems.clear();

        specialFilesRecycler.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false));
        specialFilesRecycler.setAdapter(specialFilesAdapter);

        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        // Special files send structure_id "4", type_id "1", an empty keyword, the locale, numeric
        // last_id 0 and limit as the string "10". The featured and latest bodies are the same
        // except that they have no keyword.
        JSONObject jsonObjectSpecialFiles = new JSONObject();
        try {
            jsonObjectSpecialFiles.put("api_id", "YOUR_API_ID");
            jsonObjectSpecialFiles.put("api_key", "YOUR_API_KEY");
            jsonObjectSpecialFiles.put("structure_id", "4");
            jsonObjectSpecialFiles.put("type_id", "1");
            jsonObjectSpecialFiles.put("keyword", "");
            jsonObjectSpecialFiles.put("locale", SplashActivity.locale);
            jsonObjectSpecialFiles.put("last_id", 0);
            jsonObjectSpecialFiles.put("limit", "10");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileResponseHandler listingErrorListenerSpecialFiles = new FileResponseHandler(this, 3);
        ListingItemListener listingItemListenerSpecialFiles = new ListingItemListener(this, 3);
        // Posted to ApiConfig.specialFilesUrl with FileResponseHandler(3) then
        // ListingItemListener(3).
        JsonObjectRequest jsonObjectRequestSpecialFiles = new JsonObjectRequest(ApiConfig.specialFilesUrl, jsonObjectSpecialFiles, listingErrorListenerSpecialFiles, listingItemListenerSpecialFiles);
        AppController.getInstance().addToRequestQueue(jsonObjectRequestSpecialFiles);

        ImageView specialFilesLinearLayoutMore = view.findViewById(R.id.specialFilesMore);
        // The three "more" icons get CategoryClickListener with 0, 1 and 2 for special, featured
        // and latest files in turn; keep each int with its icon when reordering sections.
        specialFilesLinearLayoutMore.setOnClickListener(new CategoryClickListener(this, 0));

        featuredFilesRecycler = view.findViewById(R.id.recyclerViewFeaturedFiles);
        featuredFilesRecycler.setHasFixedSize(true);
        featuredFilesAdapter = new FileAdapter(i(), featuredFilesItems, "rv_file", 0);
        featuredFilesItems.clear();

        featuredFilesRecycler.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false));
        featuredFilesRecycler.setAdapter(featuredFilesAdapter);

        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        JSONObject jsonObjectFeaturedFiles = new JSONObject();
        try {
            jsonObjectFeaturedFiles.put("api_id", "YOUR_API_ID");
            jsonObjectFeaturedFiles.put("api_key", "YOUR_API_KEY");
            jsonObjectFeaturedFiles.put("structure_id", "4");
            jsonObjectFeaturedFiles.put("type_id", "1");
            jsonObjectFeaturedFiles.put("locale", SplashActivity.locale);
            jsonObjectFeaturedFiles.put("last_id", 0);
            jsonObjectFeaturedFiles.put("limit", "10");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        ListingItemListener listingItemListenerFeaturedFiles = new ListingItemListener(this, 0);
        ListingResponseListener listingResponseListenerFeaturedFiles = new ListingResponseListener(this, 0);
        // Posted to ApiConfig.featuredFilesUrl with ListingItemListener(0) then
        // ListingResponseListener(0).
        JsonObjectRequest jsonObjectRequestFeaturedFiles = new JsonObjectRequest(ApiConfig.featuredFilesUrl, jsonObjectFeaturedFiles, listingItemListenerFeaturedFiles, listingResponseListenerFeaturedFiles);
        AppController.getInstance().addToRequestQueue(jsonObjectRequestFeaturedFiles);

        ImageView featuredFilesLinearLayoutMore = view.findViewById(R.id.featuredFilesMore);
        featuredFilesLinearLayoutMore.setOnClickListener(new CategoryClickListener(this, 1));

        latestFilesRecycler = view.findViewById(R.id.recyclerViewLatestFiles);
        latestFilesRecycler.setHasFixedSize(true);
        latestFilesAdapter = new FileAdapter(i(), latestFilesItems, "rv_file", 0);
        latestFilesItems.clear();

        latestFilesRecycler.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false));
        latestFilesRecycler.setAdapter(latestFilesAdapter);

        progressBar.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        JSONObject jsonObjectLatestFiles = new JSONObject();
        try {
            jsonObjectLatestFiles.put("api_id", "YOUR_API_ID");
            jsonObjectLatestFiles.put("api_key", "YOUR_API_KEY");
            jsonObjectLatestFiles.put("structure_id", "4");
            jsonObjectLatestFiles.put("type_id", "1");
            jsonObjectLatestFiles.put("locale", SplashActivity.locale);
            jsonObjectLatestFiles.put("last_id", 0);
            jsonObjectLatestFiles.put("limit", "10");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        FileResponseHandler listingErrorListenerLatestFiles = new FileResponseHandler(this, 0);
        ListingItemListener listingItemListenerLatestFiles = new ListingItemListener(this, 1);
        // Posted to ApiConfig.latestFilesUrl with FileResponseHandler(0) then
        // ListingItemListener(1).
        JsonObjectRequest jsonObjectRequestLatestFiles = new JsonObjectRequest(ApiConfig.latestFilesUrl, jsonObjectLatestFiles, listingErrorListenerLatestFiles, listingItemListenerLatestFiles);
        AppController.getInstance().addToRequestQueue(jsonObjectRequestLatestFiles);

        ImageView latestFilesLinearLayoutMore = view.findViewById(R.id.latestFilesMore);
        latestFilesLinearLayoutMore.setOnClickListener(new CategoryClickListener(this, 2));

        // Returned at once; the lists stay empty until their responses arrive.
        return view;
    }

    /**
     * Public static constant 0; no line in this file reads it.
     */
    public static final int sliderState = 0;
}
