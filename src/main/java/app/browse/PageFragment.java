/*
 * Builds the pages screen: it inflates the layout, shows a loading state, requests up to 100 pages
 * of type 1 for the current locale from ApiConfig.pagesUrl, and attaches PageClickListener to four
 * fixed links. The card list is backed by the items field, which is handed to the adapter and to
 * the request handlers through this fragment (PolymorphicHandler codes 21 for success and 20 for
 * errors). The screen title comes from the "theTitle" argument.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.CardAdapter;
import app.handlers.PolymorphicHandler;
import config.ApiConfig;
import com.android.volley.toolbox.JsonObjectRequest;

public class PageFragment extends browse.ListingFragment {

    /**
     * A field of the fragment, so it outlives each created view; the adapter is given this same
     * list.
     */
    public final ArrayList items = new ArrayList();

    public RecyclerView recyclerView;
    public CardAdapter adapter;

    public MaterialCardView cardView;
    public FrameLayout frameLayout;

    public LinearLayout termsLayout;
    public LinearLayout privacyLayout;
    public LinearLayout aboutLayout;
    public LinearLayout advertisementLayout;

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {

        // Get the view from "fragment_page.xml"
        View view = inflater.inflate(R.layout.fragment_page, container, false);

        // Get the title from the arguments
        title = x.getString("theTitle");
        i().setTitle(title);

        // Initialize objects from "fragment_page.xml"
        cardView = view.findViewById(R.id.materialCardViewPage);
        // The card starts hidden while the progress bar and frame layout show the loading state.
        cardView.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        frameLayout = view.findViewById(R.id.frameLayout);
        frameLayout.setVisibility(View.VISIBLE);

        recyclerView = view.findViewById(R.id.recyclerViewPage);
        recyclerView.setHasFixedSize(true);
        // The adapter holds the items list itself, so clearing it on the next line empties what
        // the adapter shows instead of keeping entries from an earlier view.
        adapter = new CardAdapter(i(), items, 1);
        items.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(i()));
        recyclerView.setAdapter(adapter);

        // Make http post request, receive the json data
        progressBar.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);

        final JSONObject jsonBody = new JSONObject();

        // Add api credentials and query parameters in json object
        try {
            jsonBody.put("api_id", "YOUR_API_ID");
            jsonBody.put("api_key", "YOUR_API_KEY");
            jsonBody.put("type", 1);
            jsonBody.put("locale", SplashActivity.locale);
            jsonBody.put("limit", 100);

        } catch (JSONException e) {
            // A failed put is only printed; the request below still goes out with the fields added
            // before it.
            e.printStackTrace();
        }

        // Make JsonObjectRequest
        JsonObjectRequest jsonObjectMyRequests = new JsonObjectRequest(ApiConfig.pagesUrl,
                jsonBody, new PolymorphicHandler(21, this), new PolymorphicHandler(20, this));

        // Volley sends this as a POST because the body is non-null, and the reply arrives later.
        // The links bound below use PageClickListener indices 0 terms, 1 privacy, 2 about and 3
        // advertisement.
        AppController.getInstance().addToRequestQueue(jsonObjectMyRequests);

        // Get terms
        termsLayout = view.findViewById(R.id.lnl_terms);

        // Get privacy
        privacyLayout = view.findViewById(R.id.lnl_privacy);

        // Get about
        aboutLayout = view.findViewById(R.id.lnl_about);

        // Get advertisement
        advertisementLayout = view.findViewById(R.id.lnl_advertisement);


        // OnClick Terms
        termsLayout.setOnClickListener(new PageClickListener(this, 0));

        // OnClick Privacy
        privacyLayout.setOnClickListener(new PageClickListener(this, 1));

        // OnClick About
        aboutLayout.setOnClickListener(new PageClickListener(this, 2));

        // OnClick Advertisement
        advertisementLayout.setOnClickListener(new PageClickListener(this, 3));

        return view;
    }
}
