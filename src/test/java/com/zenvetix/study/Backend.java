package com.zenvetix.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The backend stand-in for the tests: started once, the app pointed at it. */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("study.api", server.base());
        return server;
    }

    /**
     * Runs the main looper until the condition holds: replies (OkHttp) and images (Glide) arrive on
     * other threads and are posted to it.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
