/*
 * Sends each request as an HTTP POST and reports the result through the caller's ResponseCallback.
 * enqueue wraps the config, payload and callback in a PostTask and submits it to one static
 * single-thread executor. Because the executor is shared, tasks from every dispatcher instance run
 * one at a time, in the order they were submitted. PostTask.run joins base URL and path, then
 * opens and configures the connection. It writes the payload and collects status, headers and a
 * size-capped body into an HttpResponse. It then sends 4xx and 5xx results and I/O failures to
 * onFailure, and every other status to onSuccess.
 */
package app.http;

import com.cybersource.flex.android.FlexException;
import com.cybersource.flex.android.internal.FlexResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import responses.ResponseErrors;
import responses.ResponseInspector;
import transport.Dispatcher;
import transport.RequestConfig;
import transport.ResponseCallback;

/**
 * Posts requests on a single background thread.
 */
public final class HttpDispatcher implements Dispatcher {
    /**
     * Static with one thread, so every request in the process is serialized behind the one before
     * it. A slow server delays all later posts.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Returns at once; the callback fires later on the executor thread, not on the caller's
     * thread.
     */
    @Override public final void enqueue(RequestConfig config, String data, ResponseCallback callback) {
        executor.execute(new PostTask(config, data, callback));
    }

    /**
     * One queued POST. It carries the request config, the already-built payload and the callback
     * that receives exactly one onSuccess or onFailure.
     */
    static final class PostTask implements Runnable {
        private final RequestConfig request;
        private final String payload;
        private final ResponseCallback callback;

        /**
         * Taken at construction, which is enqueue time, so failures report time measured from
         * queueing rather than from when the thread picked the task up.
         */
        private final long startTime;

        PostTask(RequestConfig request, String payload, ResponseCallback callback) {
            this.startTime = System.currentTimeMillis();
            this.request = request;
            this.payload = payload;
            this.callback = callback;
        }

        /**
         * Reads the stream as UTF-8 text in chunks of up to 4096 chars until end of stream.
         */
        private static String readBody(InputStream inputStream) throws IOException {
            final StringBuilder sb = new StringBuilder();
            final Reader r = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            final char[] buffer = new char[4096];
            while (true) {
                final int count = r.read(buffer);
                if (count == -1) {
                    break;
                }
                sb.append(buffer, 0, count);
                // The cap is checked after each append, so up to 51200 chars (50 × 1024) are
                // accepted. If the total reaches 51201, an IOException is thrown, and run turns it
                // into a failure.
                if (sb.length() > 1024 * 50) {
                    throw new IOException("Excessive body detected");
                }
            }
            return sb.toString();
        }

        private static String readResponse(HttpURLConnection urlConnection) throws IOException {
            InputStream inputStream = null;
            try {
                // Success codes 200–299 read the normal stream. Any other code reads the error
                // stream, which can be null when the server sent no body.
                if (urlConnection.getResponseCode() >= 200 && urlConnection.getResponseCode() < 300) {
                    inputStream = urlConnection.getInputStream();
                } else {
                    inputStream = urlConnection.getErrorStream();
                }

                if (inputStream == null) {
                    throw new IOException("Unable to get InputStream.");
                }

                return readBody(inputStream);
            } finally {
                // Runs on success and on every exception; closeStream tolerates the null left when
                // no stream was obtained.
                closeStream(inputStream);
            }
        }


        private static HttpURLConnection openConnection(String method, String url, Map<String, String> headers) throws IOException {
            final URL actualUrl = new URL(url);
            final HttpURLConnection conn = (HttpURLConnection) actualUrl.openConnection();
            conn.setRequestMethod(method);
            // Enables writing a request body, which post relies on when it calls getOutputStream.
            conn.setDoOutput(true);

            // Connect waits up to 5 seconds and each read up to 15 seconds; a timeout surfaces as
            // an IOException handled in run.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Accept", "application/jwt");
            conn.setRequestProperty("Content-Type", "application/jwt");
            conn.setRequestProperty("User-Agent", "Android Flex Direct Client");

            // Caller headers are applied after the defaults, so a caller entry with the same name
            // replaces Accept, Content-Type or User-Agent.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }

            return conn;
        }

        private static HttpResponse post(String url, Map<String, String> headers, String body) throws IOException {
            final HttpURLConnection conn = openConnection("POST", url, headers);
            // Getting the output stream sends the request line and headers, so all header setup in
            // openConnection must already be done.
            final Writer writer = new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8);

            try{
                writer.write(body);
            } finally {
                // Closing the writer flushes the body; it must finish before getResponseCode,
                // which waits for the server's reply.
                closeWriter(writer);
            }
            return new HttpResponse(conn.getResponseCode(), readResponse(conn), conn.getHeaderFields());
        }

        private static void closeWriter(Writer writer) {
            try {
                writer.close();
            } catch (IOException ignored) {}
        }

        private static void closeStream(InputStream inputStream) {
            if (inputStream == null) {
                return;
            }
            try {
                inputStream.close();
            } catch(IOException ignore) {
            }
        }

        @Override
        public final void run() {
            try {
                final String url = request.getBaseUrl() + request.getPath();
                // No extra headers are sent; only the defaults from openConnection apply.
                final HttpResponse response = post(url, Collections.<String, String>emptyMap(), payload);
                // Runs before the success check; any exception it throws other than IOException is
                // not caught here, so no callback fires.
                ResponseInspector.inspect(response, false);

                // isClientError is true for both 4xx and 5xx. A 503 therefore goes to onFailure,
                // while 1xx and 3xx codes are delivered as success with their body.
                if (!response.isClientError()) {
                    callback.onSuccess(new FlexResult(request, response.getBody()));
                } else {
                    callback.onFailure(ResponseErrors.toException(response, startTime));
                }
            } catch (IOException e) {
                // Every I/O problem, including timeouts, a missing stream and an oversized body,
                // is reported with the enqueue-time startTime.
                callback.onFailure(new FlexException.FlexIOException(e.getMessage(), e, startTime));
            }
        }
    }

}
