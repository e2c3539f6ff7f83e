/*
 * An OkHttp interceptor that logs each request's URL, port, connection and headers to Logcat,
 * passes the request down the chain, then logs how long the response took and its headers. Five
 * boolean flags decide which parts are logged, and response bodies can also be appended to a file
 * in debugDirectory. Reading the response body consumes it, so intercept keeps the bytes and
 * returns a rebuilt response that carries a fresh body made from them.
 */
package com.sydera.utils.mock;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.utils.CLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = LoggingInterceptor.class.getCanonicalName();

    /**
     * Each flag starts as false, so nothing is logged until the subclass loads the flags from
     * boolean resources.
     */
    boolean enabled;
    boolean logRequestHeaders;
    boolean logRequestBody;
    boolean logResponseHeaders;
    boolean logResponseBody;

    /**
     * Directory of the append-only debug file; while it is null, appendToDebugFile writes nothing.
     */
    File debugDirectory;

    /**
     * Package-private, so instances come from the subclass's create factory.
     */
    LoggingInterceptor(){
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Start time in nanoseconds, paired with t2 for the elapsed time in milliseconds: for
        // example, a gap of 12,340,000 ns prints as 12.3ms.
        long t1 = System.nanoTime();
        if (enabled) {
            String msg = request.url().toString() + " (port " + request.url().port() + ")";
            Log.d(TAG, String.format("Sending request %s on %s%n%s", msg,
                    chain.connection(), (logRequestHeaders ? request.headers() : "")));
        }

        // The request body is copied into an in-memory buffer only so it can be logged; the
        // unchanged request object is what gets forwarded.
        Buffer requestBuffer = new Buffer();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            requestBody.writeTo(requestBuffer);
            // UTF-8 is the fallback, and a content type that carries a charset parameter overrides
            // it.
            Charset charset = Charset.forName("UTF8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF8"));
            }
            // This check does not look at enabled, so request bodies are logged whenever
            // logRequestBody is true.
            if (logRequestBody) {
                Log.d(TAG, String.format("Request %s BODY: %n%s", request.url().host(),
                        requestBuffer.readString(charset)));
            }
        }

        // t2 is taken after this returns, so the logged time covers the whole downstream call.
        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        if (enabled) {
            Log.d(TAG, String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d,
                    (logResponseHeaders ? response.headers() : "")));
        }

        String bodyString = "";
        byte[] bodyBytes = new byte[0];

        if (response != null &&
                response.body() != null) {
            // bytes() reads the entire body into memory and consumes the stream, which is why the
            // response is rebuilt below.
            bodyBytes = response.body().bytes();
            MediaType responseType = response.body().contentType();
            bodyString = new String(bodyBytes, responseType != null
                    ? responseType.charset(Charset.forName("UTF8")) : Charset.forName("UTF8"));

            // This is the length in characters of the decoded text; for multi-byte text it differs
            // from bodyBytes.length.
            long contentLength = 0;
            if (bodyString != null) {
                contentLength = bodyString.length();
            }

            // A response body is logged and appended to the debug file only when both enabled and
            // logResponseBody are true.
            if (enabled && logResponseBody) {
                CLog.v(TAG, response.request().url().host() + ": " + "Response code:" + response.code() + " (" + contentLength + " bytes):\n" + bodyString);

                appendToDebugFile("\n" + response.request().url().host() + "\n" + bodyString);
            }
        }

        // the body has been consumed above, so hand on a fresh copy of it
        Response responseCopy = response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), bodyBytes))
                .build();

        return responseCopy;
    }

    /**
     * Opens the file in append mode on each call, so entries pile up across requests; I/O errors
     * are printed and not rethrown, so the network call goes on.
     */
    private void appendToDebugFile(String str){
        if (debugDirectory == null) {
            return;
        }
        File file = new File(debugDirectory, "debugg.txt");

        try {
            FileOutputStream stream = new FileOutputStream(file, true);
            OutputStreamWriter out = new OutputStreamWriter(stream);
            out.write(str);
            out.flush();
            out.close();
            stream.close();
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
