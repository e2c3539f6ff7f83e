/*
 * Lets Retrofit read and send plain String bodies: a String response becomes the body text, and a
 * String request body is sent as text/plain.
 */
package com.sydera.utils.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(String.class.equals(type)) {
            return ResponseBody::string;
        }
        // Returning null declines the type, so Retrofit asks the next registered converter
        // factory.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if(String.class.equals(type)){
            return (String s) -> RequestBody.create(MediaType.parse("text/plain"), s);
        }

        return null;
    }
}
