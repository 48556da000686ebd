/*
 * Shows one downloadable file and the actions around it. onCreate binds the views, then consults
 * app-wide settings in AppController to decide whether to load a horizontal ad list and a banner
 * ad. When a fileId extra is present, it also posts two requests, one for the file's details and
 * one for its reviews. Every request goes through AppController's Volley queue, and each listener
 * is handed this activity, so the public fields here are where replies can be stored. showReviews
 * depends on reviewCount, which this class never assigns. The toolbar menu opens the reviews, a
 * report form or a share sheet built from fileUrl, or closes the screen.
 */
package com.lanreza.app.activity;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CardAdapter;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import config.AppConfig;

import app.compat.ClickHandler;
import app.compat.BaseActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;
import java.util.Locale;

import app.listener.BannerAdListener;
import app.listener.FileDetailsErrorListener;
import app.listener.FileDetailsResponseListener;
import app.listener.FileDetailsReviewListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import session.BrowseSession;

public class FileDetailsActivity extends BaseActivity {
    public MaterialToolbar toolbar;
    public ProgressBar progressBar;
    public String fileId;
    public String showAds;
    public String userId;
    public String contentId;
    public String title, fileTitle, downloadUrl;
    public String fileImage;
    public String fileUrl;
    public String latestChangelog;
    public String aboutContent;
    public String downloads;
    public String versionName;
    public String downloadType;
    public String createdAt;
    public String updatedAt;
    public String categoryTypeTitle;

    public String categoryTitle;
    public String publisherName;

    public String volume;

    public String reviewCount;
    public TextView titleText;
    public TextView publisherText;
    public TextView downloadsText;
    public TextView volumeText;
    public TextView categoryText;
    public TextView categoryTypeText;
    public TextView aboutText;
    public TextView changelogText;
    public TextView versionText;
    public TextView downloadTypeText;
    public TextView createdAtText;
    public TextView updatedAtText;

    public TextView showReviewsText;
    public ImageView fileImageView;
    public MaterialCardView adCard;
    public MaterialButton downloadButton;
    public MaterialButton addReviewButton;
    public MaterialCardView addReviewCard;
    public RatingBar ratingBar;
    public RecyclerView adRecyclerView;
    public CardAdapter adAdapter;
    public TextInputEditText reviewDescriptionInput;
    public Space downloadSpace;
    public TextInputEditText reviewTitleInput;
    /**
     * Final list given to adAdapter, so it can only be changed in place.
     */
    public final ArrayList adItems = new ArrayList();
    public static final int screenMode = 0;



    /**
     * Creates a BrowseSession and fetches the fragment manager, then discards both. The
     * constructor sets no fields.
     */
    public FileDetailsActivity() {
        new BrowseSession();
        getSupportFragmentManager();
    }

    /* Open reviews page.. */
    public final void showReviews() {
        // Only the exact string "0" blocks opening. Any other count, numeric or not, or none yet,
        // opens ReviewActivity. Toast length 1 is LENGTH_LONG.
        if ("0".equals(this.reviewCount)) {
            Toast.makeText(getApplicationContext(), getString(R.string.txt_no_review_found), 1).show();
            return;
        }
        // ReviewActivity gets fileId under the key contentId and the title under theTitle.
        Intent intent = new Intent(this, ReviewActivity.class);
        intent.putExtra("contentId", this.fileId);
        intent.putExtra("theTitle", this.title);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_file_details);
        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));
        // The stored text size, default "16", is read and its value dropped, so it has no effect
        // on this screen.
        getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).getString("text_size", String.valueOf(16));

        this.progressBar = findViewById(R.id.progressBar);
        this.titleText = findViewById(R.id.tv_title);
        this.publisherText = findViewById(R.id.tv_publisher_name);
        this.downloadsText = findViewById(R.id.tv_downloads);
        this.volumeText = findViewById(R.id.tv_volume);

        this.categoryText = findViewById(R.id.tv_category);
        this.categoryTypeText = findViewById(R.id.tv_category_type_title);
        this.aboutText = findViewById(R.id.tv_about_content);
        this.changelogText = findViewById(R.id.tv_latest_changelog);
        this.versionText = findViewById(R.id.tv_version_name);
        this.downloadTypeText = findViewById(R.id.tv_download_type);
        this.createdAtText = findViewById(R.id.tv_created_at);
        this.updatedAtText = findViewById(R.id.tv_updated_at);

        this.fileImageView = findViewById(R.id.file_image);

        this.adCard = findViewById(R.id.cardViewAd);
        this.downloadButton = findViewById(R.id.btn_download);
        this.downloadSpace = findViewById(R.id.downSpace);
        // adStatus is compared with equals below, so it must be non-null by the time onCreate
        // runs.
        this.showAds = ((AppController) getApplication()).adStatus;

        this.addReviewCard = findViewById(R.id.cardViewAddReview);
        this.reviewTitleInput = findViewById(R.id.tf_review_title);
        this.reviewDescriptionInput = findViewById(R.id.tf_review_description);
        this.showReviewsText = findViewById(R.id.tv_show_reviews);
        this.addReviewButton = findViewById(R.id.btn_add_review);
        this.ratingBar = findViewById(R.id.ratingBar);
        // userId keeps its default null when no user is logged in.
        if (((AppController) getApplication()).userId != null) {
            this.userId = ((AppController) getApplication()).userId;
        }

        /* Check if ads is enabled.. */
        if (this.showAds.equals("1")) {
            this.adRecyclerView = findViewById(R.id.recyclerViewAd);
            this.adRecyclerView.setHasFixedSize(true);
            this.adAdapter = new CardAdapter(this, this.adItems, 0);
            this.adItems.clear();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the ads scroll sideways.
            this.adRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            this.adRecyclerView.setAdapter(this.adAdapter);
            // ApiUtils is given the progress bar and View.VISIBLE, and returns the JSON object
            // that becomes the ads request body.
            JSONObject adsBody = util.ApiUtils.showProgressAndCreateJson(this.progressBar, View.VISIBLE);
            try {
                adsBody.put("api_id", "1");
                adsBody.put("api_key", "YOUR_API_KEY");
                adsBody.put("ad_type_id", 3);
                adsBody.put("ad_place_id", 13);
                adsBody.put("limit", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // In JsonObjectRequest the third argument is the success listener and the fourth the
            // error listener. Here FileDetailsReviewListener handles the reply and
            // FileDetailsErrorListener the failure, both in mode 2. The mode-1 instances below
            // swap these roles, so go by argument position, not by class name.
            FileDetailsReviewListener adsResponseListener = new FileDetailsReviewListener(this, 2);
            FileDetailsErrorListener adsErrorListener = new FileDetailsErrorListener(this, 2);
            AppController appController = AppController.getInstance();
                // With a non-null body Volley sends this as a POST to adListUrl.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.adListUrl, adsBody, adsResponseListener, adsErrorListener);
                appController.addToRequestQueue(
                jsonObjectRequest);
        }

        /* Check if banner ad is enabled. */
        if (((AppController) getApplication()).bannerAdId != null) {
            // The banner view is built whenever a unit id exists, but its containers are made
            // visible only when bannerStatus is "1".
            FrameLayout frameLayout = findViewById(R.id.frmContainer);
            View bannerView = findViewById(R.id.bannerAdView);
            // The AdView is created in code and added to bannerView, which must be a
            // RelativeLayout for the cast to hold.
            BaseAdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(((AppController) getApplication()).bannerAdId);
            ((RelativeLayout) bannerView).addView(adView);
            if (((AppController) getApplication()).bannerStatus.equals("1")) {
                /* Show ad layouts.. */
                frameLayout.setVisibility(View.VISIBLE);
                bannerView.setVisibility(View.VISIBLE);
                this.downloadSpace.setVisibility(View.VISIBLE);

            }
            /* Load banner ad.. */
            new Handler().postDelayed(new app.tasks.DelayedTask(this, frameLayout, adView, 9), 3000);
            // The listener is set right after the post but long before the delay ends, so it is
            // attached before DelayedTask runs. It gets both containers and mode 0.
            adView.setAdListener(new BannerAdListener(this, frameLayout, bannerView, 0));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without a fileId extra no file or review request is sent, and title stays null,
            // which is then passed to setTitle.
            if (extras.containsKey("fileId")) {
                this.fileId = extras.getString("fileId");
                // contentId holds the same id; in this class only the report-abuse action reads
                // it.
                this.contentId = extras.getString("fileId");
                this.title = extras.getString("theTitle");
                this.fileImage = extras.getString("fileImage");
                // The share link is fileShareUrl, a slash and the id: base S with id 42 gives
                // S/42.
                this.fileUrl = AppConfig.fileShareUrl + "/" + this.fileId;

                JSONObject fileBody = util.ApiUtils.showProgressAndCreateJson(this.progressBar, View.VISIBLE);
                try {
                    fileBody.put("api_id", "1");
                    fileBody.put("api_key", "YOUR_API_KEY");
                    fileBody.put("id", this.fileId);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

                // Success goes to FileDetailsResponseListener and failure to
                // FileDetailsReviewListener in mode 1.
                FileDetailsResponseListener fileResponseListener = new FileDetailsResponseListener(this);
                FileDetailsReviewListener fileErrorListener = new FileDetailsReviewListener(this, 1);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.fileDetailsUrl, fileBody, fileResponseListener, fileErrorListener);
                // Each attempt may take 60000 ms. With Volley's default of one retry and backoff
                // multiplier 1, the retry's timeout grows to 60000 + 60000 × 1 = 120000 ms.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(jsonObjectRequest);

                // Unlike the two bodies above, this one is built without ApiUtils.showProgressAndCreateJson.
                JSONObject reviewsBody = new JSONObject();
                try {
                    reviewsBody.put("api_id", "1");
                    reviewsBody.put("api_key", "YOUR_API_KEY");
                    reviewsBody.put("id", this.fileId);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

                // The classes swap roles here: FileDetailsErrorListener in mode 1 gets the reviews
                // reply, and FileDetailsResponseListener gets the failure.
                FileDetailsErrorListener reviewsResponseListener = new FileDetailsErrorListener(this, 1);
                FileDetailsResponseListener reviewsErrorListener = new FileDetailsResponseListener(this);
                JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(AppConfig.fileReviewsUrl, reviewsBody, reviewsResponseListener, reviewsErrorListener);
                // Same timeout and retry rules as the details request.
                jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(jsonObjectRequest2);
            }
        }

        // ClickHandler in mode 2 receives this activity, so the review title, description and
        // rating fields bound above are reachable from it.
        this.addReviewButton.setOnClickListener(new ClickHandler(2, this));

        // The toolbar becomes the action bar only after the requests are queued. setTitle below
        // then puts title on it.
        setSupportActionBar((this.toolbar = findViewById(R.id.toolbar_file_details)));
        this.toolbar.setTitleTextColor(Color.WHITE);
        setTitle(this.title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /*  Create toolbar menu item.. */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_toolbar_file_details, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_toolbar_bookmark:
                // Bookmark does nothing here beyond falling through to super.
                break;
            case R.id.menu_toolbar_report_abuse:
                Intent intent = new Intent(this, ReportAbuseActivity.class);
                // The report form gets contentId, which equals fileId, together with the title.
                intent.putExtra("contentId", this.contentId);
                intent.putExtra("theTitle", this.title);
                startActivity(intent);
                break;
            case R.id.menu_toolbar_reviews:
                showReviews();
                break;
            case R.id.menu_toolbar_share:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.txt_share_file_description, this.title));
                // The link is appended straight after the formatted text. If no fileId was passed,
                // fileUrl is null and StringBuilder appends the word null.
                sb.append(this.fileUrl);
                String shareText = sb.toString();
                intent2.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                intent2.putExtra("android.intent.extra.TEXT", shareText);
                // createChooser makes the system show its app picker, titled Share via, even when
                // a default handler exists.
                startActivity(Intent.createChooser(intent2, "Share via"));
                break;
            // This id finishes the screen; like every case, it then falls through to super.
            case 16908332:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
