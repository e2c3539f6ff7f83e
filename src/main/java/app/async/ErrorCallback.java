package app.async;

/**
 * The callback for reporting an error.
 */

public interface ErrorCallback {

    /**
     * Receives a message together with the exception that caused it.
     */
    void onError(String error, Exception e);
}
