/*
 * Shows the comments for one post. It reads the post id and title passed in, sets up the toolbar
 * and an empty list backed by commentItems, then posts one JSON request for the comments through
 * AppController's shared Volley queue. The card stays hidden and the progress bar visible when
 * onCreate ends. Both the success handler and the error handler are handed this activity, so its
 * public views and fields are reachable from them. The Up item only finishes the activity.
 */
package com.lanreza.app.activity;

import android.view.View;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CommentAdapter;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.google.android.material.card.MaterialCardView;

import config.AppConfig;

import app.compat.BaseActivity;
import app.compat.ResponseHandler;

import app.handlers.PolymorphicHandler;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity {
    /**
     * Final list handed to commentAdapter. Because the field can't be reassigned, its contents can
     * only change in place.
     */
    public final ArrayList commentItems = new ArrayList();
    public String postId;
    public RecyclerView commentRecyclerView;
    public String theTitle;
    public CommentAdapter commentAdapter;
    public MaterialCardView commentCard;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_comment);
        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are read only when postId is present. Otherwise postId and theTitle stay
            // null, and JSONObject.put with a null value leaves post_id out of the body.
            if (extras.containsKey("postId")) {
                this.postId = extras.getString("postId");
                this.theTitle = extras.getString("theTitle");
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.txt_comments));
        getSupportActionBar().setSubtitle(this.theTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.commentCard = findViewById(R.id.materialCardViewComment);
        // The card starts hidden and the progress bar shows while loading.
        this.commentCard.setVisibility(View.GONE);
        this.progressBar = findViewById(R.id.progressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.commentRecyclerView = findViewById(R.id.recyclerViewComment);
        this.commentRecyclerView.setHasFixedSize(true);
        // The adapter is built over commentItems, and the list is cleared before any request is
        // queued, so the view starts empty.
        this.commentAdapter = new CommentAdapter(this, this.commentItems, 0);
        this.commentItems.clear();
        this.commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.commentRecyclerView.setAdapter(this.commentAdapter);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("api_id", "1");
            requestBody.put("api_key", "YOUR_API_KEY");
            requestBody.put("post_id", this.postId);
            requestBody.put("reply_post_id", 0);
            requestBody.put("category_type_id", 3);
            requestBody.put("limit", 80);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseHandler errorHandler = new ResponseHandler(11, this);
        // Volley sends a JsonObjectRequest with a non-null body as a POST. PolymorphicHandler in
        // mode 12 gets the parsed reply, and ResponseHandler in mode 11 gets any failure.
        AppController.getInstance().addToRequestQueue(
            new JsonObjectRequest(AppConfig.commentsUrl, requestBody, new PolymorphicHandler(12, this), errorHandler));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id finishes the activity. Every item, this one included, is still passed
        // to super.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
