package c3;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

/** Glide AssetUriLoader.AssetFetcherFactory's role: g = buildFetcher. */
public interface a_2 {
    k_2 g(AssetManager assetManager, String assetPath);
}
