/*
 * Drives the Google Pay flow for the activity. start binds the view and runs the use case, and its
 * success or failure becomes a view state. Payment data, whether from the use case or from the
 * activity's resolution screen, is parsed into a token. The token is re-encoded and paired with a
 * billing address built from it, then sent as Succeed. Errors whose cause is a
 * ResolvableApiException become RequiredResolution, carrying that exception's pending intent. All
 * other errors become Failed.
 */
package com.brivivel.sydera.views.buy.googlepay

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.brivivel.sydera.logic.mapper.mapper.GooglePayTokenMapper
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import timber.log.Timber

class GooglePayPresenter @Inject constructor(
    private val getGooglePaymentDataUseCase: GetGooglePaymentDataUseCase,
    private val googlePayTokenMapper: GooglePayTokenMapper
) : BasePresenter<GooglePayContract.GooglePayView, EmptyViewState>() {

    fun start(view: GooglePayContract.GooglePayView, totalPrice: String) {
        bindView(view, null)
        // The observer only forwards results. Every view update goes through dispatchViewChange in
        // onPaymentDataReceived or reportError.
        getGooglePaymentDataUseCase.execute(object : DisposableSingleObserver<PaymentData>() {
            override fun onSuccess(paymentData: PaymentData) {
                onPaymentDataReceived(paymentData)
            }

            override fun onError(throwable: Throwable) {
                reportError(throwable)
            }
        }, totalPrice)
    }

    fun onPaymentDataReceived(paymentData: PaymentData) {
        Timber.d("onPaymentDataReceived")
        val token = googlePayTokenMapper.parseGooglePayToken(paymentData)
        // Inside this block, name, address1 and the other bare names are properties of the billing
        // address taken from the parsed token.
        with(token.getBillingAddress()) {
            val billingAddress = CustomerAddress
                .builder()
                .firstName(name)
                .lastName(name)
                .line1(address1)
                .line2(address2)
                .townOrCity(locality)
                .county(administrativeArea)
                .country(countryCode)
                .postCode(postalCode)
                .build()
            // Whether strong customer authentication is needed is passed as isSCARequired.
            notifySuccess(googlePayTokenMapper.encodeGooglePayToken(token), billingAddress, token.isStrongCustomerAuthenticationNeeded())
        }
    }

    /**
     * On top of the base cleanup, this disposes the use case and the composite disposable. The
     * activity calls it from onDestroy.
     */
    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        getGooglePaymentDataUseCase.dispose()
        compositeDisposable.dispose()
    }

    override fun createInitialViewState() = EmptyViewState()

    private fun notifySuccess(token: String, address: CustomerAddress, isSCARequired: Boolean) {
        dispatchViewChange { view.notifySucceeded(token, address, isSCARequired) }
    }

    private fun reportError(throwable: Throwable) {
        val cause = throwable.cause
        // Only the cause is checked, not the throwable itself. notifyResolutionRequired depends on
        // this check for its cast.
        if (cause is ResolvableApiException) {
            dispatchViewChange { view.notifyResolutionRequired(throwable) }
        } else {
            dispatchViewChange { view.notifyFailed(throwable) }
        }
    }

    companion object {

        private fun GooglePayContract.GooglePayView.notifySucceeded(
            token: String,
            address: CustomerAddress,
            isSCARequired: Boolean
        ) {
            setViewState(
                GooglePayContract.GooglePayViewState.Succeed(
                    token,
                    address,
                    isSCARequired
                )
            )
        }

        private fun GooglePayContract.GooglePayView.notifyResolutionRequired(throwable: Throwable) {
            // reportError calls this only after checking that the cause is a
            // ResolvableApiException, so the cast holds.
            val cause = throwable.cause as ResolvableApiException
            val pendingIntent = cause.resolution
            setViewState(GooglePayContract.GooglePayViewState.RequiredResolution(pendingIntent))
        }

        private fun GooglePayContract.GooglePayView.notifyFailed(throwable: Throwable) {
            setViewState(GooglePayContract.GooglePayViewState.Failed(throwable))
        }
    }
}
