/*
 * Handles a card-entry payment screen: it requests a transient card token through a use case,
 * looks up a chosen address from the Loqate repository on an IO thread, and logs an
 * add_payment_info ecommerce event built from the basket. bindView attaches the view and starts
 * observing the basket, whose latest emission is kept in basketUI for the analytics code to read.
 * Results reach the view only as view states through dispatchViewChange, with each network call
 * wrapped in a LoadingFragment true/false pair. Unbinding clears the unbind disposables and also
 * disposes the token use case.
 */
package com.brivivel.sydera.views.buy.payment.newcard

import android.os.Bundle
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.BraintreePaymentMethod
import com.brivivel.sydera.logic.LoqateRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.loqate.LoqateAddress
import app.bps.model.FlexTransientToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewCardPresenter(
    private val loqateRepository: LoqateRepository,
    private val transientTokenUseCase: GetTransientTokenUseCase,
    private val firebaseAnalyticsCachePrefs: FirebaseAnalyticsCachePrefs,
    private val basketItemsUseCase: GetBasketItemsGroupedUseCase,
    private val tagManager: BrivivelTagManager,
) : BasePresenter<NewCardContract.NewCardView, EmptyViewState>() {

    /**
     * Latest basket emission. It is null until the first onNext, and it stays null if the basket
     * stream fails, because errors are ignored.
     */
    private var basketUI: GetBasketItemsGroupedUseCase.BasketUI? = null
    /**
     * Used twice: as the payment field of each ecommerce item and as the default payment_type.
     */
    private val cardPaymentMethod: String = BraintreePaymentMethod.CARD.value

    /**
     * Attaches with a null saved state, then starts the basket subscription so later analytics
     * calls have basket data.
     */
    fun bindView(view: NewCardContract.NewCardView) {
        super.attachView(view, null)
        loadBasket()
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    fun requestTransientToken(
        card: GetTransientTokenUseCase.Card,
        billingAddress: CustomerAddress,
        saveCardDetails: Boolean
    ) {
        // Loading is shown first, and both outcomes turn it off before setting their result state,
        // so the view is not left loading.
        dispatchViewChange { it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = true)) }
        transientTokenUseCase.execute(object : DisposableSingleObserver<FlexTransientToken>() {
            override fun onSuccess(flexTransientToken: FlexTransientToken) {
                Timber.d("FlexTransientToken onSuccess")
                dispatchViewChange {
                    it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = false))
                    // The billing address and save flag pass through unchanged, so the view
                    // receives them together with the token.
                    it.setViewState(NewCardContract.ViewState.TransientToken(flexTransientToken, billingAddress, saveCardDetails))
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
                dispatchViewChange {
                    it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = false))
                    it.setViewState(NewCardContract.ViewState.Error(messageResId = R.string.cybersource_credit_card_creation_error))
                }
            }
        }, card)
    }

    /**
     * If this runs before the basket has loaded, the event is still sent, with an empty item list.
     */
    fun sendAddPaymentInfoEvent() {
        val cartItems: MutableList<Bundle> = ArrayList()
        val data = getFirebasePurchaseEventData()
        // A ticket is added only when cached analytics data exists for its UUID; other tickets are
        // skipped silently, so the list can be shorter than the basket.
        basketUI?.groupedTickets?.let { tickets ->
            for (item in tickets) {
                val ticket = item.ticket
                val ticketDataForAnalytics = firebaseAnalyticsCachePrefs.getTicketData(ticket.ticketUuid)
                if (ticketDataForAnalytics != null) {
                    cartItems.add(EcommerceItem(
                        ticketDataForAnalytics.originalListId,
                        ticketDataForAnalytics.originalListId,
                        ticket.ticketUuid,
                        ticket.ticketName,
                        tickets.indexOf(item),
                        ticketDataForAnalytics.itemCategory,
                        ticket.ticketProductType,
                        ticket.passengerClassString,
                        ticket.durationCategory.toString(),
                        ticketDataForAnalytics.cityName,
                        EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType),
                        ticket.ticketPrice.toDouble(),
                        item.count,
                        "",
                        "",
                        cardPaymentMethod
                    ).toBundle())
                }
            }
        }
        // Logged even when cartItems is empty.
        tagManager.logEcommerceEvent(
            "add_payment_info",
            cartItems,
            data
        )
    }

    fun fetchAddressDetails(loqateAddress: LoqateAddress) {
        // Adding the subscription to compositeDisposableOnUnbind means unbinding cancels delivery.
        // The repository call runs on the IO scheduler, and the result is handled on the main
        // thread.
        compositeDisposableOnUnbind.add(
            Single.fromCallable { loqateRepository.retrieveAddress(loqateAddress.id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The loading state is set at subscription time, before the lookup starts.
                    dispatchViewChange { it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = true)) }
                }
                .subscribe(
                    { newCard ->
                        newCard?.let { address ->
                            dispatchViewChange {
                                it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = false))
                                it.setViewState(NewCardContract.ViewState.SetUpSelectedAddressDetails(address))
                            }
                        }
                            ?: dispatchViewChange {
                                it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = false))
                                it.setViewState(NewCardContract.ViewState.NetworkError)
                            }

                    },
                    { t: Throwable ->
                        CrashlyticsLogger.logException(t)
                        dispatchViewChange {
                            it.setViewState(NewCardContract.ViewState.LoadingFragment(isLoading = false))
                            it.setViewState(NewCardContract.ViewState.NetworkError)
                        }
                    })
        )
    }

    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        // The token observer is not held in the composite, so the use case is disposed separately
        // here.
        transientTokenUseCase.dispose()
    }

    private fun loadBasket() {
        // The use case is shared with the other basket screens, so unbinding disposes only this
        // observer, held in compositeDisposableOnUnbind, and not the use case.
        basketItemsUseCase.execute(object : DisposableObserver<GetBasketItemsGroupedUseCase.BasketUI>() {
            // Only the latest emission is kept. onComplete and onError leave the field as it is.
            override fun onNext(basketUI: GetBasketItemsGroupedUseCase.BasketUI) {
                this@NewCardPresenter.basketUI = basketUI
            }

            override fun onComplete() {}
            override fun onError(e: Throwable) {}
        }.also { compositeDisposableOnUnbind.add(it) }, Unit)
    }

    /**
     * Example: discounts with codes "A" and "B" give "A,B", and a null code is written as "null".
     * An empty discount list gives "", and a missing basket gives null.
     */
    private val discountCodesForFirebase: String?
        get() = basketUI?.allAppliedDiscounts?.map { it?.discountCode }?.joinToString(",")

    private fun getFirebasePurchaseEventData(): Bundle {
        val params = Bundle()
        // The currency is fixed and tax is always zero.
        params.putString("currency", "GBP")
        params.putDouble("tax", 0.0)
        params.putString("coupon", discountCodesForFirebase)
        // discount and value are left out of the bundle until a basket has loaded.
        basketUI?.let { params.putFloat("discount", it.basketDiscountAmount) }
        basketUI?.let { params.putFloat("value", it.discountedPrice) }
        params.putString("payment_type", paymentType)
        return params
    }

    // A fully discounted basket reports its discount codes as the payment type.
    private val paymentType: String?
        get() = if (basketUI?.discountedPrice == 0f) {
            discountCodesForFirebase
        } else {
            // A missing basket compares null with 0f, which is false, so it reports the card
            // method.
            cardPaymentMethod
        }

}
