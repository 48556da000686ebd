package e0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat under its obfuscated name: a = checkSelfPermission. */
public final class h_2 {
    public static int a(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
