/*
 * Defines the payment screen's contract: the view emits events such as the 3-D Secure continuation
 * through an Observable, and the presenter drives it by pushing TakePaymentViewState values to
 * setViewState.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.core.model.tickets.DiscountSettings
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.ViewState
import io.reactivex.Observable

interface TakePaymentContract {

    interface View {

        /**
         * Events from the view, such as the 3-D Secure continuation.
         */
        fun viewEvents(): Observable<ViewEvent>

        fun setViewState(viewState: TakePaymentViewState)

    }

    sealed class ViewEvent {

        data class Continue3DSecure(
            val transactionId: String,
            val payloadJwt: String,
            val activity: TakePaymentActivity
        ) : ViewEvent()

    }

    sealed class TakePaymentViewState : ViewState {

        data class Loading(val isShowProgress: Boolean) : TakePaymentViewState()

        /**
         * Payment and order failures are separate states, each carrying an integer code.
         */
        data class PaymentFailed(val code: Int) : TakePaymentViewState()

        data class OrderFailed(val code: Int) : TakePaymentViewState()

        data class Process3DSecure(
            val transactionId: String,
            val payloadJwt: String
        ) : TakePaymentViewState()

        object ThreeDSCancelled : TakePaymentViewState()

        object ThreeDSFailed : TakePaymentViewState()

        /**
         * discountSettings is nullable, so a successful order may carry none.
         */
        data class Success(
            val orderNumber: String,
            val discountSettings: DiscountSettings?
        ) : TakePaymentViewState()

        data class Error(val throwable: Throwable) : TakePaymentViewState()

    }

    /**
     * Extends Throwable directly with no message, so it can be told apart only by its type.
     */
    class ThreeDSecureCancelledException : Throwable()

    /**
     * Typed on the general ViewState rather than TakePaymentViewState.
     */
    abstract class Presenter : BasePresenter<View, ViewState>()

}
