/*
 * Polls a condition for up to 15 seconds, running the main looper's pending work before each check
 * and sleeping 20 ms between checks, and fails the test with the given description when time runs
 * out.
 */
package com.garsalor.playvideo;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/** Runs the main looper until a condition holds: replies and downloads arrive on other threads. */
public final class Await {

    private Await() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still goes on until the condition holds
                // or the deadline fails it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
