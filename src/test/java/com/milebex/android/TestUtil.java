/*
 * Helpers that let Robolectric tests wait for app work that runs partly on real background threads
 * and partly as main-looper posts. Each wait alternates a step of looper time, which runs due and
 * delayed posts, with a short real sleep for the threads.
 */
package com.milebex.android;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in server (started once, in-process) and waiting for the app's
 * background work, which posts its results to the main looper.
 */
public final class TestUtil {

    private TestUtil() {
    }

    public static void startServer() {
        StubServer.start();
        // ButterKnife turns clicks back on with a post that dies with a test that ends right
        // after a click; turn them on for the next test class.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving too (delayed posts run), until the condition holds;
     * fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper idles before the first check, so posted work runs at least once even when
            // the condition already holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The limit is wall-clock time, not looper time: each round moves the looper 100 ms,
            // but the deadline advances only with real time spent.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Subscribes as the app does and waits for the first value (null for Void). */
    public static <T> T await(Observable<T> observable) {
        // The value is wrapped in an array so that a received null, as when an Observable<Void>
        // completes, can be told apart from nothing received yet.
        AtomicReference<Object[]> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // compareAndSet keeps the first result. For just("x"), onNext stores [x] and onCompleted's
        // attempt fails, while an empty observable completes to [null].
        observable.subscribe(value -> result.compareAndSet(null, new Object[]{value}), error::set,
                () -> result.compareAndSet(null, new Object[]{null}));
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            // The observable's error becomes the cause of the test failure.
            throw new AssertionError(error.get());
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get()[0];
        return value;
    }

    /** Runs the main looper for the given time, for work that must not happen. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
