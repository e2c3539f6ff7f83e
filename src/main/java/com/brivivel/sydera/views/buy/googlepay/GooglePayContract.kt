/*
 * Links GooglePayPresenter to its view through three view states: success with token, address and
 * SCA flag, a pending intent that needs resolving, or a failure.
 */
package com.brivivel.sydera.views.buy.googlepay

import android.app.PendingIntent
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.model.customeraccount.CustomerAddress

interface GooglePayContract {
    interface GooglePayView {
        fun setViewState(viewState: GooglePayViewState)
    }

    /**
     * Ends the use case's Single when Google Pay is unavailable. The activity matches it by type
     * to show a toast.
     */
    class GooglePayIsNotReadyException : Throwable()

    sealed class GooglePayViewState : ViewState {

        data class Succeed(
            val token: String,
            val billingAddress: CustomerAddress,
            val isSCARequired: Boolean
        ) : GooglePayViewState()

        data class RequiredResolution(val pendingIntent: PendingIntent) : GooglePayViewState()

        data class Failed(val throwable: Throwable) : GooglePayViewState()
    }
}
