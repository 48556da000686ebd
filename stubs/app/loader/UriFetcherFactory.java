package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Glide UriLoader.LocalUriFetcherFactory's role: createFetcher = build. */
public interface UriFetcherFactory {
    DataFetcher createFetcher(Uri uri);
}
