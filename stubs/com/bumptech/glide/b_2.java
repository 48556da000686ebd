package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;

/** Glide under its obfuscated name: b(context) is Glide's private getRetriever, c(activity) the retriever's get. */
public final class b_2 {
    public final RequestManagerRetriever retriever;

    private b_2(RequestManagerRetriever retriever) { this.retriever = retriever; }

    public static b_2 b(Context context) { return new b_2(Glide.get(context).getRequestManagerRetriever()); }

    public o_2 c(FragmentActivity activity) { return new o_2(retriever.get(activity)); }
}
