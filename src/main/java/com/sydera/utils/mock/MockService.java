/*
 * The base of the mock services: it holds the Android context used to read assets and an optional
 * Jackson mapper, and turns an asset's JSON into a ready Call. loadFromFile reads the asset text
 * and hands it to parseFile, which deserializes it, wraps the result in MockCall and rethrows
 * parse errors as unchecked exceptions. MockCall is an inner class, so it can only be created from
 * a MockService instance.
 */
package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydera.utils.FileUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MockService {
    protected Context context;
    protected ObjectMapper mapper;

    /**
     * Leaves mapper null, so subclasses built this way must not call loadFromFile or parseFile.
     */
    public MockService(Context context) {
        this.context = context;
    }

    public MockService(Context context, ObjectMapper mapper) {
        this.context = context;
        this.mapper = mapper;
    }

    protected <T> Call<T> loadFromFile(String fileName, Class<T> classType) {
        return parseFile(FileUtils.readAssetText(fileName, context), classType);
    }

    protected <T> Call<T> parseFile(String text, Class<T> classType){
        try {
            return new MockCall<T>(mapper.readValue(text, classType));
        } catch (IOException e) {
            // Wrapped as unchecked because the Call-returning service methods declare no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    class MockCall<T> implements Call<T> {
        T result;
        boolean executed;

        public boolean isExecuted() {
            return executed;
        }

        public MockCall(T result) {
            this.result = result;
        }

        @Override
        public Response<T> execute() throws IOException {
            // Records that the call ran and returns a success response holding the same stored
            // result each time it is called.
            executed = true;
            return Response.success(result);
        }


        @Override
        public Call<T> clone() {
            return new MockCall<T>(result);
        }

        @Override
        public void enqueue(Callback<T> callback) {

        }

        @Override
        public void cancel() {

        }

        @Override
        public boolean isCanceled() {
            return false;
        }
    }
}
