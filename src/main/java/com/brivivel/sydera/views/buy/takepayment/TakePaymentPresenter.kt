/*
 * Runs one payment attempt and turns each outcome into a view state. startPayment binds the view,
 * listens for view events, stores the payment method and starts either the BPS flow or the PayPal
 * flow. A successful BPS or PayPal response leads to a receipt lookup and then Success. A BPS
 * response that needs 3-D Secure sets a Process3DSecure state, and the view's Continue3DSecure
 * event then runs authentication, completes the BPS payment and looks up the receipt. Every stream
 * is added to compositeDisposableOnUnbind, and unbindView also clears the stored method.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.core.model.tickets.DiscountSettings
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.logic.braintree.GetBraintreeDeviceDataUseCase
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenUseCase
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.errorcodes.Errors
import com.brivivel.sydera.model.mobilebasket.CompletePaymentResponse
import com.brivivel.sydera.model.mobilebasket.PaymentStatus
import com.brivivel.sydera.model.mobilebasket.TakePaymentResponse
import java.util.concurrent.atomic.AtomicReference
import kotlin.NoWhenBranchMatchedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TakePaymentPresenter(
    private val takeBpsPaymentInteractor: TakeBpsPaymentInteractor,
    private val takeBraintreePaymentInteractor: TakeBraintreePaymentInteractor,
    private val completeBpsPaymentInteractor: CompleteBpsPaymentInteractor,
    private val getBraintreeTokenUseCase: GetBraintreeTokenUseCase,
    private val getBraintreeDeviceDataUseCase: GetBraintreeDeviceDataUseCase,
    private val threeDSecureAuthInteractor: ThreeDSecureAuthInteractor,
    private val takePaymentRepository: TakePaymentRepository,
) : TakePaymentContract.Presenter() {

    /**
     * Written by startPayment and read only by completeBpsPayment, which needs the original method
     * to finish a 3-D Secure payment; unbindView resets it to null.
     */
    private val paymentMethodRef by lazy { AtomicReference<PaymentMethod?>(null) }

    // region Payment Methods

    private fun startBpsPayment(method: PaymentMethod.BpsPaymentMethod) {
        // Takes the payment on the io scheduler and handles the reply on the main thread; replies
        // go to handleTakePaymentResponse and failures are logged and shown as Error.
        compositeDisposableOnUnbind.add(
            takeBpsPaymentInteractor.takePayment(method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onBpsResponse, ::onBpsError),
        )
    }

    private fun startPayPalPayment(pal: PaymentMethod.BraintreePaymentMethod.PayPal) {
        // Each step feeds the next: the client token gives device data, and the device data goes
        // into the Braintree payment. observeOn(Schedulers.io()) before the payment keeps that
        // call off the thread on which getDeviceData emits.
        compositeDisposableOnUnbind.add(
            getBraintreeTokenUseCase.validClientToken
                .subscribeOn(Schedulers.io())
                .flatMap { token -> getBraintreeDeviceDataUseCase.getDeviceData(token) }
                .observeOn(Schedulers.io())
                .flatMap { deviceData ->
                    takeBraintreePaymentInteractor.takePayment(
                        pal.paymentMethodUuid,
                        deviceData,
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPayPalResponse, ::onPayPalError),
        )
    }

    private fun completeBpsPayment(orderNumber: String, merchantReference: String) {
        // Reached only through onThreeDSecureAuthenticated, so orderNumber is the 3-D Secure
        // transactionId. The !! needs the method stored by startPayment and no unbindView call
        // since then.
        compositeDisposableOnUnbind.add(
            completeBpsPaymentInteractor.completeBpsPayment(
                orderNumber, merchantReference, paymentMethodRef.get()!!,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCompletePaymentResponse, ::onCompleteError),
        )
    }

    /**
     * Nothing here chooses a thread for authenticate; only its results are moved with
     * observeOn(AndroidSchedulers.mainThread()). The activity is passed because the interactor needs it to run the challenge.
     */
    private fun startThreeDSecureAuth(
        transactionId: String,
        jwt: String,
        activity: TakePaymentActivity,
    ) {
        // The lambda captures transactionId, so the same id that started authentication is passed
        // on as the order number.
        compositeDisposableOnUnbind.add(
            threeDSecureAuthInteractor.authenticate(transactionId, jwt, activity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { merchantReference -> onThreeDSecureAuthenticated(transactionId, merchantReference) },
                    ::onThreeDSecureError,
                ),
        )
    }

    private fun fetchPaymentResult(merchantReference: String) {
        // The receipt is looked up by merchantReference and emits the order number paired with
        // optional DiscountSettings, which go straight into Success.
        compositeDisposableOnUnbind.add(
            takePaymentRepository.getOrderReceipt(merchantReference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPaymentResult, ::onOrderError),
        )
    }

    private fun handleTakePaymentResponse(response: TakePaymentResponse) {
        // Success is checked first. 3-D Secure is chosen only when the status is AUTH_REQUIRED and
        // both transactionId and payloadJwt are present, which are the values showThreeDSecure
        // unwraps. For example, AUTH_REQUIRED with a null payloadJwt falls to handleErrorResponse.
        when {
            // Relies on success() coming with a non-null merchantReference.
            response.success() -> fetchPaymentResult(response.merchantReference!!)
            response.status == PaymentStatus.AUTH_REQUIRED &&
                    response.transactionId != null &&
                    response.payloadJwt != null -> {
                dispatchViewChange { view.showThreeDSecure(response) }
            }

            else -> handleErrorResponse(response)
        }
    }

    // endregion

    // region View Binding

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    override fun unbindView() {
        super.unbindView()
        // Cleared after the base unbind, so a later completion cannot pick up a method from an
        // earlier binding.
        paymentMethodRef.set(null)
    }

    /**
     * View events are read on the AndroidSchedulers.mainThread() scheduler and disposed on unbind, along with the
     * payment streams.
     */
    private fun subscribeToViewEvents(view: TakePaymentContract.View) {
        compositeDisposableOnUnbind.add(
            view.viewEvents().observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleViewEvent),
        )
    }

    private fun handleViewEvent(event: TakePaymentContract.ViewEvent) {
        // Only Continue3DSecure is handled; any other event throws inside the subscriber.
        when (event) {
            is TakePaymentContract.ViewEvent.Continue3DSecure -> {
                startThreeDSecureAuth(event.transactionId, event.payloadJwt, event.activity)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // endregion

    // region Callbacks

    private fun onBpsResponse(response: TakePaymentResponse) = handleTakePaymentResponse(response)

    private fun onBpsError(e: Throwable) = handleError(e)

    private fun onPayPalResponse(response: BaseHeaderResponse) {
        when {
            // The response is typed as BaseHeaderResponse and only the tickets TakePaymentResponse
            // counts as success, a different class from the mobilebasket one that the BPS flow
            // uses. Any other type, or success() being false, goes to the error-code mapping.
            response is com.brivivel.sydera.model.tickets.TakePaymentResponse &&
                    response.success() -> {
                // A null or empty merchantReference is logged and shown as an Error state, so no
                // receipt lookup is made.
                if (response.merchantReference.isNullOrEmpty()) {
                    handleError(Throwable("Malformed. Payment response doesn't contain merchantReference"))
                } else {
                    fetchPaymentResult(response.merchantReference)
                }
            }

            else -> handleErrorResponse(response)
        }
    }

    private fun onPayPalError(e: Throwable) = handleError(e)

    private fun onCompletePaymentResponse(response: CompletePaymentResponse) {
        // Uses the same path as the BPS response: success leads to the receipt lookup, and
        // anything else goes to the error-code mapping.
        if (response.success()) {
            fetchPaymentResult(response.merchantReference!!)
        } else {
            handleErrorResponse(response)
        }
    }

    private fun onCompleteError(e: Throwable) = handleError(e)

    private fun onThreeDSecureAuthenticated(orderNumber: String, merchantReference: String) {
        completeBpsPayment(orderNumber, merchantReference)
    }

    private fun onThreeDSecureError(e: Throwable) {
        // The exception type decides the state: ThreeDSecureCancelledException gives
        // ThreeDSCancelled, and any other failure gives ThreeDSFailed.
        if (e is TakePaymentContract.ThreeDSecureCancelledException) {
            dispatchViewChange { view.showThreeDSCancelled() }
        } else {
            dispatchViewChange { view.showThreeDSFailed() }
        }
    }

    private fun onPaymentResult(result: Pair<String, DiscountSettings?>) {
        dispatchViewChange { view.showSuccess(result.first, result.second) }
    }

    private fun onOrderError(e: Throwable) {
        dispatchViewChange {
            // Receipt failures become OrderFailed. Errors.OrderReceiptAPIFails passes 20004, and
            // any other throwable passes 20002.
            when (e) {
                is Errors.OrderReceiptAPIFails -> view.showOrderFailed(20004)
                else -> view.showOrderFailed(20002)
            }
        }
    }

    // endregion

    // region Error Handling

    private fun handleError(e: Throwable) {
        // Logged before the state is set, so every Throwable that reaches the view has also been
        // reported.
        CrashlyticsLogger.logException(e)
        dispatchViewChange { view.showError(e) }
    }

    private fun handleErrorResponse(response: BaseHeaderResponse) {
        // Without an error id the result is showUnknownError. With one, the id and description are
        // resolved to a BasketErrorCode and matched in order: MB13 gives PaymentFailed(2), MB14
        // gives PaymentFailed(20002), a corporate-type code gives PaymentFailed(4), and any other
        // code gives PaymentFailed(200022).
        val errorId = response.errorInfo?.id
        if (errorId != null) {
            val basketErrorCode = BasketErrorCode.findByBaseError(errorId, response.errorInfo?.description)

            when {
                basketErrorCode == BasketErrorCode.MB13 -> {
                    dispatchViewChange { view.showCardBasketError() }
                }

                basketErrorCode == BasketErrorCode.MB14 -> {
                    dispatchViewChange { view.showPaymentFailed20002() }
                }

                basketErrorCode.isCorporateTypeError() -> {
                    dispatchViewChange { view.showCorporateError() }
                }

                else -> {
                    dispatchViewChange { view.showBasketError() }
                }
            }
        } else {
            dispatchViewChange { view.showUnknownError() }
        }
    }

    // endregion

    fun startPayment(view: TakePaymentContract.View, paymentMethod: PaymentMethod) {
        // The view is bound before the event subscription and before the flow starts, so callbacks
        // and view events have a view to update.
        super.bindView(view, null)
        subscribeToViewEvents(view)

        // Stored before the flow starts so that completeBpsPayment can read it after 3-D Secure.
        paymentMethodRef.set(paymentMethod)

        // Any method other than BPS or Braintree PayPal throws.
        when (paymentMethod) {
            is PaymentMethod.BpsPaymentMethod -> startBpsPayment(paymentMethod)
            is PaymentMethod.BraintreePaymentMethod.PayPal -> startPayPalPayment(paymentMethod)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

// region View State Extensions

private fun TakePaymentContract.View.showCardBasketError() {
    // Each of these helpers wraps one setViewState call, and the integer given to PaymentFailed or
    // OrderFailed is the code carried in that state.
    setViewState(TakePaymentContract.TakePaymentViewState.PaymentFailed(2))
}

private fun TakePaymentContract.View.showCorporateError() {
    setViewState(TakePaymentContract.TakePaymentViewState.PaymentFailed(4))
}

private fun TakePaymentContract.View.showPaymentFailed20002() {
    setViewState(TakePaymentContract.TakePaymentViewState.PaymentFailed(20002))
}

private fun TakePaymentContract.View.showBasketError() {
    setViewState(TakePaymentContract.TakePaymentViewState.PaymentFailed(200022))
}

private fun TakePaymentContract.View.showOrderFailed(error: Int) {
    setViewState(TakePaymentContract.TakePaymentViewState.OrderFailed(error))
}

private fun TakePaymentContract.View.showThreeDSecure(response: TakePaymentResponse) {
    // Relies on the null checks in handleTakePaymentResponse before unwrapping.
    setViewState(TakePaymentContract.TakePaymentViewState.Process3DSecure(
        response.transactionId!!,
        response.payloadJwt!!,
    ))
}

private fun TakePaymentContract.View.showThreeDSCancelled() {
    setViewState(TakePaymentContract.TakePaymentViewState.ThreeDSCancelled)
}

private fun TakePaymentContract.View.showThreeDSFailed() {
    setViewState(TakePaymentContract.TakePaymentViewState.ThreeDSFailed)
}

private fun TakePaymentContract.View.showSuccess(
    orderNumber: String,
    discountSettings: DiscountSettings?,
) {
    setViewState(TakePaymentContract.TakePaymentViewState.Success(orderNumber, discountSettings))
}

private fun TakePaymentContract.View.showUnknownError() {
    // Uses the same PaymentFailed code as showBasketError, so the state does not tell the two
    // cases apart.
    setViewState(TakePaymentContract.TakePaymentViewState.PaymentFailed(200022))
}

private fun TakePaymentContract.View.showError(e: Throwable) {
    setViewState(TakePaymentContract.TakePaymentViewState.Error(e))
}

// endregion
