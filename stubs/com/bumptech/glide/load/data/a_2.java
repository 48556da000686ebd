package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

/** Glide's StreamLocalUriFetcher; kind is not used. */
public class a_2 extends StreamLocalUriFetcher implements e_2<InputStream> {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
    }
}
