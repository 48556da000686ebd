/*
 * Collects an email and a password, checks them locally in a fixed order, then posts them with the
 * locale to the login URL, disabling the button while the request runs. The fragment is its own
 * response listener. On a user record it copies the fields into AppController, rebuilds the
 * options menu and replaces the container with AccountFragment. Errors go to MultiRoleHandler kind
 * 20, which is built around this fragment.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanreza.app.R;
import com.lanreza.app.activity.SplashActivity;
import com.lanreza.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.compat.MultiRoleHandler;
import config.AppConfig;
import util.ApiUtils;

/**
 * The login form. A valid email and a password go to the server; the user it answers with becomes
 * AppController's logged-in user (so the toolbar menu offers My account) and My account opens.
 * A refusal shows the raw answer; a refusal or a network error (MultiRoleHandler's default error
 * branch) restores the button.
 */
public class LoginFragment extends androidx.fragment.app.q_2 implements View.OnClickListener, Response.Listener<JSONObject> {
    public String title;
    public TextInputEditText emailInput, passwordInput;
    public MaterialButton loginButton;
    public ProgressBar progressBar;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        title = x.getString("theTitle");
        i().setTitle(title);
        emailInput = view.findViewById(R.id.tf_login_email);
        passwordInput = view.findViewById(R.id.tf_login_password);
        loginButton = view.findViewById(R.id.btn_login);
        progressBar = view.findViewById(R.id.progressBarLoginFragment);
        loginButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Input is taken as typed, without trimming, so a field of spaces counts as filled.
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The checks run in order and the first failure wins: empty email, then a format rejected
        // by AppConfig.isValidEmail, then empty password, with 0 meaning all passed. For example,
        // an empty email with an empty password shows only the email prompt.
        int message = email.equals("") ? R.string.txt_please_enter_your_email_address
                : !AppConfig.isValidEmail(email) ? R.string.txt_please_enter_a_valid_email_address
                : password.equals("") ? R.string.txt_please_enter_your_password : 0;
        if (message != 0) {
            Toast.makeText(i(), q(message), Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before sending so repeated taps don't send more logins, and
        // onResponse turns it back on.
        loginButton.setEnabled(false);
        loginButton.setText(R.string.txt_please_wait);
        JSONObject body = ApiUtils.showProgressAndCreateJson(progressBar, View.VISIBLE);
        try {
            body.put("api_id", "YOUR_API_ID");
            body.put("api_key", "YOUR_API_KEY");
            body.put("email", email);
            body.put("password", password);
            // The current SplashActivity.locale is sent along with the credentials.
            body.put("locale", SplashActivity.locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This fragment receives the success JSON, and failures go to the MultiRoleHandler.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(AppConfig.loginUrl, body, this, new MultiRoleHandler(20, this)));
    }

    /** Success is {"data":{"user":[{...}]}}. */
    @Override
    public void onResponse(JSONObject response) {
        try {
            // Only the first element of data.user is used. A missing data object, an empty user
            // array or a missing key throws JSONException, which is caught below.
            JSONObject user = response.getJSONObject("data").getJSONArray("user").getJSONObject(0);
            // The fields are written one by one, so a key missing midway leaves the earlier fields
            // updated and the later ones as they were.
            AppController app = (AppController) i().getApplication();
            app.userId = user.getString("id");
            app.firstName = user.getString("first_name");
            app.lastName = user.getString("last_name");
            app.mobile = user.getString("mobile");
            app.userEmail = user.getString("email");
            app.profileImage = user.getString("profile_image");
            // Rebuilding the options menu lets it reflect the login just stored.
            i().invalidateOptionsMenu();
            AccountFragment account = new AccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", q(R.string.txt_my_account));
            bundle.putString("theKeywords", "");
            account.L(bundle);
            // Unlike the other screen changes in these fragments, this replace is not added to the
            // back stack.
            m().beginTransaction().replace(R.id.mainActivityRelativeLayoutContainer, account).commit();
        } catch (JSONException e) {
            // Any answer not shaped as a user record, such as a refusal, is shown whole as a long
            // toast.
            Toast.makeText(i(), "" + response, Toast.LENGTH_LONG).show();
        }
        // Reached after both success and a parse failure, so either way the button is restored and
        // the progress bar hidden.
        loginButton.setEnabled(true);
        loginButton.setText(R.string.txt_login);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
