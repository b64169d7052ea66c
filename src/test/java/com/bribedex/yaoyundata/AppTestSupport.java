package com.bribedex.yaoyundata;

import android.os.Looper;

import com.veldatec.creditmaster.retrofit.constant.Env;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend stand-in once per test sandbox on a loopback port and points the app's
 * server-address setting at it (before the Application starts); lets the main looper run until answers from the worker threads have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server();
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                String given = System.getProperty("server.url");
                server = StubServer.start(0);
                if (given == null || given.startsWith("https://service.example")) {
                    System.setProperty("server.url", server.baseUrl());
                }
                Env.BASE_URL = System.getProperty("server.url");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
