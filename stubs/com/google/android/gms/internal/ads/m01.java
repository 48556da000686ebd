package com.google.android.gms.internal.ads;

/** Stands for an ads SDK internal (its future's AbstractFuture); the SDK is not available. */
public class m01 {
}
