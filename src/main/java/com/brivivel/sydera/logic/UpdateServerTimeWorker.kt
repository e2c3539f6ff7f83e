/*
 * Runs in the background to fetch the current server time once and store it in customer account
 * preferences, paired with the device's elapsed-realtime reading. On failure both stored values
 * are set to -1. Dependencies are injected from the application component during construction, so
 * they are ready before doWork runs.
 */
package com.brivivel.sydera.logic

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase
import javax.inject.Inject
import timber.log.Timber

class UpdateServerTimeWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    @Inject
    lateinit var getServerTimeSingleUseCase: GetServerTimeSingleUseCase
    @Inject
    lateinit var customerAccountPrefs: CustomerAccountPrefs

    /**
     * Casts the application context, so the app must run as SCApplication or construction throws.
     */
    init {
        (applicationContext as SCApplication).getAppComponents().inject(this)
    }

    private fun requestServerTime() {
        // Run the most recent request and cancel older ones if present.
        getServerTimeSingleUseCase.dispose()
        getServerTimeSingleUseCase.executeSingle(
            { saveServerTime(it) },
            { invalidateServerTime(it) },
            Unit
        )
    }

    /**
     * Both values are written together so they describe the same moment; elapsedRealtime counts
     * from boot and is not affected by changes to the wall clock.
     */
    private fun saveServerTime(time: Long?) {
        customerAccountPrefs.serverTime().put(time)
        customerAccountPrefs.elapsedRealtimeTimestamp()
            .put(SystemClock.elapsedRealtime())
        Timber.d("Saved Server time at boot:  $time")
    }

    private fun invalidateServerTime(error: Throwable) {
        // Writes -1 to both fields so neither keeps a value from an earlier successful save.
        customerAccountPrefs.serverTime().put(-1)
        customerAccountPrefs.elapsedRealtimeTimestamp().put(-1)
        Timber.d("Invalidated server time at boot due to api error")
        Timber.d(error)
    }

    /**
     * Success is returned whatever the request's outcome; failures are recorded through
     * invalidateServerTime rather than through the worker result.
     */
    override fun doWork(): Result {
        requestServerTime()
        return Result.success()
    }
}
