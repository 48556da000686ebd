/*
 * Shows the search form: a keyword field, two radio buttons, a progress view and a search button.
 * The button's tap goes to ClickHandler kind 15 with this fragment as its target, so the inputs
 * are public fields that the handler can reach through the fragment.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanreza.app.R;

import app.compat.ClickHandler;

/** The search form; its button is ClickHandler kind 15, which opens the result grid. */
public class SearchFragment extends androidx.fragment.app.q_2 {
    public EditText keywordInput;
    public RadioButton radioAll, radioFiles;
    public Button searchButton;
    public View progressView;
    /**
     * Starts as "1", and nothing in this class changes it.
     */
    public String fileType = "1";

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        i().setTitle(x.getString("theTitle"));
        keywordInput = view.findViewById(R.id.searchKeyword);
        radioAll = view.findViewById(R.id.radioAll);
        radioFiles = view.findViewById(R.id.radioFiles);
        progressView = view.findViewById(R.id.searchProgress);
        searchButton = view.findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new ClickHandler(15, this));
        return view;
    }
}
