package app.browse;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * SubCategoryFragment's sub-categories response (3-argument constructor): fills the sub-category
 * list (hidden when empty; when there are any, the no-data screen is not shown for an empty files
 * grid), then starts the files grid. The same merged name also serves two library roles: the
 * content-info holder built by PolymorphicHandler (5 arguments) and the video controller T().
 */
public final class SubCategoriesResponseListener implements Response.Listener {
    public SubCategoryFragment fragment;
    public View view;
    public String rvType;
    public Object a, b, c, binder;
    public int d, e;

    public SubCategoriesResponseListener(SubCategoryFragment fragment, View view, String rvType) {
        this.fragment = fragment;
        this.view = view;
        this.rvType = rvType;
    }

    public SubCategoriesResponseListener(Uri uri, ClipDescription description, Uri linkUri, int d, int e) {
        this.a = uri;
        this.b = description;
        this.c = linkUri;
        this.d = d;
        this.e = e;
    }

    public final void T(Object binder) {
        this.binder = binder;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            ListingItemListener.addCategories((JSONObject) obj, fragment.postList);
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        fragment.listAdapter.c();
        fragment.hasNoData = !fragment.postList.isEmpty();
        fragment.cardView.setVisibility(fragment.hasNoData ? View.VISIBLE : View.GONE);
        SubCategoryFragment.initGridView(fragment, view);
    }
}
