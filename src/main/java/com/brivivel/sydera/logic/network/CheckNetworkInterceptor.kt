/*
 * OkHttp interceptor that throws NetworkNotAvailableException before any request goes out while
 * the device reports no connection. When online, it passes the request on unchanged.
 */
package com.brivivel.sydera.logic.network

import android.content.Context
import com.brivivel.sydera.model.exception.NetworkNotAvailableException
import com.brivivel.sydera.utils.isNetworkOnline
import okhttp3.Interceptor
import okhttp3.Response

class CheckNetworkInterceptor(private val appContext: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkOnline(appContext)) {
            throw NetworkNotAvailableException()
        }
        val request = chain.request()
        return chain.proceed(request)
    }
}
