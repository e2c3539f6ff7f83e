/*
 * A job service that runs TicketActivationKeeper.refreshTicketsAfterBoot on the application
 * context. Its start handler does that work synchronously and returns false; it is queued by
 * scheduleActivationJob for boot and unlock broadcasts.
 */
package com.sydera.logic;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class TicketActivationKeeperService extends JobService {

    public static final String TAG = TicketActivationKeeperService.class.getCanonicalName();

    @Override
    public boolean a(JobParameters jobParameters) {
        Log.i(TAG, "service started");
        Log.i(TAG, "bootCompletedAction");
        TicketActivationKeeper.refreshTicketsAfterBoot(getApplicationContext());
        Log.i(TAG, "bootCompletedAction end");
        return false;
    }

    @Override
    public boolean b(JobParameters jobParameters) {
        return false;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "service destroyed");
        super.onDestroy();
    }
}
