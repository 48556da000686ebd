/*
 * Shows a three-column grid of listing or search results and loads its first page. The view method
 * reads title, file type, type id, URL and keyword from the Bundle in x, binds resultRecycler to a
 * FileAdapter over items, and queues one request for up to 50 entries from last_id "0".
 * ResultResponseListener and PolymorphicHandler(23) are passed as the request's two listeners, and
 * a ResultPageListener on the scroll view asks for later pages. isLoading and lastId are the
 * shared state: isLoading decides whether another page may be requested, and lastId carries the
 * cursor from one page to the next.
 */
package app.browse;

import com.android.volley.toolbox.JsonObjectRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import java.util.ArrayList;

import adapter.FileAdapter;
import app.handlers.PolymorphicHandler;
import util.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultFragment extends androidx.fragment.app.q_2 {
    public NestedScrollView scrollView;
    public ProgressBar progressBar;
    public RecyclerView resultRecycler;
    public FileAdapter resultAdapter;
    public String title, fileType, typeId, url, keyword;
    public final ArrayList items = new ArrayList<>();
    /**
     * True means another page may be requested. It is set false just before each request is sent,
     * and the response listeners set it true again.
     */
    public boolean isLoading = true;
    /**
     * Id of the last item received, sent as last_id on the next request. With items 57, 56 and 55
     * received, the next page is asked for from "55".
     */
    public String lastId = "0";

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);

        Bundle bundle = x;
        title = bundle.getString("theTitle");
        i().setTitle(title);
        fileType = bundle.getString("theFileType");
        typeId = bundle.getString("theTypeId");
        url = bundle.getString("theURL");
        keyword = bundle.getString("theKeyword");
        // A non-empty keyword is appended to the title, so a title "Files" with keyword "cats"
        // shows "Files: cats".
        if (!keyword.equals("")) {
            i().setTitle(title + ": " + keyword);
        }

        scrollView = view.findViewById(R.id.nestedScrollView);
        progressBar = view.findViewById(R.id.progressBarFragmentResult);
        resultRecycler = view.findViewById(R.id.recyclerViewResult);
        resultRecycler.setHasFixedSize(true);

        resultAdapter = new FileAdapter(i(), items, "rv_file_grid", 0);
        items.clear();

        resultRecycler.setLayoutManager(new GridLayoutManager(i(), 3));
        resultRecycler.setAdapter(resultAdapter);
        resultRecycler.setNestedScrollingEnabled(true);

        // Resets the cursor and blocks scroll paging until the first response arrives, so
        // scrolling cannot start a second request before the first page is in.
        lastId = "0";
        isLoading = false;
        JSONObject jsonObject = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);

        try {
            jsonObject.put("api_id", "YOUR_API_ID");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("structure_id", "4");
            jsonObject.put("type_id", typeId);
            jsonObject.put("keyword", keyword);
            jsonObject.put("locale", SplashActivity.locale);
            jsonObject.put("last_id", lastId);
            jsonObject.put("limit", 50);
        } catch (JSONException err) {
            err.printStackTrace();
        }

        ResultResponseListener resultResponseListener = new ResultResponseListener(this);
        PolymorphicHandler errorResponseListener = new PolymorphicHandler(23, this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonObject, resultResponseListener, errorResponseListener);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

        scrollView.setOnScrollChangeListener(new ResultPageListener(this));

        return view;
    }
}
