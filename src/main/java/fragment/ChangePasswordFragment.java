/*
 * Builds the change-password screen: it inflates the form, keeps its three password inputs in
 * public fields and gives the submit button a ClickHandler of kind 12 to handle the tap. The
 * button and progress view are stored under this class's names and also under the inherited
 * changeButton and progressBar, so both names point to the same two views.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanreza.app.R;

import app.browse.ChangeFragment;
import app.compat.ClickHandler;

/** The change-password form; its button is ClickHandler kind 12 (answer: ResponseHandler kind 16, error: MultiRoleHandler kind 17). */
public class ChangePasswordFragment extends ChangeFragment {
    public TextInputEditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    /** changeButton and progressBar under the names ClickHandler uses. */
    public MaterialButton submitButton;
    public View progressView;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        i().setTitle(x.getString("theTitle"));
        oldPasswordInput = view.findViewById(R.id.tf_old_password);
        newPasswordInput = view.findViewById(R.id.tf_new_password);
        confirmPasswordInput = view.findViewById(R.id.tf_confirm_new_password);
        submitButton = changeButton = view.findViewById(R.id.btn_change_password);
        progressView = progressBar = view.findViewById(R.id.progressBarChangePassword);
        // The listener is attached last, after all five fields are bound, so no tap can arrive
        // while one is still unset.
        submitButton.setOnClickListener(new ClickHandler(12, this));
        return view;
    }
}
