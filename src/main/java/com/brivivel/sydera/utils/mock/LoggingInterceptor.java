/*
 * OkHttp interceptor that measures the time between sending and receiving, reads the request and
 * response bodies, and logs the response text when the resource flags allow it, also appending
 * that text to a file in the public Downloads folder. Instances come from getInstance_, which
 * copies five boolean resource flags once; intercept reads those fields on every call. The
 * response body is consumed and rebuilt from the saved bytes, so the caller still gets a readable
 * body.
 */
package com.brivivel.sydera.utils.mock;

import android.content.Context;
import android.os.Environment;

import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;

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
    private static final String TAG = LoggingInterceptor.class.getName();

    /**
     * Master switch read from R.bool.enableLogging; the response body is logged and written to
     * file only when both this flag and showResponseBody are true.
     */
    boolean loggingEnabled;
    boolean showRequestHeaders;
    boolean showRequestBody;

    boolean showResponseHeaders;
    boolean showResponseBody;

    private Context context;

    /**
     * Default constructor (empty)
     */
    LoggingInterceptor() {
    }

    /**
     * Appends rather than overwrites, using a fixed file name and the platform default charset;
     * I/O errors are printed and swallowed, so a logging problem does not end the network call.
     */
    private void writeToFile(String data) {
        File baseDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File loggingFile = new File(baseDir, "debugg.txt");

        FileOutputStream fos = null;
        OutputStreamWriter out;
        try{
            fos = new FileOutputStream(loggingFile, true);
            out = new OutputStreamWriter(fos);
            out.write(data);
            out.flush();
            out.close();
            fos.close();
        }catch(FileNotFoundException e1) {
            e1.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Taken before the request goes down the chain; nanoTime suits this because only the
        // difference from t2 is used.
        long t1 = System.nanoTime();
        if (loggingEnabled) {
            String endpoint = request.url().toString() + " (port " + request.url().port() + ")";
            String.format("Sending request %s on %s%n%s", endpoint, chain.connection(),
                    showRequestHeaders ? request.headers() : "");
        }

        Buffer buffer = new Buffer();
        RequestBody requestBody = request.body();

        if (requestBody != null) {
            // Writing the body into a local Buffer gives a readable copy for logging, and the
            // request object itself is not changed.
            requestBody.writeTo(buffer);

            // Starts as UTF-8 and is replaced by the charset named in the content type; OkHttp's
            // charset(default) falls back to UTF-8 again when the type names none.
            Charset charset = Charset.forName("UTF8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF8"));
            }

            if (showRequestBody) {
                String.format("Request %s BODY: %n%s", request.url().toString(), buffer.readString(charset));
            }

        }

        // The same, unmodified request goes down the rest of the chain, and this call blocks until
        // the response arrives.
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        if (loggingEnabled) {
            String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(),
                    (t2 - t1) / 1e6d,
                    showResponseHeaders ? response.headers() : "");
        }

        String bodyStr = "";
        // Empty defaults, used when the response carries no body.
        byte[] bodyBytes = new byte[0];
        if (response != null && response.body() != null) {
            // The response body can be read only once, so its bytes are kept here and passed on
            // unchanged; the logged text is decoded with the body's charset (UTF-8 if none).
            bodyBytes = response.body().bytes();
            MediaType responseType = response.body().contentType();
            bodyStr = new String(bodyBytes, responseType != null
                    ? responseType.charset(Charset.forName("UTF8")) : Charset.forName("UTF8"));
            long contentLength = bodyStr.length();
            if (loggingEnabled && showResponseBody) {
                CLog.d(TAG, response.request().url().toString() + ": Response code:" + response.code() + " (" + contentLength + " bytes):\n" + bodyStr );
                // When response body logging is on, each response is appended to a file in the
                // public Downloads folder after a blank line and the URL, so the file grows with every call.
                writeToFile("\n" + response.request().url().toString() + "\n" + bodyStr);
            }

        }

        //recreate the response body
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), bodyBytes))
                .build();
    }

    /**
     * Binds the context and reads all five flags from boolean resources once, so a change in the
     * flags takes effect only in a new instance. The package-private constructor leaves every flag
     * false, so an instance built with it never logs or writes the file.
     */
    public static LoggingInterceptor getInstance_(Context context) {
        LoggingInterceptor interceptor = new LoggingInterceptor();

        interceptor.context = context;

        interceptor.loggingEnabled = context.getResources().getBoolean(R.bool.enableLogging);
        interceptor.showRequestHeaders = interceptor.context.getResources().getBoolean(R.bool.showRequestHeaders);
        interceptor.showRequestBody = interceptor.context.getResources().getBoolean(R.bool.showRequestBody);
        interceptor.showResponseHeaders = interceptor.context.getResources().getBoolean(R.bool.showResponseHeaders);
        interceptor.showResponseBody = interceptor.context.getResources().getBoolean(R.bool.showResponseBody);

        return interceptor;
    }
}
