/*
 * Turns file lists from the home-screen requests into entries of the HomeFragment's lists, updates
 * its views, and reacts to failed requests. The mode given at construction picks the array and the
 * target: mode 0 reads data.allFiles into the latest-files list, and every other mode reads
 * data.specialFiles into the special-files list. One object implements both the success and the
 * error listener, so a single instance can serve both callbacks. The special-files path also sets
 * a loaded flag and shows the scroll view once all four of the fragment's loaded flags are true.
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

public final class FileResponseHandler implements Response.Listener, Response.ErrorListener {

    public final int mode;
    public final HomeFragment fragment;

    public FileResponseHandler(HomeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (mode) {
            case 0: {
                handleFiles((JSONObject) obj);
                break;
            }
            default: {
                handleFiles((JSONObject) obj);
                break;
            }
        }
    }

    public final void handleFiles(JSONObject response) {
        switch (mode) {
            case 0: {
                try {
                    // If "data" or "allFiles" is missing this throws at once, nothing is added,
                    // and the catch shows the error in a long toast.
                    JSONArray files = response.getJSONObject("data").getJSONArray("allFiles");
                    files.length();

                    for(int i = 0; i < files.length(); ++i) {
                        FileItem item = new FileItem();
                        JSONObject jsonObject = files.getJSONObject(i);
                        item.id = jsonObject.getString("id");
                        // getString throws when any key is absent, these three included, which
                        // stops the loop but leaves items added earlier in the list.
                        String categoryId = jsonObject.getString("category_id");
                        String categoryTitle = jsonObject.getString("category_title");
                        String updatedAt = jsonObject.getString("updated_at");
                        item.title = jsonObject.getString("title");
                        item.image = jsonObject.getString("image");
                        fragment.latestFilesItems.add(item);
                        // The adapter is notified once per added item, so a response of 20 files
                        // causes 20 refreshes.
                        fragment.latestFilesAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, fragment.i(), Toast.LENGTH_LONG);
                }

                // Runs after a successful parse and after a parse failure alike.
                fragment.progressBar.setVisibility(View.INVISIBLE);
                fragment.contentFrame.setVisibility(View.INVISIBLE);

                break;
            }
            default: {
                try {
                    JSONArray files = response.getJSONObject("data").getJSONArray("specialFiles");
                    files.length();

                    for(int i = 0; i < files.length(); ++i) {
                        FileItem item = new FileItem();
                        JSONObject jsonObject = files.getJSONObject(i);
                        item.id = jsonObject.getString("id");
                        String categoryId = jsonObject.getString("category_id");
                        String categoryTitle = jsonObject.getString("category_title");
                        String updatedAt = jsonObject.getString("updated_at");
                        item.title = jsonObject.getString("title");
                        item.image =  jsonObject.getString("image");
                        fragment.specialFilesItems.add(item);
                        fragment.specialFilesAdapter.notifyDataSetChanged();
                        // The flag is set inside the loop, so an empty specialFiles array leaves
                        // it unchanged and the scroll view is not revealed from here.
                        fragment.specialFilesLoaded = Boolean.valueOf(true);
                        // The non-short-circuit & evaluates all four flags; the scroll view is
                        // shown only when categories, special, featured and latest are all marked
                        // loaded.
                        if(fragment.categoriesLoaded.booleanValue() & fragment.specialFilesLoaded.booleanValue() & fragment.featuredFilesLoaded.booleanValue() & fragment.latestFilesLoaded.booleanValue()) {
                            fragment.scrollView.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, fragment.i(), Toast.LENGTH_LONG);
                }

                fragment.progressBar.setVisibility(View.INVISIBLE);
                fragment.contentFrame.setVisibility(View.INVISIBLE);

                break;
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Mode 1 logs through VolleyErrorLog and hides only the progress bar; every other mode, 0
        // included, also hides the content frame and logs the error itself before passing it on.
        switch (mode) {
            case 1: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                fragment.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                fragment.contentFrame.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + error);
                VolleyErrorLog.logMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
                break;
            }
        }


    }


}
