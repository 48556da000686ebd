package d0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** androidx ActivityCompat under its obfuscated name: d = requestPermissions. */
public final class e_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) { ActivityCompat.requestPermissions(activity, permissions, requestCode); }
}
