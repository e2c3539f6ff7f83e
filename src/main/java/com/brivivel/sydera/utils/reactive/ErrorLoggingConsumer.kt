/*
 * Logs every error it receives under the given tag through Timber, wrapped in a new Exception.
 */
package com.brivivel.sydera.utils.reactive

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorLoggingConsumer(private val tag: String) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        Timber.tag(tag).e(Exception(throwable), "Received onError")
    }
}
