/*
 * Turns a request config plus headers into a payload string and passes it on to the wrapped
 * Dispatcher. That delegate decides how and when the request is actually sent.
 */
package app.http;

import java.util.Map;

import transport.Dispatcher;
import transport.RequestConfig;
import transport.RequestSender;
import transport.ResponseCallback;

public final class RequestForwarder implements RequestSender {
    private final Dispatcher delegate;

    public RequestForwarder(Dispatcher delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void send(RequestConfig config, Map headers, ResponseCallback callback) {
        // The payload is built on the caller's thread, before anything is queued.
        String payload = config.createPayload(headers);
        delegate.enqueue(config, payload, callback);
    }
}
