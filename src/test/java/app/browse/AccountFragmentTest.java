/*
 * Robolectric test of the My Account screen against the local TestServer. A newly registered user
 * is signed in, the screen's name and email are checked, and each of its three buttons is tapped
 * in turn. Edit profile and change password must replace the screen with their form, which Back
 * undoes; change picture must start EditProfileImageActivity.
 */
package app.browse;

import static app.browse.RegisterFragmentTest.shown;
import static app.browse.RegisterFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.EditProfileImageActivity;
import com.lanreza.app.activity.MainActivity;
import fragment.ChangePasswordFragment;
import fragment.EditProfileFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    @Before
    public void startServer() throws Exception {
        // Runs before every test, so the screens' requests always have a server to answer them.
        TestServer.start();
    }

    @Test
    public void myAccountShowsTheUserAndOpensItsThreeEditors() throws Exception {
        // signedIn registers the user as "Nora Adel" with an address from newEmail, so the name
        // can be compared exactly and the email only by its ending.
        MainActivity activity = LoginFragmentTest.signedIn("secret9");
        tapMenu(activity, R.id.menu_toolbar_account);
        assertSame(activity.accountFragment, shown(activity));
        assertEquals("My Account", activity.getTitle().toString());
        TextView name = activity.findViewById(R.id.tv_account_name);
        TextView email = activity.findViewById(R.id.tv_account_email);
        assertEquals("Nora Adel", name.getText().toString());
        assertTrue(email.getText().toString().endsWith("@example.com"));

        activity.findViewById(R.id.btn_account_edit_profile).performClick();
        // The form appears only after a fragment transaction, so the test polls for it instead of
        // asserting straight away.
        TestServer.waitFor(() -> shown(activity) instanceof EditProfileFragment);
        assertEquals("Edit profile", activity.getTitle().toString());
        activity.onBackPressed();
        assertSame(activity.accountFragment, shown(activity));

        activity.findViewById(R.id.btn_account_change_password).performClick();
        TestServer.waitFor(() -> shown(activity) instanceof ChangePasswordFragment);
        activity.onBackPressed();
        assertSame(activity.accountFragment, shown(activity));

        activity.findViewById(R.id.btn_account_change_picture).performClick();
        // The picture editor is a separate activity, not a fragment, so the test checks the intent
        // that Robolectric recorded.
        assertEquals(EditProfileImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
