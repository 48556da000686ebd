package c3;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Glide UriLoader.LocalUriFetcherFactory's role: f = build. */
public interface h0_2 {
    e_2 f(Uri uri);
}
