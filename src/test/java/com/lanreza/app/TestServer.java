package com.lanreza.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiServer;
import config.AppConfig;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test helper: the API server stand-in on a free loopback port, and a wait that lets Volley answer. */
public final class TestServer {
    private static ApiServer server;

    /** Starts the server once, and points the app's one server setting at it. */
    public static void start() throws IOException {
        if (server == null) server = ApiServer.start(0);
        AppConfig.setServer(server.baseUrl());
    }

    /** Runs the main looper until the condition holds (Volley delivers its answers there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
