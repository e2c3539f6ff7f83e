package com.brivivel.sydera.logic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class UpdateServerTimeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        val workManager = WorkManager.getInstance(context)
        /**
         * Cancel any work which was running already.
         */
        workManager.cancelAllWorkByTag("UPDATE_SERVER_WORKER_TAG")

        /**
         * Set up work that will ask server for current server time.
         */
        val work = OneTimeWorkRequest.Builder(UpdateServerTimeWorker::class.java)
            .addTag("UPDATE_SERVER_WORKER_TAG")
            .build()

        // This uses the no-argument instance lookup, not the one from the context above.
        WorkManager.getInstance().enqueue(work)
    }
}
