package app.browse;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.RowAdapter;
import app.model.Category;
import model.FileItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * HomeFragment's listener, and GameFragment's as HomeContentListener. As response listener, kind 2
 * fills the categories strip from data.categories and kind 0 the featured strip from
 * data.featuredFiles, then marks it loaded. As error listener (kinds 3 and 1) it hides the loading
 * views.
 */
public class ListingItemListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    /** This kind's list and adapter and the loading views, taken when the listener is built (after its section's adapter). */
    final ArrayList list;
    final RowAdapter adapter;
    final View progressBar, contentFrame;
    final Runnable loaded;

    public ListingItemListener(HomeFragment fragment, int kind) {
        this(kind, kind == 2 ? fragment.categoryItems : fragment.featuredFilesItems,
                kind == 2 ? fragment.categoryAdapter : fragment.featuredFilesAdapter, fragment.progressBar, fragment.contentFrame, () -> {
                    if (kind == 2) fragment.categoriesLoaded = true;
                    else fragment.featuredFilesLoaded = true;
                });
    }

    ListingItemListener(int kind, ArrayList list, RowAdapter adapter, View progressBar, View contentFrame, Runnable loaded) {
        this.kind = kind;
        this.list = list;
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.loaded = loaded;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (kind == 2) {
                addCategories((JSONObject) obj, list);
            } else {
                addFiles((JSONObject) obj, "featuredFiles", list);
            }
            adapter.c();
            loaded.run();
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
        progressBar.setVisibility(View.INVISIBLE);
        contentFrame.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error: " + error);
        progressBar.setVisibility(View.INVISIBLE);
        contentFrame.setVisibility(View.INVISIBLE);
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
