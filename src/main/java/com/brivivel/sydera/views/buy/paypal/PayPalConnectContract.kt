/*
 * Defines the two-way contract for the PayPal connect screen. The view exposes a stream of
 * ViewEvents carrying PayPal outcomes, and it receives PayPalViewStates that either hand it a
 * ready Braintree client or end the flow with success or an error.
 */
package com.brivivel.sydera.views.buy.paypal

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.ViewState
import io.reactivex.Observable

interface PayPalConnectContract {

    interface PayPalView {

        fun viewEvents(): Observable<ViewEvent>
        fun setViewState(viewState: PayPalViewState)
    }

    sealed class ViewEvent {
        data class PayPalAccountCreated(val payPalAccountNonce: PayPalAccountNonce) : ViewEvent()
        data class PayPalFailure(val error: Exception) : ViewEvent()
    }

    sealed class PayPalViewState : ViewState {
        object Success : PayPalViewState()
        data class BraintreeClientReady(val client: BraintreeClient) : PayPalViewState()
        data class Error(val throwable: Throwable) : PayPalViewState()
    }

    /**
     * Binds the base presenter to PayPalView with the generic ViewState type; the concrete
     * presenter supplies EmptyViewState as its initial state.
     */
    abstract class Presenter : BasePresenter<PayPalView, ViewState>()
}
