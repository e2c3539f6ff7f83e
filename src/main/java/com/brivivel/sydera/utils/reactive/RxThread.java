/*
 * Runs callables off the main thread with RxJava and delivers their result or error on the Android
 * main thread, and posts actions to the main looper. Every async overload passes its arguments to
 * the four-argument form, which defaults to Schedulers.io() and empty handlers. Each overload
 * returns a Disposable that the caller keeps in order to cancel delivery.
 */
package com.brivivel.sydera.utils.reactive;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.Callable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Utility class for handling background and UI thread work.
 */
public class RxThread {
    public static <T> Disposable async(Callable<T> function) {
        return async(function, null, null, Schedulers.io());
    }

    /**
     * @param runnable Run it on the UI Thread.
     */
    public static void dispatchMain(final Action runnable) {
        // A new Handler bound to the main looper is made on each call, so this works from any
        // thread; the action runs later, not inline.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // An exception from the action is printed and stops here instead of reaching the main
            // looper.
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public static <T> Disposable async(Callable<T> function, Consumer<T> onFinish) {
        return async(function, onFinish, null, Schedulers.io());
    }

    public static <T> Disposable async(Callable<T> function, Consumer<T> onFinish, Consumer<Throwable> onError) {
        return async(function,onFinish,onError,Schedulers.io());
    }
    public static <T> Disposable async(Callable<T> function, Consumer<T> onFinish, Consumer<Throwable> onError, Scheduler scheduler) {
        // Null handlers are replaced with empty consumers, so subscribe always gets two non-null
        // handlers; with no onError given, a failure goes to the empty consumer and nothing else
        // sees it.
        if (onFinish == null) onFinish = o -> {
        };
        if (onError == null) onError = e -> {
        };
        // The callable runs on the given scheduler and results come back through AndroidSchedulers.mainThread().
        return Single.fromCallable(function)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFinish, onError);
    }
}
