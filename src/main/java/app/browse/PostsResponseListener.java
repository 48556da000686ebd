package app.browse;

import android.widget.Toast;
import android.util.Log;
import android.view.View;

import util.VolleyErrorLog;

import config.ApiConfig;
import model.PostItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import util.ApiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the SliderFragment post list from data.posts. Both the error and success paths hide
 * progressBar and contentFrame.
 */
public final class PostsResponseListener implements Response.ErrorListener, Response.Listener {
    public final SliderFragment fragment;

    // Constructor to initialize the final field
    public PostsResponseListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles error responses from the API.
     * @param error Error object containing the error details.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.contentFrame.setVisibility(View.INVISIBLE);

        Log.d("MyTag", "Volley Error 1: " + error);
        VolleyErrorLog.logMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
    }

    /**
     * Handles successful responses from the API.
     * @param response JSONObject containing the API response.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        try {
            JSONArray posts = jsonObject.getJSONObject("data").getJSONArray("posts");
            posts.length(); // Get the number of items

            for (int i = 0; i < posts.length(); i++) {
                // Initialize PostItem object
                PostItem postItem = new PostItem();

                JSONObject postObject = posts.getJSONObject(i);
                postItem.id = postObject.getString("id");
                postItem.title = postObject.getString("title");
                postItem.image = postObject.getString("image");
                // A missing key in any post throws and ends the loop, and posts already added stay
                // listed.
                postItem.categoryTitle = postObject.getString("category_title");

                // Process created_at date if the context is available
                String date = (fragment.k() != null)
                    ? ApiConfig.formatDate(fragment.k(), postObject.getString("created_at"))
                    : postObject.getString("created_at");

                postItem.createdAt = date;
                postItem.views = postObject.getString("views");

                // Add post item to the fragment's list and notify the adapter
                fragment.postItems.add(postItem);
                // Nothing here clears postItems, so each response is appended to what is already
                // listed.
                fragment.postAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            String errorMessage = "Volley Catch Error: ";
            ApiUtils.showErrorToast(errorMessage, e, fragment.i(), Toast.LENGTH_LONG);
        }

        fragment.progressBar.setVisibility(View.INVISIBLE);
        // Hidden after success and after parse failures alike.
        fragment.contentFrame.setVisibility(View.INVISIBLE);
    }
}
