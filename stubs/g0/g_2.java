package g0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.core.graphics.TypefaceCompat;

/** Core TypefaceCompat's state: a = its impl, b(...) = its cache key, b = its cache (c = put). */
public class g_2 {
    public static final Impl a = new Impl();
    public static final Cache b = new Cache();

    public static String b(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static class Impl {
        public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
            return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
        }
    }

    public static class Cache extends LruCache<String, Typeface> {
        public Cache() {
            super(16);
        }

        public void c(String key, Typeface typeface) {
            put(key, typeface);
        }
    }
}
