package callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanreza.app.R;
import com.lanreza.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import fragment.EditProfileFragment;

/**
 * Answer of the profile edit (ClickHandler kind 13), which fills the fields. Success is an answer
 * with "data": the names and the mobile number become the logged-in user's and My account shows again; otherwise the raw
 * answer is shown. The button is restored either way.
 */
public class ProfileUpdateListener implements Response.Listener<JSONObject> {
    public EditProfileFragment fragment;
    public String firstName, lastName, mobile;

    @Override
    public void onResponse(JSONObject response) {
        try {
            response.getJSONObject("data");
            AppController app = (AppController) fragment.i().getApplication();
            app.firstName = firstName;
            app.lastName = lastName;
            app.mobile = mobile;
            Toast.makeText(fragment.i(), R.string.txt_profile_edited_successfully, Toast.LENGTH_LONG).show();
            fragment.m().popBackStack();
        } catch (JSONException e) {
            Toast.makeText(fragment.i(), "" + response, Toast.LENGTH_LONG).show();
        }
        fragment.editButton.setEnabled(true);
        fragment.editButton.setText(R.string.txt_edit);
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
