/*
 * Fills PostDetailsActivity from the post-details JSON. It reads data.totalComments and the first
 * entry of data.postDetails, stores the values on activity fields, and routes the show-comments
 * click through ClickHandler mode 4. It loads the post image with Glide and renders the content as
 * HTML in a WebView. The WebView uses SplashActivity.textDirection and the activity's textSize. A
 * parse failure or a network error still ends with progressBar and frameLayout hidden.
 */
package app.listener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.lanreza.app.R;
import com.lanreza.app.activity.PostDetailsActivity;
import com.lanreza.app.activity.SplashActivity;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostDetailsResponseListener implements Response.Listener, Response.ErrorListener {
    public final PostDetailsActivity activity;

    public PostDetailsResponseListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            JSONObject data = response.getJSONObject("data");
            // Only the first postDetails entry is used. An empty array throws and skips every
            // later step.
            JSONObject details = data.getJSONArray("postDetails").getJSONObject(0);
            this.activity.commentCount = data.getString("totalComments");
            this.activity.showCommentsView.setText(this.activity.getBaseContext().getResources().getString(R.string.txt_show_comments, this.activity.commentCount));
            this.activity.showCommentsView.setOnClickListener(new app.compat.ClickHandler(4, this));
            // Keys map onto fields by the code, not by field name. postCategory holds "image",
            // postDate holds "post_contents", postViews holds "views", postImageUrl holds
            // "created_at", and postContent holds "category_title". The view updates below read
            // them with these meanings.
            this.activity.postTitle = details.getString("title");
            this.activity.postSlug = details.getString("title_slug");
            this.activity.postCategory = details.getString("image");
            this.activity.postDate = details.getString("post_contents");
            this.activity.postViews = details.getString("views");
            this.activity.postImageUrl = details.getString("created_at");
            this.activity.postContent = details.getString("category_title");
            // Keys read without being stored must still exist. A missing one throws and stops the
            // filling at that point.
            details.getString("first_name");
            details.getString("last_name");
            // Only the exact string "1" shows the add-comment card.
            if (details.getString("allow_comments").equals("1")) {
                this.activity.addCommentCard.setVisibility(View.VISIBLE);
            } else {
                this.activity.addCommentCard.setVisibility(View.GONE);
            }
            details.getString("url");
            details.getString("reference_title");
            details.getString("reference_url");
            this.activity.titleView.setText(this.activity.postTitle);
            // The image URL is postImagesUrl followed by the "image" value held in postCategory,
            // and all disk cache variants are kept.
            Glide.with(this.activity).load(AppConfig.postImagesUrl + this.activity.postCategory).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.activity.postImageView);
            this.activity.categoryView.setText(this.activity.postContent);
            // The date shown is the "created_at" value held in postImageUrl, formatted by
            // AppConfig.formatLocalizedDate with the base context.
            this.activity.dateView.setText(AppConfig.formatLocalizedDate(this.activity.getBaseContext(), this.activity.postImageUrl));
            this.activity.viewsView.setText(this.activity.postViews);
            // One Html.fromHtml pass turns escaped markup such as "&lt;p&gt;" into "<p>", which
            // the WebView then renders.
            String contentText = Html.fromHtml(this.activity.postDate).toString();
            // The WebView's default font size comes from the activity's textSize.
            this.activity.contentWebView.getSettings().setDefaultFontSize(Integer.valueOf(this.activity.textSize));
            // The wrapper sets both the html dir attribute and the CSS direction from
            // SplashActivity.textDirection. It also loads the bundled custom.ttf as the body font
            // and justifies the text. A null base URL and UTF-8 encoding are passed.
            this.activity.contentWebView.loadDataWithBaseURL(null, "<html dir='" + SplashActivity.textDirection + "'><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #424242; text-align:justify; direction:" + SplashActivity.textDirection + "; line-height:24px;}</style></head><body>" + contentText + "</body></html>", "text/html; charset=UTF-8", "utf-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }
        // Runs after success and after a parse failure, so the loading views are hidden in both
        // cases.
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.frameLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A network error only logs and hides the loading views, with no toast.
        StringBuilder sb = new StringBuilder("Volley Error 1: ");
        sb.append(volleyError);
        Log.d("MyTag", sb.toString());
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.frameLayout.setVisibility(View.INVISIBLE);
    }
}
