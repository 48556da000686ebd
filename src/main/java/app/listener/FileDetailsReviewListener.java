/*
 * Volley callback shared by two FileDetailsActivity requests, chosen by mode. Mode 0 handles the
 * reply to a submitted review, and any other mode reads the ads list into adItems. onResponse
 * passes both cases to handleResponse, which switches on mode again. After a successful submission
 * it clears the inputs and shows a dialog whose buttons use FileDetailsDialogClickListener modes 1
 * and 0. onErrorResponse shows a toast, logs, and resets the add-review button only in mode 0.
 */
package app.listener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanreza.app.R;
import com.lanreza.app.activity.FileDetailsActivity;

import app.model.SliderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FileDetailsReviewListener implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final FileDetailsActivity activity;

    public FileDetailsReviewListener(FileDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 handles a submitted review, any other mode fills the ads list
    public final void handleResponse(JSONObject response) {
        String showReviewsText;
        switch (this.mode) {
            case 0:
                try {
                    // The presence of a "data" object is the success test. A reply without it
                    // throws, and the raw response is shown in a toast instead of the dialog.
                    response.getJSONObject("data");
                    this.activity.reviewTitleInput.setText("");
                    this.activity.reviewDescriptionInput.setText("");
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
                    builder.setTitle(R.string.txt_add_review);
                    builder.setMessage(R.string.txt_your_review_has_been_submitted_and_will_be_displayed_after_admin_approval);
                    // The label uses reviewCount from the last details load, so it shows the count
                    // as it was then.
                    showReviewsText = this.activity.getBaseContext().getResources().getString(R.string.txt_show_reviews, this.activity.reviewCount);
                    FileDetailsDialogClickListener showReviewsListener = new FileDetailsDialogClickListener(this, 1);
                    builder.setPositiveButton(showReviewsText, showReviewsListener);
                    builder.setNegativeButton(R.string.txt_close, new FileDetailsDialogClickListener(this, 0));
                    builder.create();
                    builder.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "" + response, Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                }
                // Runs after both the dialog and a parse failure, so the review form can be
                // submitted again.
                this.activity.addReviewButton.setEnabled(true);
                this.activity.addReviewButton.setText(R.string.txt_add_review);
                this.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                try {
                    JSONArray adsArray = response.getJSONObject("data").getJSONArray("ads");
                    int adCount = adsArray.length();
                    // Each ad becomes a SliderItem holding id, title and image. Its description
                    // and url must exist but are not kept. If one entry fails, items added before
                    // it stay in adItems.
                    for (int i = 0; i < adsArray.length(); i++) {
                        SliderItem sliderItem = new SliderItem();
                        JSONObject adObject = adsArray.getJSONObject(i);
                        sliderItem.id = adObject.getString("id");
                        sliderItem.title = adObject.getString("title");
                        adObject.getString("description");
                        sliderItem.image = adObject.getString("image");
                        adObject.getString("url");
                        this.activity.adItems.add(sliderItem);
                        // The adapter refresh and visibility change run once per item. With an
                        // empty array, adCard keeps its previous visibility.
                        this.activity.adAdapter.c();
                        this.activity.adCard.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e2);
                    Toast.makeText(this.activity, "Volley Catch Error: " + e2, Toast.LENGTH_LONG).show();
                }
                // The progress bar is hidden whether or not the ads parsed.
                this.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Both branches do the same thing here, because handleResponse makes the mode decision.
        switch (this.mode) {
            case 0:
                handleResponse((JSONObject) obj);
                return;
            default:
                handleResponse((JSONObject) obj);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
        // Only the review submission (mode 0) reaches the add-review button. The ads request only
        // hides the progress bar.
        if (this.mode == 0) {
            this.activity.addReviewButton.setEnabled(true);
            this.activity.addReviewButton.setText(R.string.txt_add_review);
        }
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
