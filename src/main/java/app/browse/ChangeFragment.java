package app.browse;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

/** What MultiRoleHandler's change-password error, kind 17, reads of the screen (fragment.ChangePasswordFragment extends it). */
public class ChangeFragment extends androidx.fragment.app.q_2 {
    public MaterialButton changeButton;
    public ProgressBar progressBar;
}
