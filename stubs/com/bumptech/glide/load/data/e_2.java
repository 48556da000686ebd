package com.bumptech.glide.load.data;

/** Glide's DataFetcher as the code names it. */
public interface e_2<T> extends DataFetcher<T> {
}
