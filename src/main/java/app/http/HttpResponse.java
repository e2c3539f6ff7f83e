/*
 * Holds an immutable HTTP response: its status code, a non-null body and headers keyed
 * case-insensitively. It also answers header lookups and classifies the status as an error or not.
 */
package app.http;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Used to hold an Http Response
 */
public final class HttpResponse {
    private final int statusCode;
    /**
     * Case-insensitive ordering makes getFirstHeader("content-type") and
     * getFirstHeader("Content-Type") return the same entry.
     */
    private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final String body;

    /**
     * Constructor that takes status code, content and headers.
     */
    public HttpResponse(int statusCode, String body, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        // A null body becomes "", so getBody and toString never hand out null.
        this.body = body != null ? body : "";

        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                // HttpURLConnection reports the status line under a null key; a TreeMap with this
                // comparator cannot hold it, so it is dropped.
                if (entry.getKey() != null) {
                    this.headers.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }  

    public final int getStatusCode() {
        return statusCode;
    }
    
    public final List<String> getHeaderValues(String key) {
        return headers.get(key);
    }

    public final String getBody() {
        return body;
    }

    /**
     * Returns null both when the header is absent and when its value list is empty.
     */
    public final String getFirstHeader(String key) {
        final List<String> l = headers.get(key);
        if (l == null || l.isEmpty()) {
            return null;
        } else {
            return l.get(0);
        }
    }
    
    /**
     * Uses the hundreds digit: 404 gives 4 and 503 gives 5, both true; 302 gives 3, false.
     */
    public final boolean isClientError() {
        final int index = statusCode / 100;
        return index >= 4 && index <= 5;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(HttpResponse.class.getName());
        sb.append(", ");
        sb.append("HTTP status: ").append(statusCode).append(".\n");
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        sb.append('\n').append(body);
        return sb.toString();
    }
}
