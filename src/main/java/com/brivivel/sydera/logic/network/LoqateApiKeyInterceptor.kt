/*
 * Adds the Loqate API key from the string resources as a Key query parameter on each request that
 * passes through this OkHttp interceptor.
 */
package com.brivivel.sydera.logic.network

import android.content.Context

import com.brivivel.sydera.R

import okhttp3.Interceptor
import okhttp3.Response

class LoqateApiKeyInterceptor (private val context: Context): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain
                .request()
                .newBuilder()
                .url(chain.request().url
                        .newBuilder()
                        .addQueryParameter("Key", context.resources.getString(R.string.loqate_api_key))
                        .build())

        // Proceeds with the rebuilt request, so the rest of the chain sees the keyed URL.
        return chain.proceed(builder.build())
    }
}
