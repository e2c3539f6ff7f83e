/*
 * Lets Retrofit send and receive bare String bodies. A String parameter becomes a text/plain
 * request body, and a String return type reads the whole response body as text. For any other type
 * both methods return null, which tells Retrofit to ask the next registered converter factory.
 */
package com.brivivel.sydera.utils.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return value -> RequestBody.create(MediaType.get("text/plain"), (String) value);
        }

        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                 Retrofit retrofit) {
        if (String.class.equals(type)) {
            return ResponseBody::string;
        }

        return null;
    }
}
