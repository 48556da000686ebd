package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Glide's RequestManager under its obfuscated name, with its glide (s) and context (t) fields. */
public final class o_2 {
    public final RequestManager manager;
    public final Glide s;
    public final Context t;

    public o_2(RequestManager manager) {
        this.manager = manager;
        s = manager.glide;
        t = manager.context;
    }

    /** load(String), which is asDrawable().load(url). */
    public m_2 m(String url) { return new m_2(s, this, Drawable.class, t).m(url); }
}
