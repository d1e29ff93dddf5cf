package com.jalnelor.chatdemo;

import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user would: tap a view, and wait while the stand-ins answer.
 */
public final class Screens {

    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /**
     * From now on keeps each exception that ends a thread, such as a network callback's, which on
     * a device would end the app.
     */
    public static List<Throwable> watchCrashes() {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        return crashes;
    }

    /**
     * Taps the view, then runs the main looper, which also lets ButterKnife take the next tap.
     */
    public static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper for two seconds, while the stand-ins send answers that nothing on the
     * screen waits for.
     */
    public static void idleWhileAnswersCome() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds, so that the
     * answers of the network threads reach the screen.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the screen never got there");
    }
}
