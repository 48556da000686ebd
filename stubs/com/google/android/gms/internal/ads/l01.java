package com.google.android.gms.internal.ads;

/** Stands for an ads SDK internal (its future's Waiter); the SDK is not available. */
public class l01 {
}
