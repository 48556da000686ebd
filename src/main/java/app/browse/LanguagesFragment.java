/*
 * Lists the server's languages in a single-choice ListView, checking the row whose locale equals
 * SplashActivity.locale, and posts the languages request as soon as the view is built. The
 * response goes to MultiRoleHandler kind 19 and the error to PolymorphicHandler kind 17, and both
 * are given this fragment. The list, adapter and content views are public fields that those
 * handlers can reach. Row taps go to a LocaleListener.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.compat.MultiRoleHandler;
import app.handlers.PolymorphicHandler;
import app.model.Language;
import browse.DetailFragment;
import config.AppConfig;
import listener.LocaleListener;
import util.ApiUtils;

/**
 * The languages the server offers (MultiRoleHandler kind 19 fills them; PolymorphicHandler kind 17
 * shows the no-network screen), the current one checked; a tap makes one the app's language.
 */
public class LanguagesFragment extends DetailFragment {
    public View contentLayout;
    public final ArrayList<Language> languages = new ArrayList<>();
    public ArrayAdapter<Language> adapter;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_languages, container, false);
        title = x.getString("theTitle");
        i().setTitle(title);
        contentLayout = view.findViewById(R.id.languagesContent);
        progressBar = view.findViewById(R.id.progressBarLanguages);
        // The list is emptied each time the view is built, so rows from an earlier load don't stay
        // beside the ones the new request adds.
        languages.clear();
        // ArrayAdapter uses this list itself rather than a copy, so languages added to it appear
        // once the adapter is told of the change.
        adapter = new ArrayAdapter<Language>(i(), android.R.layout.simple_list_item_single_choice, languages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The super call inflates or reuses the single-choice row, and its text is then
                // set to the language title instead of the item's toString().
                CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).title);
                // The check state is recomputed for each row, so a row is checked only when its
                // locale equals the current SplashActivity.locale.
                row.setChecked(getItem(position).locale.equals(SplashActivity.locale));
                return row;
            }
        };
        ListView list = view.findViewById(R.id.languagesList);
        list.setAdapter(adapter);
        LocaleListener listener = new LocaleListener();
        listener.activity = i();
        list.setOnItemClickListener(listener);
        // The helper is given the progress bar and VISIBLE, and returns the body object that is
        // filled below.
        JSONObject body = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(AppConfig.languagesUrl, body,
                new MultiRoleHandler(19, this), new PolymorphicHandler(17, this)));
        return view;
    }
}
