/*
 * Receives the Volley JSON responses and errors for two home-screen file lists and writes them
 * into shared fields of a GameFragment. The type fixed at construction selects the work: type 0
 * fills latestFiles from data.allFiles, and any other type fills specialFiles from
 * data.specialFiles. Each branch calls the matching adapter's c() after each added item. The
 * special branch also sets isCategoryLoaded and shows the scroll view once the slider, ad and
 * category flags are all true. Both success paths end by hiding the progress bar and content
 * frame, whether parsing succeeded or failed.
 */
package app.browse;

import android.widget.Toast;
import android.util.Log;
import android.view.View;

import util.VolleyErrorLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.FileItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import util.ApiUtils;

public final class HomeFilesListener implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final GameFragment fragment;


    public HomeFilesListener(GameFragment gameFragment, int type) {
        this.type = type;
        this.fragment = gameFragment;
    }

    // 0 reads the latest files, otherwise the special files
    public final void handleResponse(JSONObject response) {
        switch (this.type) {
            case 0:
                try {
                    // A missing data object or allFiles array throws JSONException before anything
                    // is added, leaving the list untouched; the catch then logs and shows a long
                    // toast.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("allFiles");
                    jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileItem fileItem = new FileItem();
                        JSONObject item = jsonArray.getJSONObject(i);
                        fileItem.id = item.getString("id");
                        // These results are discarded, but each getString still throws if its key
                        // is absent. An item lacking category_id, category_title or updated_at
                        // therefore stops the loop there, and items already added stay in the
                        // list.
                        item.getString("category_id");
                        item.getString("category_title");
                        item.getString("updated_at");
                        fileItem.title = item.getString("title");
                        fileItem.image = item.getString("image");
                        this.fragment.latestFiles.add(fileItem);
                        this.fragment.latestFilesAdapter.c();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, this.fragment.i(), Toast.LENGTH_LONG);
                }
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                this.fragment.contentFrame.setVisibility(View.INVISIBLE);
                return;

            default:
                try {
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("specialFiles");
                    jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileItem fileItem = new FileItem();
                        JSONObject item = jsonArray.getJSONObject(i);
                        fileItem.id = item.getString("id");
                        item.getString("category_id");
                        item.getString("category_title");
                        item.getString("updated_at");
                        fileItem.title = item.getString("title");
                        fileItem.image = item.getString("image");
                        this.fragment.specialFiles.add(fileItem);
                        this.fragment.specialFilesAdapter.c();
                        // The flag is set inside the loop, so an empty specialFiles array leaves
                        // it unchanged and this branch cannot reveal the scroll view.
                        this.fragment.isCategoryLoaded = true;
                        // Non-short-circuit & on these booleans evaluates all three flags; the
                        // result matches &&.
                        if (this.fragment.isSliderLoaded & this.fragment.isAdLoaded & this.fragment.isCategoryLoaded) {
                            this.fragment.scrollView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, this.fragment.i(), Toast.LENGTH_LONG);
                }
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                this.fragment.contentFrame.setVisibility(View.INVISIBLE);
                return;
        }
    }


    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            // Type 1 passes the error to VolleyErrorLog and hides only the progress bar. Every
            // other type also hides the content frame and logs the two messages separately.
            case 1:
                VolleyErrorLog.logMessage(volleyError, VolleyErrorLog.logError("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                this.fragment.contentFrame.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                VolleyErrorLog.logMessage(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
        }
    }



    @Override
    public final void onResponse(Object obj) {
        // Both branches call the same handler; the type is acted on only inside handleResponse.
        switch (this.type) {
            case 0:
                this.handleResponse((JSONObject) obj);
                return;

            default:
                this.handleResponse((JSONObject) obj);
                return;
        }
    }
}
