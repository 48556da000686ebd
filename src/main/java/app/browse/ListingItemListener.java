package app.browse;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Category;
import model.FileItem;
import network.ErrorListener;
import network.ResponseListener;
import network.VolleyError;

/**
 * HomeFragment's listener. As response listener, kind 2 fills the categories strip from
 * data.categories and kind 0 the featured strip from data.featuredFiles. As error listener (kinds
 * 3 and 1) it hides the loading views.
 */
public final class ListingItemListener implements ResponseListener, ErrorListener {
    public final int kind;
    public final HomeFragment fragment;

    public ListingItemListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (kind == 2) {
                addCategories((JSONObject) obj, fragment.categoryItems);
                fragment.categoryAdapter.c();
                fragment.categoriesLoaded = true;
            } else {
                addFiles((JSONObject) obj, "featuredFiles", fragment.featuredFilesItems);
                fragment.featuredFilesAdapter.c();
                fragment.featuredFilesLoaded = true;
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

    /** data.categories into list (every key read, color only checked). */
    public static void addCategories(JSONObject response, ArrayList list) throws JSONException {
        JSONArray categories = response.getJSONObject("data").getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject object = categories.getJSONObject(i);
            Category category = new Category();
            category.id = object.getString("id");
            category.parentId = object.getString("parent_id");
            category.typeId = object.getString("type_id");
            category.title = object.getString("title");
            category.image = object.getString("image");
            object.getString("color");
            list.add(category);
        }
    }

    /** data[key] into list as files (id, title, image; the other file keys only checked). */
    static void addFiles(JSONObject response, String key, ArrayList list) throws JSONException {
        JSONArray files = response.getJSONObject("data").getJSONArray(key);
        for (int i = 0; i < files.length(); i++) {
            JSONObject object = files.getJSONObject(i);
            FileItem file = new FileItem();
            file.id = object.getString("id");
            object.getString("category_id");
            object.getString("category_title");
            object.getString("updated_at");
            file.title = object.getString("title");
            file.image = object.getString("image");
            list.add(file);
        }
    }
}
