/*
 * Handles the ad list answer for PostDetailsActivity. ListingResponseListener.addAds parses the
 * ads into the activity's adItems, the adapter is told to refresh, and the ad card is shown only
 * when at least one ad arrived.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanreza.app.activity.PostDetailsActivity;

import app.browse.ListingResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Fills PostDetailsActivity's ad strip from {"data":{"ads":[...]}}, as FileDetailsReviewListener does for files. */
public final class AdResponseListener implements Response.Listener<JSONObject> {
    public final PostDetailsActivity activity;

    public AdResponseListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            ListingResponseListener.addAds(response, this.activity.adItems);
            this.activity.adAdapter.c();
            // When the list is empty the card is left as it was; this line only ever makes it
            // visible.
            if (!this.activity.adItems.isEmpty()) this.activity.adCard.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(this.activity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // Runs after both success and a parse failure, so the progress bar and frame are hidden
        // however the answer went.
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.frameLayout.setVisibility(View.INVISIBLE);
    }
}
