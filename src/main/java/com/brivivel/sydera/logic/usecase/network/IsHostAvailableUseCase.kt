/*
 * Checks whether a URL answers a plain GET, wrapping the blocking call in a Single so it runs only
 * when subscribed and on the subscriber's thread.
 */
package com.brivivel.sydera.logic.usecase.network

import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

class IsHostAvailableUseCase constructor(
    private val okHttpClient: OkHttpClient
) : UseCaseSingle<Boolean, String>() {

    override fun buildSingle(params: String): Single<Boolean> {
        return Single.fromCallable { isHostReachable(params) }
    }

    private fun isHostReachable(host: String): Boolean {
        return try {
            val request: Request = Request.Builder()
                .url(host)
                .get()
                .build()
            // Only status exactly 200 counts, so a 204 gives false; use closes the response either
            // way.
            okHttpClient.newCall(request).execute().use { it.code == 200 }
        } catch (exc: Exception) {
            // A malformed URL or a network failure lands here and is reported as false.
            false
        }
    }
}
