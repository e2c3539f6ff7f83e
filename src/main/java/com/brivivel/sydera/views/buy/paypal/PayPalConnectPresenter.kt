/*
 * Drives the PayPal vault flow for the view. attachView binds the view, subscribes to its events
 * and loads a Braintree client (client token first, then client), which is cached and handed to
 * the view. When the view reports a nonce, the presenter reuses the client to collect device data
 * and stores the vault through the backend interactor. A successful header response yields
 * Success, and any other outcome is logged to Crashlytics and turned into Error. Every
 * subscription goes into compositeDisposableOnUnbind, and unbinding clears the cached client.
 */
package com.brivivel.sydera.views.buy.paypal

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.braintree.BraintreeDeviceDataInteractor
import com.brivivel.sydera.logic.braintree.GetBraintreeClientInteractor
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenInteractor
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.views.buy.paypal.PayPalConnectContract.PayPalView
import com.brivivel.sydera.views.buy.paypal.PayPalConnectContract.PayPalViewState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class PayPalConnectPresenter @Inject constructor(
    private val getBraintreeTokenInteractor: GetBraintreeTokenInteractor,
    private val getBraintreeClientInteractor: GetBraintreeClientInteractor,
    private val getBraintreeDeviceDataInteractor: BraintreeDeviceDataInteractor,
    private val storePayPalVaultInteractor: StorePayPalVaultInteractor,
    private val errorManager: ErrorManager,
) : PayPalConnectContract.Presenter() {

    // Cached so later flows can reuse the same Braintree client instance
    private val braintreeClientRef by lazy { AtomicReference<BraintreeClient?>(null) }

    /**
     * The view is bound first so that results can reach it. View events are subscribed before the
     * client is requested, so the subject already has a subscriber when tokenization can begin.
     */
    fun attachView(view: PayPalView) {
        super.bindView(view, EmptyViewState())
        bindViewEvents(view)
        subscribeBraintreeClient()
    }

    override fun getInitialViewState(): EmptyViewState = EmptyViewState()

    override fun unbindView() {
        super.unbindView()
        // Clearing the cache after unbinding makes the next attach fetch a new token and client
        // instead of reusing one from a closed screen.
        braintreeClientRef.set(null)
    }

    private fun handleHeaderResponse(headerResponse: BaseHeaderResponse) {
        if (headerResponse.success()) {
            withView {
                view.setViewState(PayPalViewState.Success)
            }
        } else {
            // Only the first error result is used. If the header is null or its list is empty,
            // errorMessage is null, and the activity then returns a null error extra.
            val errorMessage = headerResponse.header
                ?.errorResults
                ?.firstOrNull()
                ?.run {
                    // A null description is passed on as an empty string.
                    errorManager.getErrorMessage(
                        ErrorCodes.ErrorGroup.braintreeGateway,
                        id,
                        description.orEmpty(),
                    )
                }

            showError(Throwable(errorMessage))
        }
    }

    /**
     * The token and client requests run on the io scheduler, and their result is delivered on the
     * main thread.
     */
    private fun subscribeBraintreeClient() {
        compositeDisposableOnUnbind.add(
            requestBraintreeClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { client -> onClientReady(client) },
                    { error -> reportClientError(error) },
                )
        )
    }

    private fun requestBraintreeClient(): Single<BraintreeClient> {
        val cachedClient = braintreeClientRef.get()
        // A cached client short-circuits to Single.just with no network call; otherwise the token,
        // then the client, is fetched and stored by the map step. For example, submitNonce after
        // the ready state normally hits the cache.
        return cachedClient?.let { Single.just(it) }
            ?: getBraintreeTokenInteractor.getValidClientToken()
                .flatMap { token ->
                    getBraintreeClientInteractor.getBraintreeClient(token)
                }
                .map { client ->
                    braintreeClientRef.set(client)
                    client
                }
    }

    private fun onClientReady(client: BraintreeClient) {
        withView {
            view.setViewState(PayPalViewState.BraintreeClientReady(client))
        }
    }

    private fun reportClientError(throwable: Throwable) {
        showError(throwable)
    }

    private fun bindViewEvents(view: PayPalView) {
        compositeDisposableOnUnbind.add(
            view.viewEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is PayPalConnectContract.ViewEvent.PayPalAccountCreated -> {
                            // The nonce text is compared with the literal string "null" and
                            // rejected before any network call is made.
                            if (event.payPalAccountNonce.string == "null") {
                                showError(Throwable("Payment nonce is null"))
                            } else {
                                submitNonce(event.payPalAccountNonce)
                            }
                        }
                        is PayPalConnectContract.ViewEvent.PayPalFailure -> {
                            showError(event.error)
                        }
                    }
                }
        )
    }

    private fun showError(throwable: Throwable) {
        // Every failure path is logged before the Error state, which makes the activity close with
        // an error result.
        CrashlyticsLogger.logException(throwable)
        withView {
            view.setViewState(PayPalViewState.Error(throwable))
        }
    }

    private fun submitNonce(paypalVault: PayPalAccountNonce) {
        // The chain runs client, then device data, then vault store, all on io. A failure at any
        // step goes to showError, and the header response is checked on the main thread.
        compositeDisposableOnUnbind.add(
            requestBraintreeClient()
                .flatMap { client ->
                    getBraintreeDeviceDataInteractor.getDeviceData(client)
                }
                .flatMap { deviceData ->
                    storePayPalVaultInteractor.storePayPalVault(paypalVault, deviceData)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleHeaderResponse(it) },
                    { throwable -> showError(throwable) },
                )
        )
    }

}
