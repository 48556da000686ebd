/*
 * Shows the registration form and binds its views to public fields that AuthClickListener reads
 * and updates: the four text fields, the terms checkbox, the register button and the progress bar.
 * The login link gets an AuthClickListener with id 0 and the register button one with id 1.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanreza.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public class RegisterFragment extends androidx.fragment.app.q_2 {

    /**
     * Set from the "theTitle" argument here, and overwritten by AuthClickListener before it opens
     * the login screen.
     */
    public String title;

    public TextView loginLink;

    public ProgressBar progressBar;

    public TextInputEditText firstNameField;
    public TextInputEditText lastNameField;
    public TextInputEditText emailField;
    public TextInputEditText passwordField;
    public MaterialCheckBox termsCheckBox;
    public MaterialButton registerButton;

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {

        // Get the view from "fragment_register.xml"
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // Pan the window when the keyboard opens
        i().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Get the title from the arguments
        title = x.getString("theTitle");
        i().setTitle(title);

        // Initialize objects from "fragment_register.xml"
        loginLink = view.findViewById(R.id.tv_login);
        // Every field must be bound before the listeners below are attached, because
        // AuthClickListener reads them directly on each click.
        firstNameField = view.findViewById(R.id.tf_first_name);
        lastNameField = view.findViewById(R.id.tf_last_name);
        emailField = view.findViewById(R.id.tf_email);
        passwordField = view.findViewById(R.id.tf_password);
        termsCheckBox = view.findViewById(R.id.cb_terms);
        registerButton = view.findViewById(R.id.btn_register);

        // Progress bar initiation
        progressBar = view.findViewById(R.id.progressBarRegisterFragment);
        // Stays hidden until a registration attempt passes it to
        // ApiUtils.showProgressAndCreateJson with View.VISIBLE.
        progressBar.setVisibility(View.INVISIBLE);

        // Open the login screen
        loginLink.setOnClickListener(new AuthClickListener(this, 0));

        // Register
        registerButton.setOnClickListener(new AuthClickListener(this, 1));

        return view;
    }
}
