package com.brivivel.sydera.utils.reactive;

import android.os.Handler;
import android.os.Looper;

import ic.u_2;
import ic.v_2;

import java.util.concurrent.Callable;

import mc.b_2;

import pc.f_2;

import wc.a_2;

/**
 * Utility class for handling background and UI thread work.
 */
public class RxThread {
    /**
     * Fire-and-forget overload; both callbacks become no-ops and the returned disposable is the
     * only handle for cancelling.
     */
    public static <T> b_2 async(Callable<T> function) {
        return async(function, null, null, a_2.c());
    }

    /**
     * @param runnable Run it on the UI Thread.
     */
    public static void dispatchMain(final pc.a_2 runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        // A new Handler on the main looper is created per call, so work posted from any thread
        // runs on the UI thread.
        handler.post(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public static <T> b_2 async(Callable<T> function, f_2<T> onFinish) {
        return async(function, onFinish, null, a_2.c());
    }

    public static <T> b_2 async(Callable<T> function, f_2<T> onFinish, f_2<Throwable> onError) {
        return async(function,onFinish,onError,a_2.c());
    }
    public static <T> b_2 async(Callable<T> function, f_2<T> onFinish, f_2<Throwable> onError, u_2 scheduler) {
        // Null callbacks are replaced with no-ops so callers may pass null for either one.
        if (onFinish == null) onFinish = o -> {
        };
        if (onError == null) onError = e -> {
        };
        // The callable runs on the given scheduler and results come back through lc.a_2.a().
        return v_2.s(function)
                .H(scheduler)
                .w(lc.a_2.a())
                .F(onFinish, onError);
    }
}
