/*
 * Checks that BackInvokedCompat registers a BackPressedCallback with an activity's back dispatcher
 * so it becomes the window's top callback, that invoking that callback calls handleOnBackPressed
 * once, and that unregistering takes it off the top.
 */
package app.compat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import android.window.WindowOnBackInvokedDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackInvokedCompatTest {
    @Test
    public void registersRunsAndUnregisters() {
        // Turns on Robolectric's back-invoked callback handling so the window dispatcher accepts
        // the registration.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnBackInvokedDispatcher dispatcher = BackInvokedCompat.getBackInvokedDispatcher(activity);
        // A one-element array lets the anonymous callback count presses, since captured locals
        // must be effectively final.
        int[] presses = {0};
        BackPressedCallback callback = new BackPressedCallback() {
            @Override
            public void handleOnBackPressed() {
                presses[0]++;
            }
        };

        OnBackInvokedCallback registered = BackInvokedCompat.registerBackCallback(dispatcher, callback);
        WindowOnBackInvokedDispatcher window = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        // The window holds the very object returned, which is why that object is what gets passed
        // to unregisterBackCallback.
        assertSame(registered, window.getTopCallback());

        window.getTopCallback().onBackInvoked();
        assertEquals(1, presses[0]);

        BackInvokedCompat.unregisterBackCallback(dispatcher, registered);
        assertNotSame(registered, window.getTopCallback());
    }
}
