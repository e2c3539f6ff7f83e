package com.brivivel.core.utils

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import timber.log.Timber

/**
 * Routes app-level errors to both the app logger and Firebase Crashlytics.
 *
 * If Firebase is not yet initialised when a call is made, the Crashlytics
 * part is silently skipped.
 */
class CrashlyticsLogger {
    companion object {

        // Retrieve Crashlytics safely — returns null if Firebase is not yet initialised
        private fun findCrashlytics(): FirebaseCrashlytics? {
            // Firebase.crashlytics throws IllegalStateException before Firebase is initialised;
            // other exceptions still propagate.
            return try {
                Firebase.crashlytics
            } catch (e: IllegalStateException) {
                null
            }
        }

        // Derive a log tag from the exception stack trace
        private fun callerClassName(exception: Throwable): String =
            exception.stackTrace.firstOrNull()?.className ?: exception.javaClass.simpleName

        @JvmStatic
        fun logError(message: String, exception: Throwable) {
            // The app logger is written before Crashlytics, so it still gets the error when
            // Firebase is unavailable.
            Timber.tag(callerClassName(exception)).e(exception, message)
            findCrashlytics()?.run {
                log(message)
                recordException(exception)
            }
        }

        @JvmStatic
        fun logException(exception: Throwable) {
            // Logged at debug level, unlike logError, which logs at error level.
            Timber.tag(callerClassName(exception)).d(exception)
            findCrashlytics()?.run {
                // A null exception message becomes an empty breadcrumb.
                log(exception.message.orEmpty())
                recordException(exception)
            }
        }

        // Non-fatal: recorded to Crashlytics only, with the given custom keys
        fun logNonFatalError(
            exceptionName: String,
            message: String,
            customKeys: List<Pair<String, String>>
        ) {
            findCrashlytics()?.run {
                // Custom keys stay set on Crashlytics after this call and attach to later reports
                // too.
                customKeys.forEach { (key, value) -> setCustomKey(key, value) }
                // Wraps the message so the report shows exceptionName through toString without a
                // real exception class.
                recordException(object : Exception(message) {
                    override val message: String = message

                    override fun toString() = "$exceptionName : $message"
                })
            }
        }

        // Same as logError but also sets the given custom keys on Crashlytics
        fun logErrorWithKeys(
            message: String,
            exception: Throwable,
            customKeys: List<Pair<String, String>>
        ) {
            Timber.tag(callerClassName(exception)).e(exception, message)
            findCrashlytics()?.run {
                log(message)
                // Keys are set before recordException so they attach to this report.
                customKeys.forEach { (key, value) -> setCustomKey(key, value) }
                recordException(exception)
            }
        }

        // Names the callers use for the same logging
        fun e(exception: Throwable) = logException(exception)

        fun recordException(exception: Throwable) = logException(exception)

        fun log(message: String) = logMessage(message)

        fun log(message: String, exception: Throwable) = logError(message, exception)

        // General informational log (not an error)
        fun logMessage(message: String) {
            Timber.d(message)
            // Sent as a breadcrumb only; nothing is recorded as an exception.
            findCrashlytics()?.log(message)
        }
    }
}
