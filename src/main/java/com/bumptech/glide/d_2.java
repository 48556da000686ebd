package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** The app's profile-image helpers, which R8 placed in a Glide class. */
public final class d_2 {
    /** The bitmap as a Base64 JPEG, the form the server stores as NAME.jpeg. */
    public static String w(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Opens the image picker; the activity's onActivityResult takes request code 2. */
    public static void J(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
    }
}
