package app.watchdog;

/**
 * Told by TimeoutWatchdog when its start latch was not released in time.
 */
interface TimeoutListener {
    void onTimedOut();
}
