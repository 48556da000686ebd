/*
 * Serves as both the success and the error listener for category file requests from
 * SubCategoryFragment. On a Volley error, every type logs the error and hides the progress bar. It
 * then hands an EmptyStateFragment carrying the no-network texts to a BackStackRecord for the main
 * container and sets canLoadMore back to true so a later scroll can retry. On success, onResponse
 * appends each file in data.files to the fragment's fileItems and records its id in lastId for the
 * next page request. It brings up a no-data EmptyStateFragment when no page has yet returned
 * files.
 */
package app.browse;

import android.widget.Toast;
import android.view.View;
import android.os.Bundle;
import android.util.Log;

import com.lanreza.app.R;
import util.VolleyErrorLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.compat.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import model.FileItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import util.ApiUtils;

/**
 * One class implements both Volley interfaces, so the same constructor call fits either listener
 * slot of a JsonObjectRequest.
 */
public final class SubCategoryErrorListener implements Response.ErrorListener, Response.Listener {
    public final int type;
    public final SubCategoryFragment fragment;


    public SubCategoryErrorListener(SubCategoryFragment subcategoryFragment, int type) {
        this.type = type;
        this.fragment = subcategoryFragment;
    }

    // shows the no-network screen and allows loading again
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Both branches are identical, so the type has no effect on error handling.
        switch (this.type) {
            case 0: {
                VolleyErrorLog.logMessage(volleyError, VolleyErrorLog.logError("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                String title = this.fragment.getString(R.string.txt_no_network);
                String description = this.fragment.getString(R.string.txt_no_network_description);
                String buttonText = this.fragment.getString(R.string.txt_try_again);
                Fragment emptyStateFragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", this.fragment.pageTitle);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", title);
                bundle.putString("messageDescription", description);
                bundle.putString("messageButton", buttonText);
                emptyStateFragment.setArguments(bundle);
                FragmentManager fragmentManager = this.fragment.m();
                BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                backStackRecord.f(R.id.mainActivityRelativeLayoutContainer, emptyStateFragment, null, 2);
                backStackRecord.e(false);
                // Resetting the flag reopens paging. The scroll listener clears it before each
                // request, and without this line a failed request would block every further page
                // load.
                this.fragment.canLoadMore = true;
                return;
            }

            default: {
                VolleyErrorLog.logMessage(volleyError, VolleyErrorLog.logError("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                String title = this.fragment.getString(R.string.txt_no_network);
                String description = this.fragment.getString(R.string.txt_no_network_description);
                String buttonText = this.fragment.getString(R.string.txt_try_again);
                Fragment emptyStateFragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", this.fragment.pageTitle);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", title);
                bundle.putString("messageDescription", description);
                bundle.putString("messageButton", buttonText);
                emptyStateFragment.setArguments(bundle);
                FragmentManager fragmentManager = this.fragment.m();
                BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                backStackRecord.f(R.id.mainActivityRelativeLayoutContainer, emptyStateFragment, null, 2);
                backStackRecord.e(false);
                this.fragment.canLoadMore = true;
                return;
            }
        }
    }


    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;

        // The flag is reopened before parsing, so even a malformed response lets the next scroll
        // try again.
        this.fragment.canLoadMore = true;

        Log.d("MyTag", "Volley Response: " + this.fragment.categoryId);
        try {
            JSONArray jsonArray = response.getJSONObject("data").getJSONArray("files");
            // hasFiles only ever moves from false to true here. Once any page has returned files,
            // a later empty page does not bring up the no-data screen.
            if (jsonArray.length() > 0) {
                this.fragment.hasFiles = true;
            }
            // Example: the first request returns an empty files array, hasFiles stays false and
            // hasNoData is false, so the no-data screen is shown. The loop below then runs zero
            // times. Both fields are Boolean objects unboxed in this test.
            if (!this.fragment.hasNoData & !this.fragment.hasFiles) {
                String title = this.fragment.getString(R.string.txt_no_data);
                String description = this.fragment.getString(R.string.txt_no_data_description);
                String buttonText = this.fragment.getString(R.string.txt_go_back);
                Fragment emptyStateFragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", this.fragment.pageTitle);
                bundle.putString("messageImage", "img_no_data_found");
                bundle.putString("messageTitle", title);
                bundle.putString("messageDescription", description);
                bundle.putString("messageButton", buttonText);
                emptyStateFragment.setArguments(bundle);
                FragmentManager fragmentManager = this.fragment.m();
                BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
                backStackRecord.f(R.id.mainActivityRelativeLayoutContainer, emptyStateFragment, null, 2);
                backStackRecord.e(false);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                FileItem fileItem = new FileItem();
                JSONObject item = jsonArray.getJSONObject(i);
                fileItem.id = item.getString("id");
                // The discarded reads still require these keys. A missing one throws JSONException
                // and ends the loop, keeping the items added before it.
                item.getString("category_id");
                item.getString("category_title");
                item.getString("updated_at");
                fileItem.title = item.getString("title");
                fileItem.image = item.getString("image");
                // lastId ends as the id of the last item in this page. For example, ids 41, 42, 43
                // leave "43", which the next scroll request sends as last_id.
                this.fragment.lastId = item.getString("id");
                this.fragment.fileItems.add(fileItem);
                this.fragment.gridAdapter.c();
            }
        } catch (JSONException e) {

            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            ApiUtils.showErrorToast("Volley Catch Error: ", e, this.fragment.i(), Toast.LENGTH_LONG);
        }
        // The progress bar is hidden on every path, including after the parse-failure toast.
        this.fragment.progressBar.setVisibility(View.INVISIBLE);

    }


}
