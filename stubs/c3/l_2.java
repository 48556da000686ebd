package c3;

import android.content.res.Resources;

/** Glide ResourceLoader's role. */
public class l_2 implements x_2 {
    /**
     * Unlike Glide's, keeps neither argument.
     */
    public l_2(Resources resources, x_2 uriLoader) {
    }
}
