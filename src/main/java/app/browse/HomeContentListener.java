package app.browse;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorListener;
import network.ResponseListener;
import network.VolleyError;

/**
 * GameFragment's twin of ListingItemListener: kind 2 fills the categories grid, kind 0 the
 * featured strip; as error listener (kinds 3 and 1) it hides the loading views.
 */
public final class HomeContentListener implements ResponseListener, ErrorListener {
    public final int kind;
    public final GameFragment fragment;

    public HomeContentListener(GameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (kind == 2) {
                ListingItemListener.addCategories((JSONObject) obj, fragment.categories);
                fragment.categoryAdapter.c();
                fragment.isCategoryLoaded = true;
            } else {
                ListingItemListener.addFiles((JSONObject) obj, "featuredFiles", fragment.featuredFiles);
                fragment.featuredFilesAdapter.c();
            }
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.contentFrame.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error: " + error);
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.contentFrame.setVisibility(View.INVISIBLE);
    }
}
