/*
 * Handles the first-page response for ResultFragment and its failures. On success it reads the
 * array named by fragment.fileType from "data", appends one FileItem per entry, moves lastId
 * forward, and shows an empty-state screen when the array is empty. On error it logs the failure
 * and shows a no-network empty-state screen. Both callbacks set fragment.isLoading to true so the
 * scroll listener can request the next page, and both hide the progress bar.
 */
package app.browse;

import android.widget.Toast;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lanreza.app.R;
import util.VolleyErrorLog;

import model.FileItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import util.ApiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response from the result list API.
 */
public final class ResultResponseListener implements Response.ErrorListener, Response.Listener {
    public final ResultFragment fragment;

    public ResultResponseListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logs the error under "MyTag" through VolleyErrorLog before touching the UI.
        VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

        fragment.progressBar.setVisibility(View.INVISIBLE);

        // Show empty state if no internet
        String text = fragment.q(R.string.txt_no_network);
        String detailText = fragment.q(R.string.txt_no_network_description);
        String buttonText = fragment.q(R.string.txt_try_again);

        // Arguments for EmptyStateFragment are the fragment's title, the no-network image name and
        // three localized strings; the no-data case below uses the same keys.
        Bundle args = new Bundle();
        args.putString("theTitle", fragment.title);
        args.putString("messageImage", "img_no_internet_satellite");
        args.putString("messageTitle", text);
        args.putString("messageDescription", detailText);
        args.putString("messageButton", buttonText);

        androidx.fragment.app.q_2 emptyStateFragment = new EmptyStateFragment();
        emptyStateFragment.L(args);

        // The empty state is passed to f, with mainActivityRelativeLayoutContainer, on a new a_2
        // built from the FragmentManager that m() returns.
        androidx.fragment.app.FragmentManager fragmentManager = fragment.m();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.f(R.id.mainActivityRelativeLayoutContainer, emptyStateFragment, null, 2);
        transaction.e(false);

        // Set true even on failure, so a later scroll can still start another request.
        fragment.isLoading = true;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Set before parsing, so paging is allowed again even if the JSON below turns out to be
        // malformed.
        fragment.isLoading = true;

        Log.d("MyTag", "Volley Response: " + jsonObject);

        try {
            JSONObject data = jsonObject.getJSONObject("data");
            // The array key is the fileType string taken from the fragment's arguments; a missing
            // "data" or a missing key throws JSONException and goes to the catch.
            JSONArray jsonArray = data.getJSONArray(fragment.fileType);

            // If the data is empty
            if (jsonArray.length() == 0) {
                String text = fragment.q(R.string.txt_no_data);
                String detailText = fragment.q(R.string.txt_no_data_description);
                String buttonText = fragment.q(R.string.txt_go_back);

                Bundle args = new Bundle();
                args.putString("theTitle", fragment.title);
                args.putString("messageImage", "img_no_data_found");
                args.putString("messageTitle", text);
                args.putString("messageDescription", detailText);
                args.putString("messageButton", buttonText);

                androidx.fragment.app.q_2 emptyStateFragment = new EmptyStateFragment();
                emptyStateFragment.L(args);

                androidx.fragment.app.FragmentManager fragmentManager = fragment.m();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.f(R.id.mainActivityRelativeLayoutContainer, emptyStateFragment, null, 2);
                transaction.e(false);
            }

            // Process each item in the response
            int length = jsonArray.length();
            // Each entry must have id, category_id, category_title, updated_at, title and image,
            // or getString throws and the rest of the page is skipped. Only id, title and image
            // are stored.
            for (int i = 0; i < jsonArray.length(); i++) {
                FileItem fileItem = new FileItem();
                JSONObject item = jsonArray.getJSONObject(i);

                fileItem.id = item.getString("id");
                String categoryId = item.getString("category_id");
                String categoryTitle = item.getString("category_title");
                String updatedAt = item.getString("updated_at");
                fileItem.title = item.getString("title");
                fileItem.image = item.getString("image");

                // Overwritten on each entry, so after the loop it holds the last entry's id:
                // entries 90, 89 and 88 leave "88".
                fragment.lastId = item.getString("id");

                fragment.items.add(fileItem);
                // The adapter is notified after every item rather than once per page.
                fragment.resultAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            String errorMessage = "Volley Catch Error: ";
            // Items added before the failing entry stay in the list, and the toast shows the
            // exception through ApiUtils.showErrorToast.
            ApiUtils.showErrorToast(errorMessage, e, fragment.i(), Toast.LENGTH_LONG);
        }

        // Runs after both a full parse and a caught failure.
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
