/*
 * Polls a condition until it holds. Each round first runs the main looper's pending work, because
 * results from other threads are posted there. It then checks the condition and sleeps 20 ms. It
 * fails after about 10 s of wall-clock time.
 */
package com.teltator.marathikeyboard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work that finishes on other threads (Volley, AsyncTask) and lands on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void awaitMain(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, because the awaited work runs on real
        // threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
