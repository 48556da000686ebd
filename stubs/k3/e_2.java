package k3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions under its obfuscated name: u = transform, d = diskCacheStrategy. */
public class e_2 extends RequestOptions {
    @SafeVarargs
    public final e_2 u(Transformation<Bitmap>... transformations) { return (e_2) transform(transformations); }

    public e_2 d(DiskCacheStrategy strategy) { return (e_2) diskCacheStrategy(strategy); }

    /** k, f and e are option calls whose constant arguments R8 folded away; what they set cannot be recovered. */
    public e_2 k() { return this; }

    public e_2 f() { return this; }

    public e_2 e() { return this; }
}
