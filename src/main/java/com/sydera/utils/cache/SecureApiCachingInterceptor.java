/*
 * Interceptor that adds a fixed ETag as If-None-Match to every request, so the server can answer
 * 304 Not Modified when the resource is unchanged.
 */
package com.sydera.utils.cache;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SecureApiCachingInterceptor implements Interceptor {
    private final static String tag = SecureApiCachingInterceptor.class.getCanonicalName();
    private final String etag;

    public SecureApiCachingInterceptor(String etag) {
        this.etag = etag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // A null or empty etag leaves the request unchanged; header() replaces any existing
        // If-None-Match value.
        if(!TextUtils.isEmpty(etag)){
            original = original.newBuilder().header("If-None-Match", etag).build();
            Log.v(tag, "Added etag: " + etag + " to request: " + original.url());
        }
        return chain.proceed(original);
    }
}
