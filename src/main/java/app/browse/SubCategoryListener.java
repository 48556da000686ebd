/*
 * Drives the paging of a SubCategoryFragment's content. As a scroll listener it requests the next
 * 50 files when the user reaches the bottom, and as a Volley success listener it appends the
 * returned items to the fragment's lists. The type fixed at construction picks the response shape,
 * files for type 2 and posts for the rest, and only the default branch can show the no-data
 * screen. All branches reopen canLoadMore, record each item's id in lastId and hide the progress
 * bar. Scrolling, request and response therefore alternate through that shared flag.
 */
package app.browse;

import android.widget.Toast;
import android.view.View;
import android.os.Bundle;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import app.compat.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import model.FileItem;
import model.PostItem;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import util.ApiUtils;

public final class SubCategoryListener implements Response.Listener, NestedScrollView.OnScrollChangeListener {
    public final int type;
    public final SubCategoryFragment fragment;


    public SubCategoryListener(SubCategoryFragment subcategoryFragment, int type) {
        this.type = type;
        this.fragment = subcategoryFragment;
    }

    // 0 and the default case read posts, 2 reads files; the default case also shows the empty-state screen
    public final void handleResponse(JSONObject response) {
        switch (this.type) {
            case 0: {
                // Reopened first, before any parsing, so a response that fails to parse still
                // allows the next scroll request.
                this.fragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + this.fragment.categoryId);
                try {
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("posts");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PostItem postItem = new PostItem();
                        JSONObject item = jsonArray.getJSONObject(i);
                        postItem.id = item.getString("id");
                        postItem.title = item.getString("title");
                        postItem.image = item.getString("image");
                        postItem.categoryTitle = item.getString("category_title");
                        String createdAt = item.getString("created_at");
                        postItem.createdAt = AppConfig.formatDate(this.fragment.k(), createdAt);
                        postItem.views = item.getString("views");
                        // Each iteration overwrites lastId. After the loop it holds the id of the
                        // last post in the page, the value sent as last_id by the next scroll
                        // request.
                        this.fragment.lastId = item.getString("id");
                        this.fragment.postItems.add(postItem);
                        this.fragment.fileAdapter.c();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, this.fragment.i(), Toast.LENGTH_LONG);
                }
                // The bar is hidden after success and after a parse failure
                // alike.
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }

            case 2: {
                this.fragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + this.fragment.categoryId);
                try {
                    // Type 2 handles the page request from onScrollChange. Unlike the default
                    // branch it never shows the empty-state screen, so an empty later page just
                    // adds nothing.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("files");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileItem fileItem = new FileItem();
                        JSONObject item = jsonArray.getJSONObject(i);
                        fileItem.id = item.getString("id");
                        // These results are discarded, but each key must exist: a missing one
                        // throws and keeps only the items added before it.
                        item.getString("category_id");
                        item.getString("category_title");
                        item.getString("updated_at");
                        fileItem.title = item.getString("title");
                        fileItem.image = item.getString("image");
                        // Example: a page with ids 51 to 100 leaves lastId "100" for the next
                        // request.
                        this.fragment.lastId = item.getString("id");
                        this.fragment.fileItems.add(fileItem);
                        this.fragment.gridAdapter.c();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, this.fragment.i(), Toast.LENGTH_LONG);
                }
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }

            default: {
                this.fragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + this.fragment.categoryId);
                try {
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("posts");
                    // hasPosts is only ever set and nothing here clears it. The no-data screen can
                    // therefore appear only while no earlier response in this fragment carried
                    // posts.
                    if (jsonArray.length() > 0) {
                        this.fragment.hasPosts = true;
                    }
                    // With both flags false, the EmptyStateFragment is handed to a BackStackRecord
                    // for the main container before the loop, which then runs zero times for the
                    // empty array.
                    if (!this.fragment.hasNoData & !this.fragment.hasPosts) {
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
                        PostItem postItem = new PostItem();
                        JSONObject item = jsonArray.getJSONObject(i);
                        postItem.id = item.getString("id");
                        postItem.title = item.getString("title");
                        postItem.image = item.getString("image");
                        postItem.categoryTitle = item.getString("category_title");
                        String createdAt = item.getString("created_at");
                        postItem.createdAt = AppConfig.formatDate(this.fragment.k(), createdAt);
                        postItem.views = item.getString("views");
                        this.fragment.lastId = item.getString("id");
                        this.fragment.postItems.add(postItem);
                        this.fragment.fileAdapter.c();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, this.fragment.i(), Toast.LENGTH_LONG);
                }
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }


    @Override
    public final void onResponse(Object obj) {
        // Every case calls the same method; the type is acted on only inside handleResponse.
        switch (this.type) {
            case 0:
                this.handleResponse((JSONObject) obj);
                return;

            case 2:
                this.handleResponse((JSONObject) obj);
                return;

            default:
                this.handleResponse((JSONObject) obj);
                return;
        }
    }


    // loads the next page of files once the view is scrolled down to the bottom
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // All four conditions must hold: the scroll view has a last child, the move is downward,
        // the offset has reached that child's height minus the viewport height, and no request is
        // pending. Example: content 3000 px tall in a 1200 px viewport fires once scrollY reaches
        // 1800 while scrolling down; scrolling up never fires.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY > oldScrollY && scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && this.fragment.canLoadMore) {
            // Cleared before the request is built, so the stream of scroll events at the bottom
            // cannot queue duplicates. The success listener (type 2) and the error listener set it
            // back.
            this.fragment.canLoadMore = false;

            JSONObject params = ApiUtils.showProgressAndCreateJson(this.fragment.progressBar, View.VISIBLE);
            try {
                params.put("api_id", "1");
                params.put("api_key", "YOUR_API_KEY");
                params.put("category_id", this.fragment.categoryId);
                params.put("locale", SplashActivity.locale);
                // last_id is whatever value the most recently handled item left in lastId, or "0"
                // before any item arrived.
                params.put("last_id", this.fragment.lastId);
                params.put("limit", 50);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Success goes to a new listener of type 2, which appends to fileItems. Failure shows
            // the no-network screen and reopens paging.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.filesByCategoryUrl, params, new SubCategoryListener(this.fragment, 2), new SubCategoryErrorListener(this.fragment, 2));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }
    }
}
