/*
 * A WorkManager worker that, on each run, asks the injected TicketActivationKeeper to refresh
 * ticket statuses and then reports success.
 */
package com.brivivel.sydera.logic

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivivel.sydera.SCApplication
import javax.inject.Inject

class ActiveTicketsWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @Inject
    lateinit var ticketActivationKeeper: TicketActivationKeeper

    /**
     * The injection runs in init, so the lateinit field is set before doWork.
     */
    init {
        (applicationContext as SCApplication).getAppComponents().inject(this)
    }

    override fun doWork(): Result {
        ticketActivationKeeper.refreshTicketStatuses(applicationContext, -1)
        // Success is returned unconditionally, so WorkManager never retries this run.
        return Result.success()
    }
}
