/*
 * Builds the edit-profile screen: it inflates the form, fills first name, last name and mobile
 * from the application's AppController, and gives the submit button a ClickHandler of kind 13. The
 * button and progress view are stored under this class's names and also under the inherited
 * editButton and progressBar, so both names point to the same two views.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanreza.app.R;
import com.lanreza.app.app.AppController;

import app.browse.EditFragment;
import app.compat.ClickHandler;

/**
 * The edit-profile form, filled with the user's names and mobile number; its button is ClickHandler kind 13 (answer:
 * callback.ProfileUpdateListener, error: MultiRoleHandler kind 18).
 */
public class EditProfileFragment extends EditFragment {
    public TextInputEditText firstNameInput, lastNameInput, mobileInput;
    /** editButton and progressBar under the names ClickHandler uses. */
    public MaterialButton submitButton;
    public View progressView;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        i().setTitle(x.getString("theTitle"));
        // The prefilled values are whatever AppController holds at the moment the view is built,
        // for example the ones a login stored there.
        AppController app = (AppController) i().getApplication();
        firstNameInput = view.findViewById(R.id.tf_edit_first_name);
        lastNameInput = view.findViewById(R.id.tf_edit_last_name);
        mobileInput = view.findViewById(R.id.tf_edit_mobile);
        // TextView.setText shows null as an empty input, so a missing name or number leaves that
        // field blank.
        firstNameInput.setText(app.firstName);
        lastNameInput.setText(app.lastName);
        mobileInput.setText(app.mobile);
        submitButton = editButton = view.findViewById(R.id.btn_edit_profile);
        progressView = progressBar = view.findViewById(R.id.progressBarEditProfile);
        submitButton.setOnClickListener(new ClickHandler(13, this));
        return view;
    }
}
