/*
 * Logs each error an Rx stream delivers, at error level under the given tag. It wraps the error in
 * a new exception, so the log shows where logging happened, with the original error as the cause.
 */
package com.sydera.utils.reactive;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class ErrorLoggingConsumer implements Consumer<Throwable> {

    private final String tag;

    @Override
    public void accept(Throwable throwable) throws Exception {
        logError(throwable);
    }

    public ErrorLoggingConsumer(String tag) {
        this.tag = tag;
    }

    public void logError(Throwable throwable) throws Exception {
        Log.e(tag, "Received onError", new Exception(throwable));
    }
}
