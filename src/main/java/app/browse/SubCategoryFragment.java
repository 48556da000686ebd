/*
 * Shows one category as a list of its sub-categories and a grid of its files, loading both over
 * Volley. w() inflates the layout, reads the category arguments, sets up the sub-category list and
 * posts the sub-categories request, whose success goes to SubCategoriesResponseListener.
 * initGridView sets up the three-column file grid, posts the first files request and installs a
 * SubCategoryListener on the scroll view to fetch further pages. The public fields are the state
 * shared with these listeners: lastId and canLoadMore drive paging, while hasFiles, hasPosts and
 * hasNoData decide when the empty-state screen appears.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.CategoryAdapter;
import adapter.FileAdapter;
import config.AppConfig;
import com.android.volley.toolbox.JsonObjectRequest;
import util.ApiUtils;

public class SubCategoryFragment extends androidx.fragment.app.q_2 {
    public MaterialCardView cardView;
    public String categoryId;
    /**
     * Guards paging. It is false while a files request is in flight and is set true by each
     * listener when that request ends.
     */
    public boolean canLoadMore;
    public FileAdapter fileAdapter;
    public final ArrayList fileItems;
    public FileAdapter gridAdapter;
    public RecyclerView gridRecyclerView;
    public Boolean hasFiles;
    public Boolean hasNoData;
    public Boolean hasPosts;
    /**
     * Sent as last_id. "0" marks the first page, and the listeners overwrite it with the id of
     * each item they add.
     */
    public String lastId;
    public RecyclerView listRecyclerView;
    public CategoryAdapter listAdapter;
    public final ArrayList postItems;
    public final ArrayList postList;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public String pageTitle;
    public NestedScrollView scrollView;
    public String typeId;

    public SubCategoryFragment() {

        this.postList = new ArrayList();
        Boolean initialValue = Boolean.FALSE;
        this.hasNoData = initialValue;
        this.hasPosts = initialValue;
        this.hasFiles = initialValue;
        this.postItems = new ArrayList();
        this.canLoadMore = true;
        this.lastId = "0";
        this.fileItems = new ArrayList();
    }

    // shows the files of this category in a grid, loading further pages on scroll
    public static void initGridView(SubCategoryFragment subcategoryFragment, View view) {

        subcategoryFragment.gridRecyclerView = view.findViewById(R.id.recyclerViewFileByCategory);
        subcategoryFragment.gridRecyclerView.setHasFixedSize(true);
        subcategoryFragment.gridAdapter = new FileAdapter(subcategoryFragment.i(), subcategoryFragment.fileItems, "rv_file_grid", 0);
        // The list is emptied and lastId reset to "0", so calling this again starts paging from
        // the first page instead of appending after old items.
        subcategoryFragment.fileItems.clear();
        subcategoryFragment.gridRecyclerView.setLayoutManager(new GridLayoutManager(subcategoryFragment.i(), 3));
        subcategoryFragment.gridRecyclerView.setAdapter(subcategoryFragment.gridAdapter);
        subcategoryFragment.lastId = "0";
        // Paging stays closed until this first request answers, so a scroll during the initial
        // load cannot send a second request with the same last_id.
        subcategoryFragment.canLoadMore = false;
        JSONObject params = ApiUtils.showProgressAndCreateJson(subcategoryFragment.progressBar, View.VISIBLE);
        try {
            params.put("api_id", "1");
            params.put("api_key", "YOUR_API_KEY");
            // With org.json, putting a null value removes the key, so a missing categoryId
            // argument sends no category_id at all.
            params.put("category_id", subcategoryFragment.categoryId);
            params.put("locale", SplashActivity.locale);
            params.put("last_id", subcategoryFragment.lastId);
            params.put("limit", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same class fills both roles: type 1 receives the files and type 2 handles errors.
        // SubCategoryErrorListener ignores its type on both paths.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.filesByCategoryUrl, params, new SubCategoryErrorListener(subcategoryFragment, 1), new SubCategoryErrorListener(subcategoryFragment, 2));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        // Registered after the first request is queued. The listener's type plays no part in
        // onScrollChange.
        subcategoryFragment.scrollView.setOnScrollChangeListener(new SubCategoryListener(subcategoryFragment, 1));

    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_sub_category, viewGroup, false);
        this.pageTitle = x.getString("theTitle");
        i().setTitle(this.pageTitle);
        this.categoryId = x.getString("categoryId");
        x.getString("categoryParentId");
        this.typeId = x.getString("typeId");
        x.getString("categoryTitle");
        this.scrollView = view.findViewById(R.id.nestedScrollView);
        this.cardView = view.findViewById(R.id.materialCardViewSubCategory);
        this.progressBar = view.findViewById(R.id.progressBarFragmentSubCategory);
        // The stored list style, defaulting to rv_post_small_image_card, is passed to the
        // sub-categories listener rather than used here.
        String rvType = i().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).getString("rv_type", "rv_post_small_image_card");
        this.listRecyclerView = view.findViewById(R.id.recyclerViewSubCategory);
        this.listRecyclerView.setHasFixedSize(true);
        this.listAdapter = new CategoryAdapter(i(), this.postList, "rv_row");
        this.postList.clear();
        this.listRecyclerView.setLayoutManager(new LinearLayoutManager(i()));
        this.listRecyclerView.setAdapter(this.listAdapter);
        this.listRecyclerView.setNestedScrollingEnabled(true);
        JSONObject params = ApiUtils.showProgressAndCreateJson(this.progressBar, View.VISIBLE);
        try {
            params.put("api_id", "1");
            params.put("api_key", "YOUR_API_KEY");
            params.put("locale", SplashActivity.locale);
            params.put("parent_id", this.categoryId);
            params.put("type_id", this.typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Errors on the sub-categories request also go to SubCategoryErrorListener, so a failure
        // here shows the same no-network screen and reopens paging.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AppConfig.subCategoriesUrl, params, new SubCategoriesResponseListener(this, view, rvType), new SubCategoryErrorListener(this, 1));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        return view;
    }
}
