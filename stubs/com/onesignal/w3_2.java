package com.onesignal;

/** Stand-in for OneSignal's LOG_LEVEL (the SDK is not available): the levels the app sets. */
public enum w3_2 {
    NONE, VERBOSE
}
