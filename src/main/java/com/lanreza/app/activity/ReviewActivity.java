/*
 * Lists the reviews of one piece of content. onCreate reads contentId and the title from the
 * Intent, sets up a vertical list with CardAdapter, hides the review card, shows the progress bar,
 * then sends a Volley POST to REVIEWS_URL. Success goes to PolymorphicHandler and errors go to
 * ResponseHandler, both given this activity; nothing in this class reveals the card or hides the
 * progress bar afterwards. The toolbar's up arrow finishes the activity.
 */
package com.lanreza.app.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CardAdapter;
import app.compat.BaseActivity;
import app.compat.ResponseHandler;
import config.AppConfig;
import app.handlers.PolymorphicHandler;
import com.android.volley.toolbox.JsonObjectRequest;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewActivity extends BaseActivity {
    public ProgressBar progressBar;

    public MaterialCardView reviewCard;
    public RecyclerView reviewRecyclerView;
    public CardAdapter reviewAdapter;
    public final ArrayList reviewItems = new ArrayList<>();

    public String reviewTitle;
    public String contentId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));

        // Receive data from Intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // theTitle is read only when contentId is present. Otherwise both stay null, the
            // toolbar gets no subtitle, and the request below is still sent.
            if (extras.containsKey("contentId")) {
                // Get data via the key
                contentId = extras.getString("contentId");
                reviewTitle = extras.getString("theTitle");
            }
        }

        // Find Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.txt_reviews));
        getSupportActionBar().setSubtitle(reviewTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        reviewCard = findViewById(R.id.materialCardViewReview);
        // GONE, so the card takes no layout space until something makes it visible.
        reviewCard.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        reviewRecyclerView = findViewById(R.id.recyclerViewReview);
        reviewRecyclerView.setHasFixedSize(true);
        reviewAdapter = new CardAdapter(this, reviewItems, 2);
        reviewItems.clear();
        // Vertical and not reversed, so reviews stack top to bottom in the order the adapter holds
        // them.
        reviewRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        reviewRecyclerView.setAdapter(reviewAdapter);

        // This is a plain JSONObject, unlike PostDetailsActivity, which builds its parameters
        // through ApiUtils.showProgressAndCreateJson.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("api_id", "1");
            jsonParams.put("api_key", "YOUR_API_KEY");
            // With a null contentId, org.json's put removes the key, so the request then goes out
            // without any content_id field.
            jsonParams.put("content_id", contentId);
            jsonParams.put("reply_content_id", 0);
            jsonParams.put("limit", 80);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PolymorphicHandler responseListener = new PolymorphicHandler(15, this);
        ResponseHandler errorListener = new ResponseHandler(13, this);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.REVIEWS_URL, jsonParams, responseListener, errorListener);
        // The request is queued on the application-wide Volley queue, so it can still complete
        // after the activity has finished and call back into it.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
