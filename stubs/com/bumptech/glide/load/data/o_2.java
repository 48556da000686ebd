package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/** Glide's FileDescriptorLocalUriFetcher; kind is not used. */
public class o_2 extends FileDescriptorLocalUriFetcher {
    public o_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
    }
}
