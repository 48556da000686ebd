/*
 * Displays one post. onCreate shows a please-wait page in a WebView, then, when the Intent carries
 * a postId, sends a Volley request for that post's details with a long timeout. When the
 * application's ad status is "1", a second request feeds a horizontal CardAdapter list, and when a
 * banner id exists an AdMob banner is attached and a DelayedTask is posted. The response listeners
 * are given this activity, whose views and post fields are all public; nothing in this class
 * itself assigns postTitle, postSlug or commentCount. The toolbar menu shares the post, opens the
 * comments or shows a bookmark notice.
 */
package com.lanreza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CardAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import util.ApiUtils;

import app.compat.BaseActivity;
import app.compat.ClickHandler;
import config.AppConfig;
import app.listener.AdResponseListener;
import app.listener.BannerAdListener;
import app.listener.PostCommentResponseListener;
import app.listener.PostDetailsResponseListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;
import app.tasks.DelayedTask;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDetailsActivity extends BaseActivity {

    // Declare Variable
    public ProgressBar progressBar;

    /**
     * Only postId is set in this class; the other post fields stay null until assigned elsewhere,
     * and share and showComments read them as they are at click time.
     */
    public String postId;
    public String postTitle;
    public String postSlug;
    public String postCategory;
    public String postViews;
    public String postDate;
    public String postImageUrl;
    public String postContent;
    /**
     * Kept as the string read from preferences, and it must parse as an integer when the WebView
     * font size is set.
     */
    public String textSize;
    public String adsEnabled;
    public String commentCount;
    public FrameLayout frameLayout;

    public TextView titleView;
    public TextView categoryView;
    public TextView dateView;
    public TextView viewsView;
    public ImageView postImageView;
    public WebView contentWebView;

    public MaterialCardView adCard;
    public MaterialCardView addCommentCard;
    public RecyclerView adRecyclerView;
    public CardAdapter adAdapter;
    /**
     * Final, so the same list object is the one handed to the ad CardAdapter in onCreate.
     */
    public final ArrayList adItems = new ArrayList<>();

    public static final int DEFAULT_PAGE = 0;

    public TextInputEditText authorNameInput, authorEmailInput, commentInput;
    public MaterialButton addCommentButton;
    public TextView showCommentsView;
    //Other
    public Space downSpace;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);

        // Find Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));

        //Get text size
        SharedPreferences sharedPreferences = getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // Defaults to "16" when nothing is stored. A stored value that is not a whole number makes
        // Integer.valueOf below throw NumberFormatException, and onCreate fails.
        textSize = sharedPreferences.getString("text_size", String.valueOf(16));

        frameLayout = findViewById(R.id.frameLayout);
        frameLayout.setVisibility(View.VISIBLE);
        // Locate the progressbar
        progressBar = findViewById(R.id.progressBarPostDetails);
        progressBar.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.textViewPostDetailsTitle);
        categoryView = findViewById(R.id.textViewPostDetailsCategory);
        dateView = findViewById(R.id.textViewPostDetailsDate);
        viewsView = findViewById(R.id.textViewPostDetailsViews);
        postImageView = findViewById(R.id.imageViewPostDetailsImage);
        contentWebView = findViewById(R.id.webViewPostContents);

        adCard = findViewById(R.id.cardViewAd);
        addCommentCard = findViewById(R.id.cardViewAddComment);
        // Other
        downSpace = findViewById(R.id.downSpace);
        adsEnabled = ((AppController) getApplication()).adStatus;

        authorNameInput = findViewById(R.id.tf_author_name);
        authorEmailInput =  findViewById(R.id.tf_author_email);
        commentInput = findViewById(R.id.tf_comment);
        addCommentButton = findViewById(R.id.btn_add_comment);
        showCommentsView = findViewById(R.id.tv_show_comments);
        // A signed-in user gets the form prefilled; a null firstName or lastName shows up as the
        // text "null", for example "A" and null give "A null".
        if (((AppController) getApplication()).userId != null) {
            authorNameInput.setText( ((AppController) getApplication()).firstName + " " + ((AppController) getApplication()).lastName);
            authorEmailInput.setText(((AppController) getApplication()).userEmail );
        }

        contentWebView.getSettings().setDefaultFontSize(Integer.valueOf(textSize));
        // Page shown until the content arrives: the dir attribute and the CSS direction both take
        // SplashActivity.textDirection, and the body is the localized please-wait text.
        String defaultFontSize = "<html dir='" + SplashActivity.textDirection + "'><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}" +
                "body{font-family: MyFont;color: #424242; text-align:justify; direction:" + SplashActivity.textDirection + "; line-height:24px;}</style></head>" +
                "<body>" + getString(R.string.txt_please_wait) + "</body></html>";
        String mime = "text/html; charset=UTF-8";
        String encoding = "utf-8";
        // Both the base URL and the history URL are null; the page is passed as a string with a
        // UTF-8 mime type and encoding.
        contentWebView.loadDataWithBaseURL(null, defaultFontSize,
                mime, encoding, null);

        // Receive data from Intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without a postId extra no details request is sent, and nothing in this method hides
            // the progress bar made visible above.
            if (extras.containsKey("postId")) {
                // Get data via the key
                postId = extras.getString("postId");

                frameLayout.setVisibility(View.VISIBLE);

                // ApiUtils is called with the progress bar and VISIBLE and returns the JSONObject
                // that the request parameters go into.
                JSONObject jsonParams = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);
                try {
                    jsonParams.put("api_id", "1");
                    jsonParams.put("api_key", "YOUR_API_KEY");
                    jsonParams.put("id", postId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PostDetailsResponseListener responseListener = new PostDetailsResponseListener(PostDetailsActivity.this);
                PostCommentResponseListener errorListener = new PostCommentResponseListener(PostDetailsActivity.this);

                // Volley's four-argument JsonObjectRequest sends a POST when the body is non-null,
                // as here, with the JSON as that body.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.POST_DETAILS_URL, jsonParams, responseListener, errorListener);
                // The 60000 ms initial timeout, with Volley's default retry count and backoff
                // multiplier, keeps a slow details call from being cut off at the 2500 ms default
                // that the ad request below keeps.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(jsonObjectRequest);
            }
        }
        // Only the exact string "1" enables the ad strip, and adsEnabled must be non-null.
        if (adsEnabled.equals("1")) {
            adRecyclerView = findViewById(R.id.recyclerViewAd);
            adRecyclerView.setHasFixedSize(true);
            adAdapter = new CardAdapter(this, adItems, 0);
            adItems.clear();
            // Horizontal and not reversed, so the ad cards scroll sideways from the start edge.
            adRecyclerView.setLayoutManager(new LinearLayoutManager(
                    this, LinearLayoutManager.HORIZONTAL, false));
            adRecyclerView.setAdapter(adAdapter);
            frameLayout.setVisibility(View.VISIBLE);

            JSONObject jsonParams = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);
            try {
                jsonParams.put("api_id", "1");
                jsonParams.put("api_key", "YOUR_API_KEY");
                jsonParams.put("ad_type_id", 3);
                jsonParams.put("ad_place_id", 15);
                jsonParams.put("limit", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdResponseListener responseListener = new AdResponseListener(PostDetailsActivity.this);
            PostDetailsResponseListener errorListener = new PostDetailsResponseListener(PostDetailsActivity.this);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.ADS_URL, jsonParams, responseListener, errorListener);
            // Uses Volley's default retry policy, unlike the details request.
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }

        addCommentButton.setOnClickListener(new ClickHandler(3, this));
        //AdMob
        if (((AppController) getApplication()).bannerAdId != null) {
            FrameLayout adContainerView = findViewById(R.id.frmContainer);
            RelativeLayout layout = findViewById(R.id.bannerAdView);
            // Create an AdView and set the ad unit ID on it.
            BaseAdView bottomAdView = new AdView(this);
            bottomAdView.setAdSize(AdSize.BANNER);
            String admobBannerId = ((AppController) getApplication()).bannerAdId;
            bottomAdView.setAdUnitId(admobBannerId);

            layout.addView(bottomAdView);

            if (((AppController) getApplication()).bannerStatus.equals("1")) {
                adContainerView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                downSpace.setVisibility(View.VISIBLE);
            }

            Handler handler = new Handler();
            // A Handler created with no Looper argument binds to the thread running onCreate, so
            // the DelayedTask runs there 3000 ms later with the container, the banner and the
            // value 10.
            handler.postDelayed(new DelayedTask(this, adContainerView, bottomAdView, 10), 3000);

            bottomAdView.setAdListener(new BannerAdListener(this,
                    adContainerView, layout, 1));
        }
    }

    /**
     * Only the exact string "0" counts as having no comments. Any other value, even an empty one,
     * or none before the post details arrive, opens CommentActivity.
     */
    public final void showComments() {
        if ("0".equals(commentCount) ) {
            Toast.makeText(getApplicationContext(), getString(R.string.txt_no_comment_found), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("theTitle", postTitle);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_details, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_post_share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = postTitle;
            // The link is SITE_URL followed directly by the id, a slash and the slug: title
            // "Hello", id "42" and slug "hello-world" give "Hello", a blank line, then SITE_URL +
            // "42/hello-world". A null title or slug appears as the text "null".
            String shareBody = shareSub + "\n\n" + AppConfig.SITE_URL + postId + "/" + postSlug;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser shows a chooser titled "Share via" even when the user has set a
            // default app.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (item.getItemId() == R.id.action_post_bookmark) {
            // Bookmarking only shows a short notice; nothing is stored.
            Toast.makeText(getApplicationContext(), "Bookmark soon", Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.action_show_comments) {
            showComments();
        } else {
            // Any other item only echoes its own title in a toast.
            Toast.makeText(getApplicationContext(), item.getTitle(),
                    Toast.LENGTH_SHORT).show();
        }
        // Returns the superclass result for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }
}
