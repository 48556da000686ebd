/*
 * Turns a tap on one of PageFragment's fixed links into a pages request and shows the answer.
 * onClick builds a JSON body whose slug is SLUGS[kind] and queues it on the shared Volley queue,
 * with this object as the success listener. onResponse takes the first entry of data.pages and
 * passes its title and contents to CardAdapter.showPage in the fragment's activity.
 */
package app.browse;

import android.util.Log;
import android.view.View;

import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.CardAdapter;
import config.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * PageFragment's fixed links, kind 0 terms, 1 privacy, 2 about, 3 advertisement: a tap asks the
 * pages endpoint for the page with that slug and shows it as the pages list does (a dialog).
 */
public final class PageClickListener implements View.OnClickListener, Response.Listener {
    /**
     * Indexed by kind, so kind must be 0 to 3; any other value throws when the link is tapped.
     */
    public static final String[] SLUGS = {"terms", "privacy", "about", "advertise"};
    public final int kind;
    public final PageFragment fragment;

    public PageClickListener(PageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JSONObject body = new JSONObject();
        try {
            body.put("api_id", "YOUR_API_ID");
            body.put("api_key", "YOUR_API_KEY");
            body.put("slug", SLUGS[kind]);
            body.put("locale", SplashActivity.locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(AppConfig.pagesUrl, body, this, null));
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            // An answer without data.pages, or with an empty pages array, throws here, so only the
            // log line follows and no dialog appears.
            JSONObject page = ((JSONObject) obj).getJSONObject("data").getJSONArray("pages").getJSONObject(0);
            CardAdapter.showPage(fragment.i(), page.getString("title"), page.getString("page_contents"));
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
        }
    }
}
