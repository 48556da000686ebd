package browse;

import com.google.android.material.button.MaterialButton;

/**
 * The fragment variant of EditProfileImageActivity: what PolymorphicHandler's kind 18 (the upload's
 * answer) reads of it. No screen opens it: My account changes the picture with the activity.
 */
public class ProfileFragment extends DetailFragment {
    public String imageName;
    public MaterialButton editButton;
}
