/*
 * Checks that a URL answers a HEAD request with HTTP 200, completing on success and failing
 * otherwise. The check runs lazily in Completable.fromCallable when subscribed, so blank input,
 * connection errors and other status codes all arrive as error signals. Opening the connection is
 * an overridable step.
 */
package com.brivivel.sydera.logic.usecase.buy.active

import com.brivivel.sydera.logic.usecase.CompletableUseCase
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import io.reactivex.Completable

/**
 * Check if [URL][url] is not null or blank and [Responses code][HttpURLConnection.getResponseCode]
 * of headers request is [HttpURLConnection.HTTP_OK] if true complete
 * otherwise emit throwable with appropriate message.
 */
open class UrlLoadedSuccessfullyUseCase : CompletableUseCase<String>() {

    override fun buildCompletable(url: String): Completable =
        Completable.fromCallable { checkLinkAvailable(url) }

    @Throws(IOException::class)
    private fun checkLinkAvailable(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            throw Exception("Link is null or blank.")
        }

        val urlConnection = openConnection(url)

        with(urlConnection) {
            requestMethod = "HEAD"
            val requestCode = try {
                responseCode
            } finally {
                // disconnect runs in finally so the connection is released even when reading the
                // code throws.
                disconnect()
            }
            // Any other code, such as 204 or 404, fails the check.
            if (requestCode != HttpURLConnection.HTTP_OK) {
                throw Exception("Link is not available.")
            }
        }

        return true
    }

    @Throws(IOException::class)
    protected open fun openConnection(urlStr: String): HttpURLConnection =
        URL(urlStr).openConnection() as HttpURLConnection

}
