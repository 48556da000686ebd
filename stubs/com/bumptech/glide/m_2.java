package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide's RequestBuilder<Drawable> under its obfuscated name: m/C = load(String/Bitmap), x = apply, A = into. */
public final class m_2 extends RequestBuilder<Drawable> {
    public m_2(Glide glide, o_2 requestManager, Class<Drawable> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    public m_2 m(String url) { return (m_2) load(url); }

    public m_2 C(Bitmap bitmap) { return (m_2) load(bitmap); }

    public m_2 x(BaseRequestOptions<?> options) { return (m_2) apply(options); }

    public void A(ImageView view) { into(view); }
}
