/*
 * Thread that starts itself on construction and waits up to timeoutMillis on a one-count latch;
 * unless the latch is released first, it calls onTimedOut on the listener and sets timedOut.
 */
package app.watchdog;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TimeoutWatchdog extends Thread {
    /**
     * Held weakly: if the listener is collected, nothing fires and timedOut stays false.
     */
    private final WeakReference listenerRef;
    private final long timeoutMillis;
    final CountDownLatch startLatch;
    boolean timedOut;

    public TimeoutWatchdog(TimeoutListener listener, long timeoutMillis) {
        this.listenerRef = new WeakReference<>(listener);
        this.timeoutMillis = timeoutMillis;
        this.startLatch = new CountDownLatch(1);
        this.timedOut = false;
        this.start();
    }

    private final void onTimeout() {
        TimeoutListener timeoutListener = (TimeoutListener) this.listenerRef.get();
        if(timeoutListener != null) {
            timeoutListener.onTimedOut();
            this.timedOut = true;
        }
    }

    // Notifies the listener unless the latch is released before the timeout elapses.
    @Override
    public final void run() {
        try {
            // With timeoutMillis 5000, a countDown at 2000 makes await return true and ends the
            // thread silently.
            if(!this.startLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                this.onTimeout();
            }
        }
        catch(InterruptedException e) {
            // An interrupt is treated exactly like an elapsed timeout.
            this.onTimeout();
        }
    }
}
