package com.google.android.gms.internal.ads;

/** Stands for an ads SDK internal (its future's Listener); the SDK is not available. */
public class d01 {
}
