/*
 * Submits a payload map with a FlexKey; create() wraps a new HttpDispatcher in a RequestForwarder.
 */
package app.camera.flex;

import app.http.HttpDispatcher;
import app.http.RequestForwarder;

import java.util.Map;

public interface FlexClient {

    static FlexClient create() {
        return new RequestForwarder(new HttpDispatcher());
    }

    void submit(FlexKey key, Map payload, FlexCallback callback);
}
