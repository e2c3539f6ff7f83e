/*
 * Stores the time its view is attached. When closing is requested, it logs a multi_buy_info_closed
 * event carrying the milliseconds elapsed since then, and then dismisses the view. attachView has
 * to run before onCloseRequested. Otherwise openedAtMillis is still 0 and duration_visible holds
 * the whole current epoch time.
 */
package com.brivivel.sydera.views.buytickets.multibuy

import android.os.Bundle

import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.BrivivelTagManager

import timber.log.Timber

/**
 * Presenter class for the Multibuy screen.
 * Logs how long the screen was visible when it is closed.
 */
class MultibuyPresenter(
    private val brivivelTagManager: BrivivelTagManager
) : BasePresenter<MultibuyView>() {

    private var openedAtMillis: Long = 0

    private fun logDialogClosedEvent() {
        Bundle()
            .apply {
                putLong("duration_visible", System.currentTimeMillis() - openedAtMillis)
            }
            .also {
                brivivelTagManager.logEvent("multi_buy_info_closed", it)
            }
            .also {
                Timber.d("logDialogClosedEvent: $it")
            }
    }

    override fun attachView(view: MultibuyView) {
        super.attachView(view)
        openedAtMillis = System.currentTimeMillis()
    }

    fun onCloseRequested() {
        logDialogClosedEvent()
        view?.dismiss()
    }
}
