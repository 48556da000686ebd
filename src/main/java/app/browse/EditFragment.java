package app.browse;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

/** What MultiRoleHandler's edit-profile error, kind 18, reads of the screen (fragment.EditProfileFragment extends it). */
public class EditFragment extends androidx.fragment.app.q_2 {
    public MaterialButton editButton;
    public ProgressBar progressBar;
}
