/*
 * Shows the logged-in user's name, email and circular profile picture, read from the AppController
 * fields that LoginFragment fills after a successful login. One onClick serves all three buttons.
 * The picture button starts EditProfileImageActivity. The other two replace the main container
 * with an edit-profile or change-password screen on the back stack.
 */
package app.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanreza.app.R;
import com.lanreza.app.activity.EditProfileImageActivity;
import com.lanreza.app.app.AppController;

import config.AppConfig;
import fragment.ChangePasswordFragment;
import fragment.EditProfileFragment;

/** My account: the logged-in user's picture, name and email, with the ways to edit the profile, the password and the picture. */
public class AccountFragment extends androidx.fragment.app.q_2 implements View.OnClickListener {
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        i().setTitle(x.getString("theTitle"));
        // These are the fields that LoginFragment.onResponse copies from the server's user record.
        AppController app = (AppController) i().getApplication();
        ((TextView) view.findViewById(R.id.tv_account_name)).setText(app.firstName + " " + app.lastName);
        ((TextView) view.findViewById(R.id.tv_account_email)).setText(app.userEmail);
        // circleCrop makes Glide crop the profile image to a circle before showing it.
        Glide.with(this).load(AppConfig.profileImageUrl + app.profileImage).circleCrop()
                .into((ImageView) view.findViewById(R.id.iv_account_image));
        view.findViewById(R.id.btn_account_edit_profile).setOnClickListener(this);
        view.findViewById(R.id.btn_account_change_password).setOnClickListener(this);
        view.findViewById(R.id.btn_account_change_picture).setOnClickListener(this);
        return view;
    }

    /** The picture is changed in EditProfileImageActivity; the profile and the password in a screen that goes back here. */
    @Override
    public void onClick(View view) {
        // The picture button is handled first and returns, so every other click is treated as one
        // of the two fragment buttons.
        if (view.getId() == R.id.btn_account_change_picture) {
            startActivity(new Intent(i(), EditProfileImageActivity.class));
            return;
        }
        // Any id other than edit-profile leads to the change-password screen, so this fragment
        // must be the listener of these three buttons only.
        boolean profile = view.getId() == R.id.btn_account_edit_profile;
        androidx.fragment.app.q_2 fragment = profile ? new EditProfileFragment() : new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", q(profile ? R.string.txt_edit_profile : R.string.txt_change_password));
        bundle.putString("theKeywords", "");
        fragment.L(bundle);
        // Because the replacement is on the back stack, Back returns to My account.
        m().beginTransaction().replace(R.id.mainActivityRelativeLayoutContainer, fragment).addToBackStack(null).commit();
    }
}
