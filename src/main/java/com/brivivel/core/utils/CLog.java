package com.brivivel.core.utils;

import timber.log.Timber;

/**
 * Tagged logging for the Java classes: debug and warning lines go to Timber; errors go through
 * CrashlyticsLogger (app log and Crashlytics).
 */
public final class CLog {

    private CLog() {
    }

    public static void d(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void w(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    /**
     * Logs an error with its throwable and records it in Crashlytics; a null message is replaced by
     * the tag.
     */
    public static void CLe(String tag, String message, Throwable throwable) {
        CrashlyticsLogger.Companion.logError(message == null ? tag : message, throwable);
    }
}
