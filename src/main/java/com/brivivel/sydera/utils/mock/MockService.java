/*
 * Base for offline service implementations. It loads JSON from a named file through FileUtils,
 * maps it with Jackson into the requested type, and wraps the object in MockCall, a Retrofit Call
 * that returns it synchronously.
 */
package com.brivivel.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivivel.sydera.utils.FileUtils;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okio.Timeout;

public abstract class MockService {
    protected Context context;
    /**
     * Null when the single-argument constructor is used; mockCall and mockCallFromString both use
     * it, so subclasses that call them must supply a mapper.
     */
    protected ObjectMapper mapper;

    public MockService(Context context) {
        this.context = context;
    }

    public MockService(Context context, ObjectMapper mapper) {
        this.context = context;
        this.mapper = mapper;
    }

    protected <T> Call<T> mockCall(String filename, Class<T> clazz) {
        String responseMock = FileUtils.getJsonContent(filename, context);
        return mockCallFromString(responseMock, clazz);
    }

    /**
     * A parse failure comes out as an unchecked RuntimeException wrapping the IOException, so
     * callers see it at once instead of getting a failed response.
     */
    protected <T> Call<T> mockCallFromString(String jsonResponse, Class<T> clazz) {
        try {
            return new MockCall<T>(mapper.readValue(jsonResponse, clazz));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds a fixed body. execute marks the call executed and returns a successful Response with
     * that body, and clone gives a new, unexecuted call sharing the same body object.
     */
    static class MockCall<T> implements Call<T> {
        T responseBody;
        boolean executed;

        public MockCall(T responseBody) {
            this.responseBody = responseBody;
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            return Response.success(responseBody);
        }

        @Override
        public void enqueue(Callback<T> callback) {

        }

        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {

        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<T> clone() {
            return new MockCall<>(responseBody);
        }

        @Override
        public Request request() {
            return null;
        }

        public Timeout timeout() {
            return new Timeout();
        }
    }

}
