/*
 * Turns a Volley reply for a post list into PostItem rows on PostListFragment. onResponse reads
 * data.posts, and if the array is empty it first adds an EmptyStateFragment over the main
 * container. It then appends one PostItem per entry to fragment.posts and calls postAdapter.c()
 * after each. Both callbacks end by setting the progress bar and content frame INVISIBLE, so the
 * spinner clears on success, on a parse failure and on a network error alike.
 */
package app.browse;

import android.widget.Toast;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.compat.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.lanreza.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import model.PostItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import util.ApiUtils;

/**
 * Implements both Volley roles, so one instance can serve as both the listener and the error
 * listener of a request.
 */
public final class PostsResponseListener2 implements Response.ErrorListener, Response.Listener {

    public final PostListFragment fragment;

    public PostsResponseListener2(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse( VolleyError volleyError ) {
        fragment.progressBar.setVisibility( View.INVISIBLE );
        fragment.contentFrame.setVisibility( View.INVISIBLE );

        String msg = "Volley Error 1: " + volleyError;
        Log.d( "MyTag", msg );
        Log.d( "MyTag", "Volley Error 2: " + volleyError );

    }

    @Override
    public void onResponse( Object object ) {
        // The raw Listener hands over an Object. A reply that is not a JSONObject throws
        // ClassCastException here, which is outside the try.
        JSONObject response = (JSONObject) object;
        try {
            JSONArray jsonArray = response.getJSONObject("data").getJSONArray("posts");
            // An empty array still falls through to the loop, which runs zero times, and then on
            // to the final hiding of the progress views.
            if (jsonArray.length() == 0) {

                String theTitle = fragment.getString(R.string.txt_no_data);
                String theDescription = fragment.getString(R.string.txt_no_data_description);
                String theButtonTitle = fragment.getString(R.string.txt_go_back);

                EmptyStateFragment searchEmptyStateFragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                // The empty screen keeps the list's title under "theTitle", the same key
                // GameFragment reads its own title from.
                bundle.putString("theTitle", fragment.title);
                bundle.putString("messageImage", "img_no_data_found");
                bundle.putString("messageTitle", theTitle);
                bundle.putString("messageDescription", theDescription);
                bundle.putString("messageButton", theButtonTitle);

                searchEmptyStateFragment.L(bundle);
                FragmentManager fm = fragment.m();
                BackStackRecord transaction = new BackStackRecord(fm);
                transaction.doAddOp(R.id.mainActivityRelativeLayoutContainer, searchEmptyStateFragment, null, 2);
                transaction.e(false);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                PostItem feedItem = new PostItem();
                JSONObject dataObj = jsonArray.getJSONObject(i);
                // Every field is read with getString, so a post missing any of these keys throws
                // JSONException. For example, if the third post lacks "views", the first two stay
                // added and the catch below logs the error and shows a toast.
                feedItem.id = dataObj.getString("id");
                feedItem.title = dataObj.getString("title");
                feedItem.image = dataObj.getString("image");
                feedItem.categoryTitle = dataObj.getString("category_title");
                // When k() is null, the server's created_at is stored unchanged. Otherwise it is
                // passed through ApiUrls.formatDate together with k().
                if (fragment.k() == null){
                    feedItem.createdAt = dataObj.getString("created_at");
                } else {
                    String rawDate = dataObj.getString("created_at");
                    String formattedDate = ApiUrls.formatDate(fragment.k(), rawDate);
                    feedItem.createdAt = formattedDate;
                }
                feedItem.views = dataObj.getString("views");
                fragment.posts.add(feedItem);
                fragment.postAdapter.c();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d( "MyTag", "Volley Catch Error: " + e );
            ApiUtils.showErrorToast("Volley Catch Error: ", e, fragment.i(), Toast.LENGTH_LONG);

        }
        fragment.progressBar.setVisibility( View.INVISIBLE );
        fragment.contentFrame.setVisibility( View.INVISIBLE );
    }
}
