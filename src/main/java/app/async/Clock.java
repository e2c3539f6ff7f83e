package app.async;

/**
 * Wraps the system clock so callers can depend on an instance rather than a static.
 */
public final class Clock {
    /**
     * Get the current time in milliseconds.
     *
     * @return current time in milliseconds
     */
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
