/*
 * Handles the two taps on the registration screen: id 0 swaps the main container to a
 * LoginFragment, and any other id validates the RegisterFragment's form and, if every check
 * passes, posts it to ApiConfig.registerUrl through the shared AppController queue. Inputs, the
 * button and the progress bar are read and written through the fragment's public fields, so those
 * views must be bound before a click arrives. The reply goes to MultiRoleHandler (code 21) and
 * failures to PolymorphicHandler (code 22), both given the same fragment.
 */
package app.browse;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.compat.MultiRoleHandler;
import app.handlers.PolymorphicHandler;
import config.ApiConfig;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import util.ApiUtils;

public final class AuthClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 opens the login screen, and every other value, such as the 1 passed by
     * RegisterFragment, runs registration.
     */
    public final int id;
    public final RegisterFragment fragment;

    public AuthClickListener(RegisterFragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                // Set the fragment
                Fragment fragment = new LoginFragment();

                // Title
                this.fragment.title = "" + this.fragment.q(R.string.txt_login);

                // Send the title to fragment using Bundle
                Bundle bundle = new Bundle();
                // The LoginFragment receives the new title under "theTitle" and an empty
                // "theKeywords" in its arguments.
                bundle.putString("theTitle", this.fragment.title);
                bundle.putString("theKeywords", "");
                fragment.setArguments(bundle);

                // Replace fragment
                androidx.fragment.app.FragmentManager fragmentManager = this.fragment.m();
                // Unlike the CategoryClickListener branches, this sequence runs k(), f(...) and
                // e(false) with no c() call in between.
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                fragmentTransaction.k();
                fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                fragmentTransaction.e(false);

                break;
            }
            // Field text is read as-is with no trimming, so a value made only of spaces passes the
            // empty checks below.
            default: {
                // Get values from inputs
                String firstName = this.fragment.firstNameField.getText().toString();
                String lastName = this.fragment.lastNameField.getText().toString();
                String email = this.fragment.emailField.getText().toString();
                String password = this.fragment.passwordField.getText().toString();

                // Checks run in a fixed order and only the first failing one shows a toast; an
                // empty last name together with an empty email reports only the last name.
                if (firstName.equals("")) {
                    Toast.makeText(this.fragment.i(), this.fragment.q(R.string.txt_please_enter_your_first_name), Toast.LENGTH_SHORT).show();
                } else if (lastName.equals("")) {
                    Toast.makeText(this.fragment.i(), this.fragment.q(R.string.txt_please_enter_your_last_name), Toast.LENGTH_SHORT).show();
                } else if (email.equals("")) {
                    Toast.makeText(this.fragment.i(), this.fragment.q(R.string.txt_please_enter_your_email_address), Toast.LENGTH_SHORT).show();
                } else if (!ApiConfig.isValidEmail(email)) {
                    Toast.makeText(this.fragment.i(), this.fragment.q(R.string.txt_please_enter_a_valid_email_address), Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(this.fragment.i(), this.fragment.q(R.string.txt_please_enter_your_password), Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    // Reached for passwords of length 1 to 5, because empty ones were caught by
                    // the branch above; exactly 6 characters passes.
                    Toast.makeText(this.fragment.i(), this.fragment.q(R.string.txt_your_password_should_be_at_least_6_characters), Toast.LENGTH_SHORT).show();

                } else if (this.fragment.termsCheckBox.isChecked()) {
                    // Close keyboard
                    InputMethodManager input = (InputMethodManager) this.fragment.i().getSystemService(this.fragment.i().INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only while it is accepting text, using the window
                    // token of the focused view.
                    if (input.isAcceptingText()) {
                        input.hideSoftInputFromWindow(this.fragment.i().getCurrentFocus().getWindowToken(), 0);
                    }

                    // Disable register button and make it wait
                    this.fragment.registerButton.setEnabled(false);
                    // This listener never re-enables the button, and while it is disabled further
                    // taps cannot queue a second request.
                    this.fragment.registerButton.setText(R.string.txt_please_wait);

                    // Make http post request, receive the json data
                    JSONObject jsonBody = ApiUtils.showProgressAndCreateJson(this.fragment.progressBar, View.VISIBLE);

                    // Add api credentials and registration fields in json object
                    try {
                        // Sent fields: the api credentials, the four form values and the locale
                        // held statically by SplashActivity.
                        jsonBody.put("api_id", "YOUR_API_ID");
                        jsonBody.put("api_key", "YOUR_API_KEY");
                        jsonBody.put("first_name", firstName);
                        jsonBody.put("last_name", lastName);
                        jsonBody.put("email", email);
                        jsonBody.put("password", password);
                        jsonBody.put("locale", SplashActivity.locale);

                    } catch (JSONException e) {
                        // A failed put is only printed; the request below is still sent with
                        // whatever fields were added before it.
                        e.printStackTrace();
                    }

                    // Make JsonObjectRequest
                    JsonObjectRequest jsonObjectMyRequests = new JsonObjectRequest(ApiConfig.registerUrl,
                            jsonBody, new MultiRoleHandler(21, this.fragment), new PolymorphicHandler(22, this.fragment));

                    // With a non-null body Volley's JsonObjectRequest sends a POST; the timeout is
                    // raised to 60000 ms while retries and backoff keep Volley's defaults.
                    jsonObjectMyRequests.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    AppController.getInstance().addToRequestQueue(jsonObjectMyRequests);


                } else {
                    // Reached only when every field check passed but the terms box is unchecked;
                    // this toast takes the resource id directly.
                    Toast.makeText(this.fragment.i(), R.string.txt_please_check_the_terms_of_service, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
