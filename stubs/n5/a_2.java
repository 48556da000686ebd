package n5;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

/** androidx TypefaceCompatUtil as the code names it. */
public final class a_2 {
    public static File u(Context context) { return TypefaceCompatUtil.getTempFile(context); }

    public static boolean f(File file, Resources res, int id) { return TypefaceCompatUtil.copyToFile(file, res, id); }

    public static boolean g(File file, InputStream in) { return TypefaceCompatUtil.copyToFile(file, in); }

    public static void d(Closeable c) { TypefaceCompatUtil.closeQuietly(c); }
}
