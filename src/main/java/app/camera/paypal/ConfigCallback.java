/*
 * Single-method callback that is handed a Configuration together with an Exception argument.
 */
package app.camera.paypal;

public interface ConfigCallback {
    void onResult(Configuration configuration, Exception exception);
}
