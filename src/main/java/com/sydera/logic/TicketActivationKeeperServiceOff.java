/*
 * A job service that runs TicketActivationKeeper.updateTicketStatus and finishes the job when the
 * Single completes. A false result, which means the lock timed out, or an error finishes the job
 * with reschedule set to true. The start handler returns true while that work is still in flight.
 * The stop handler disposes the pending update unless the parameters' e() value equals the wake-up
 * tag that scheduleStatusUpdate assigns.
 */
package com.sydera.logic;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TicketActivationKeeperServiceOff extends JobService {

    public static final String TAG = TicketActivationKeeperServiceOff.class.getCanonicalName();
    /**
     * Holds only the most recent update's subscription, so the stop handler can dispose it.
     */
    private Disposable subscription;

    @Override
    public boolean a(JobParameters jobParameters) {
        Log.i(TAG, jobParameters.e() + " jobInfo: " + jobParameters);
        Log.i(TAG, "service started");
        Log.i(TAG, "updateStatusAction");
        subscription = TicketActivationKeeper.updateTicketStatus(getApplicationContext())
                .b(Schedulers.b())
                .subscribe(
                        result -> jobFinished(jobParameters, !result),
                        e -> {
                            Log.e(TAG, "asdas", e);
                            jobFinished(jobParameters, true);
                        });
        return true;
    }

    @Override
    public boolean b(JobParameters jobParameters) {
        Log.i(TAG, "onStopJob" + jobParameters);
        if (!jobParameters.e().equals("WAKE_UP_TO_CHECK_STATUS_KEY")) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        // Returns false whether or not the subscription was disposed.
        return false;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "service destroyed");
        super.onDestroy();
    }
}
