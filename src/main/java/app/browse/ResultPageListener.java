package app.browse;

import android.widget.Toast;
import android.view.View;
import com.android.volley.toolbox.JsonObjectRequest;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import model.FileItem;
import com.android.volley.Response;
import util.ApiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles scrolling events to load more content when reaching the end of the list.
 */
public final class ResultPageListener implements NestedScrollView.OnScrollChangeListener, Response.Listener {
    public final ResultFragment fragment;

    /**
     * Constructor with the fragment instance.
     * @param fragment Reference to the ResultFragment.
     */
    public ResultPageListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles response from the paginated API request.
     * @param result The JSON response.
     */
    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        // isLoading true means another page may be requested. j clears it before sending, and this
        // sets it back on any response, parsed or not, so an empty or broken page lets the next
        // scroll try again with the same last_id.
        fragment.isLoading = true;

        String tag = "MyTag";
        Log.d(tag, "Volley Response: " + response);

        try {
            JSONObject object = response.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray(fragment.fileType);
            int n = jsonArray.length();
            for (int i = 0; i < jsonArray.length(); i++) {
                FileItem fileItem = new FileItem();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                fileItem.id = jsonObject.getString("id");
                // getString throws on a missing key, so an item without category_id,
                // category_title or updated_at ends the loop, and items added before it stay in
                // the list.
                String str = jsonObject.getString("category_id");
                str = jsonObject.getString("category_title");
                str = jsonObject.getString("updated_at");
                fileItem.title = jsonObject.getString("title");
                fileItem.image = jsonObject.getString("image");
                // lastId follows each item's id and ends on the last one, so a page ending with id
                // "150" makes the next request send last_id "150".
                fragment.lastId = jsonObject.getString("id");
                fragment.items.add(fileItem);
                fragment.resultAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(tag, "Volley Catch Error: " + e);
            String errorPrefix = "Volley Catch Error: ";
            ApiUtils.showErrorToast(errorPrefix, e, fragment.i(), Toast.LENGTH_LONG);
        }

        fragment.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Listens to scroll changes and loads more content if at the end of the list.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs only while isLoading is true, scrolling down, and scrollY has reached the last
        // child's height minus this view's height. With a 3000 px child in a 1000 px view, that
        // threshold is 2000.
        if (v.getChildAt(v.getChildCount() - 1) != null
            && scrollY > oldScrollY
            && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
            && fragment.isLoading) {

            fragment.isLoading = false;

            // Prepare the request parameters
            JSONObject params = ApiUtils.showProgressAndCreateJson(fragment.progressBar, View.VISIBLE);
            try {
                params.put("api_id", "YOUR_API_ID");
                params.put("api_key", "YOUR_API_KEY");
                params.put("structure_id", "4");
                params.put("type_id", fragment.typeId);
                params.put("keyword", fragment.keyword);
                params.put("locale", SplashActivity.locale);
                params.put("last_id", fragment.lastId);
                // Later pages ask for 50 items, the same limit as the first request in
                // ResultFragment.
                params.put("limit", 50);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Create JSON request
            ResultPageListener pageListener = new ResultPageListener(this.fragment);
            ResultResponseListener errorListener = new ResultResponseListener(this.fragment);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(fragment.url, params, pageListener, errorListener);

            AppController.getInstance().addToRequestQueue(jsonRequest);
        }
    }
}
