/*
 * Handles the two buttons of EditProfileImageActivity. Mode 0 requests storage permissions when
 * write access is missing, logs which case applied, and opens the image picker either way. Any
 * other mode uploads the selected image. It stops with a toast when encodedImage is empty.
 * Otherwise it shows progress, disables the edit button, builds a JSON body and queues a
 * JsonObjectRequest on AppController's queue, with MultiRoleHandler and PolymorphicHandler mode 13
 * as listeners.
 */
package app.listener;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.content.pm.PackageManager;
import util.ImageUtils;
import com.android.volley.toolbox.JsonObjectRequest;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanreza.app.R;
import com.lanreza.app.activity.EditProfileImageActivity;
import com.lanreza.app.app.AppController;

import config.AppConfig;

import app.compat.MultiRoleHandler;
import app.handlers.PolymorphicHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfileImageActivity activity;

    public ProfileImageClickListener(EditProfileImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String permissionStatus;
        switch (this.mode) {
            case 0:
                // Requests storage access when it has not been granted yet
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 identifies this request in the activity's permission result.
                    // pickImage runs right away, without waiting for the user's answer.
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    permissionStatus = "Permission added.";
                } else {
                    permissionStatus = "Has permission.";
                }
                Log.d("MyTag", permissionStatus);
                ImageUtils.pickImage(this.activity);
                return;
            default:
                // An empty string means no image has been chosen. encodedImage must be non-null
                // here, or equals throws.
                if (this.activity.encodedImage.equals("")) {
                    Toast.makeText(this.activity, R.string.txt_please_select_an_image, Toast.LENGTH_LONG).show();
                    return;
                }
                EditProfileImageActivity editProfileImageActivity = this.activity;
                editProfileImageActivity.progressBar.setVisibility(View.VISIBLE);
                editProfileImageActivity.editButton.setText(R.string.txt_please_wait);
                // Disabling the button blocks repeated uploads while this request is pending.
                // Nothing in this method turns it back on.
                editProfileImageActivity.editButton.setEnabled(false);
                JSONObject body = new JSONObject();
                // The body sends the user id, the encoded image, the new name from imageName and
                // the current name from profileImage. If put throws, the exception is only printed
                // and the request goes out with the keys added so far.
                try {
                    body.put("api_id", "1");
                    body.put("api_key", "YOUR_API_KEY");
                    body.put("id", editProfileImageActivity.userId);
                    body.put("coded_image", editProfileImageActivity.encodedImage);
                    body.put("new_image_name", editProfileImageActivity.imageName);
                    body.put("old_image_name", editProfileImageActivity.profileImage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MultiRoleHandler responseListener = new MultiRoleHandler(13, editProfileImageActivity);
                PolymorphicHandler errorListener = new PolymorphicHandler(13, editProfileImageActivity);
                // With a non-null body, Volley's four-argument JsonObjectRequest sends a POST to
                // updateProfileImageUrl.
                JsonObjectRequest request = new JsonObjectRequest(AppConfig.updateProfileImageUrl, body, responseListener, errorListener);
                AppController.getInstance().addToRequestQueue(request);
                return;
        }
    }
}
