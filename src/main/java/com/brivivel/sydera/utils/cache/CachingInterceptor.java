/*
 * Adds an If-None-Match header carrying a fixed entity tag to each outgoing OkHttp request, so the
 * server can answer with not-modified when its version still matches that tag.
 */
package com.brivivel.sydera.utils.cache;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for caching based on etag.
 */
public class CachingInterceptor implements Interceptor {
    private static final String TAG = CachingInterceptor.class.getName();

    private final String etag;

    public CachingInterceptor(String etag) {
        this.etag = etag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // A null or empty tag leaves the request as it is, so no conditional header is sent.
        if(!TextUtils.isEmpty(etag)) {
            request = request.newBuilder()
                    .addHeader("If-None-Match", etag)
                    .build();
        }
        return chain.proceed(request);
    }
}
