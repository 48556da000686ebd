package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Glide's StreamAssetPathFetcher; kind is not used. */
public class k_2 extends StreamAssetPathFetcher {
    public k_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
    }
}
