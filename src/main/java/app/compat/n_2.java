package app.compat;

/** BaseActivity under the name CommentActivity, EditProfileImageActivity and FileDetailsActivity extend. */
public class n_2 extends BaseActivity {
}
