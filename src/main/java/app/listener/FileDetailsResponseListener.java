/*
 * Fills FileDetailsActivity from the file-details JSON. It reads data.totalReviews and the first
 * entry of data.fileDetails, stores the values on activity fields, and sets the text views. It
 * attaches FileDetailsClickListener mode 0 to the show-reviews text and mode 1 to the download
 * button, then loads the file image with Glide. A missing key throws JSONException, which skips
 * every later step but still hides the progress bar. A network error shows a toast and logs, and
 * does not change the progress bar.
 */
package app.listener;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanreza.app.R;
import com.lanreza.app.activity.FileDetailsActivity;

import config.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileDetailsResponseListener implements Response.Listener, Response.ErrorListener {
    public final FileDetailsActivity activity;

    public FileDetailsResponseListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            JSONObject data = response.getJSONObject("data");
            // Only index 0 of fileDetails is used. An empty array throws JSONException, so nothing
            // below is set.
            JSONObject details = data.getJSONArray("fileDetails").getJSONObject(0);
            // totalReviews is kept as a string and used as the format argument of
            // txt_show_reviews. FileDetailsReviewListener reuses reviewCount for its dialog button
            // label.
            this.activity.reviewCount = data.getString("totalReviews");
            this.activity.showReviewsText.setText(this.activity.getBaseContext().getResources().getString(R.string.txt_show_reviews, this.activity.reviewCount));
            this.activity.showReviewsText.setOnClickListener(new FileDetailsClickListener(this, 0));
            // Keys read without being stored still must exist: a missing one makes getString throw
            // and stops the filling at that point.
            details.getString("user_id");
            details.getString("structure_id");
            details.getString("category_id");
            this.activity.categoryTitle = details.getString("category_title");
            this.activity.categoryTypeTitle = details.getString("category_type_title");
            // A type other than "Apps" or "Games" leaves categoryTypeText unchanged.
            if (this.activity.categoryTypeTitle.equals("Apps")) {
                this.activity.categoryTypeText.setText(this.activity.getResources().getString(R.string.txt_app));
            }
            if (this.activity.categoryTypeTitle.equals("Games")) {
                this.activity.categoryTypeText.setText(this.activity.getResources().getString(R.string.txt_game));
            }
            details.getString("role_id");
            details.getString("images_gallery_id");
            this.activity.fileTitle = details.getString("title");
            details.getString("title_slug");
            this.activity.fileImage = details.getString("image");
            this.activity.downloadUrl = details.getString("download_url");
            this.activity.aboutContent = details.getString("about_content");
            details.getString("allow_comments");
            // Only the exact string "1" shows the add-review card. Any other value, such as "0",
            // hides it.
            if (details.getString("allow_reviews").equals("1")) {
                this.activity.addReviewCard.setVisibility(View.VISIBLE);
            } else {
                this.activity.addReviewCard.setVisibility(View.GONE);
            }
            details.getString("views");
            this.activity.downloads = details.getString("downloads");
            details.getString("special");
            details.getString("featured");
            this.activity.volume = details.getString("volume");
            details.getString("version_code");
            this.activity.versionName = details.getString("version_name");
            details.getString("system_requirements");
            details.getString("access_permissions");
            this.activity.latestChangelog = details.getString("latest_changelog");
            this.activity.publisherName = details.getString("publisher_name");
            details.getString("publisher_url");
            this.activity.downloadType = details.getString("download_type");
            this.activity.createdAt = details.getString("created_at");
            this.activity.updatedAt = details.getString("updated_at");
            // The download handler is attached only after every earlier key has parsed. After a
            // parse failure, the button has no handler from this listener.
            this.activity.downloadButton.setOnClickListener(new FileDetailsClickListener(this, 1));
            this.activity.titleText.setText(this.activity.fileTitle);
            this.activity.publisherText.setText(this.activity.publisherName);
            this.activity.downloadsText.setText(this.activity.downloads);
            this.activity.categoryText.setText(this.activity.categoryTitle);
            this.activity.volumeText.setText(this.activity.volume);
            this.activity.versionText.setText(this.activity.versionName);
            // "1" shows free and "2" shows paid. Any other value keeps downloadTypeText's previous text.
            if (this.activity.downloadType.equals("1")) {
                this.activity.downloadTypeText.setText(this.activity.getResources().getString(R.string.txt_free));
            }
            if (this.activity.downloadType.equals("2")) {
                this.activity.downloadTypeText.setText(this.activity.getResources().getString(R.string.txt_paid));
            }
            // Dates are formatted only on API 24 and later. On older devices the created and
            // updated text views keep their previous text.
            if (Build.VERSION.SDK_INT >= 24) {
                this.activity.createdAtText.setText(AppConfig.formatDate(this.activity.createdAt));
            }
            if (Build.VERSION.SDK_INT >= 24) {
                this.activity.updatedAtText.setText(AppConfig.formatDate(this.activity.updatedAt));
            }
            // Parsed twice: the first pass decodes escaped markup into text, and the second
            // renders it. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>", then a bold
            // "Hi".
            String aboutText = Html.fromHtml(this.activity.aboutContent).toString();
            this.activity.aboutText.setText(Html.fromHtml(aboutText));
            String changelogText = Html.fromHtml(this.activity.latestChangelog).toString();
            this.activity.changelogText.setText(Html.fromHtml(changelogText));
            // The URL is fileImagesUrl followed by the image name. The image is centre-cropped,
            // its corners are rounded with a radius of 32 px, and both the source and the
            // transformed result are cached on disk.
            Glide.with(this.activity).load(AppConfig.fileImagesUrl + this.activity.fileImage).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(32)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.activity.fileImageView);
        } catch (JSONException e) {
            // Logs the exception and the raw response. All steps after the failing key are
            // skipped.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }
        // Runs after success and after a parse failure, so the progress bar is hidden in both
        // cases.
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Shows a long toast with the error message and logs the error, but leaves the progress
        // bar as it is.
        Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
    }
}
