package c3;

import android.content.res.AssetManager;

/** Glide AssetUriLoader's role. */
public class b_2 implements x_2 {
    /**
     * Unlike Glide's, keeps neither argument.
     */
    public b_2(AssetManager assetManager, a_2 factory) {
    }
}
