/*
 * Drives the change-payment-method screen by reloading the stored methods and the current
 * selection from the payment repository off the main thread. It splits them into PayPal, Google
 * Pay and card entries and rebuilds the view's card list and buttons. The reload runs on attach
 * and after each add or select. Adding a card, PayPal or Google Pay first clears the repository's
 * method cache, then reloads and sends an analytics event built from the grouped basket and cached
 * ticket data. View calls are null-safe because the view may be detached when results arrive.
 */
package com.brivivel.sydera.views.buy.payment.changemethod

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.BraintreePaymentMethod
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlin.Pair

class ChangePaymentMethodPresenter(
    private val errorManager: ErrorManager,
    private val scApplication: SCApplication,
    private val brivivelTagManager: BrivivelTagManager,
    private val takePaymentRepository: TakePaymentRepository,
    private val firebaseAnalyticsCachePrefs: FirebaseAnalyticsCachePrefs,
    private val getBasketItemsGroupedUseCase: GetBasketItemsGroupedUseCase,
    private val googleBaseAllowedPaymentMethods: List<PaymentMethods>
) : BasePresenter<ChangePaymentMethodView>() {

    /**
     * Each discount contributes the toString of its code, so a null discount or code appears as
     * "null"; with no discounts the result is an empty string rather than null.
     */
    private fun joinAppliedDiscountCodes(basketUI: GetBasketItemsGroupedUseCase.BasketUI): String? =
        basketUI.allAppliedDiscounts.joinToString(",") { it?.discountCode.toString() }

    /**
     * zip emits only after both the method list and the selection succeed; a failure in either is
     * reported through showTimeoutError, not with its own message.
     */
    private fun refreshPaymentMethods() {
        Timber.d("Refreshing payment methods")
        addDisposable(
            Single.zip(
                takePaymentRepository.paymentMethods,
                takePaymentRepository.getSelectedPaymentMethod()
            ) { paymentMethods, selectedPaymentMethod ->
                Pair(paymentMethods, selectedPaymentMethod)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    val paymetOptions = data.first

                    val paypal = paymetOptions.firstOrNull { item ->
                        item.paymentType == PaymentMethodItem.PaymentType.PAYPAL
                    }

                    val googlePay = paymetOptions.firstOrNull { item ->
                        item.paymentType == PaymentMethodItem.PaymentType.GOOGLE_PAY
                    }

                    val cards = paymetOptions.filter { item ->
                        item.paymentType == PaymentMethodItem.PaymentType.CARD
                    }

                    val selectedCard = data.second.value

                    // Card buttons are cleared before anything is redrawn, so each refresh
                    // rebuilds the list from scratch instead of adding to the previous one.
                    view?.clearCardButtons()

                    if (cards.isNotEmpty()) {
                        // Only the first card equal to the selection is flagged, using
                        // PaymentMethodItem's equality; with no matching card nothing is flagged.
                        cards.firstOrNull { it == selectedCard }?.let { it.isSelected = true }
                        // The expired-card event fires once per refresh, whether one card or
                        // several have expired.
                        if (cards.firstOrNull { it.isExpired } != null) {
                            brivivelTagManager.logEvent("cnp_change_pay_expired")
                        }
                        view?.showCardList(cards)
                    }

                    // These buttons are set up even when no such method is stored; a missing
                    // wallet method reaches the view as null.
                    view?.setupAddNewCardButton()
                    view?.clearPaymentButtons()
                    view?.setupGooglePayButton(googlePay, googleBaseAllowedPaymentMethods)
                    view?.setupPayPalButton(paypal)
                }) { throwable -> showTimeoutError(throwable) }
        )
    }

    /**
     * The basket arrives asynchronously and this observer is not passed to addDisposable; errors
     * and completion are ignored, so a failed basket load sends no event.
     */
    private fun sendAddPaymentInfoEvent(paymentMethodType: String) {
        getBasketItemsGroupedUseCase.execute(object : DisposableObserver<GetBasketItemsGroupedUseCase.BasketUI>() {
            override fun onNext(t: GetBasketItemsGroupedUseCase.BasketUI) {
                val listOfItemData = mutableListOf<Bundle>()
                val bundle = buildAnalyticsBundle(t, paymentMethodType)
                t.groupedTickets.forEach { itemInGroup ->
                    val ticketName = itemInGroup.ticket.ticketName
                    val uuid = itemInGroup.ticket.ticketUuid

                    // Tickets with no cached analytics data are left out of the item list, but the
                    // event is still logged. The index comes from indexOf, which returns the first
                    // equal group, so equal groups share an index.
                    firebaseAnalyticsCachePrefs.getTicketData(uuid)?.let { ticketData ->
                        listOfItemData += EcommerceItem(
                            ticketData.originalListId,
                            ticketData.originalListId,
                            uuid,
                            ticketName,
                            t.groupedTickets.indexOf(itemInGroup),
                            ticketData.itemCategory,
                            itemInGroup.ticket.ticketProductType,
                            itemInGroup.ticket.passengerClassString,
                            itemInGroup.ticket.durationCategory.toString(),
                            ticketData.cityName,
                            EcommerceItem.fromFulfilmentType(itemInGroup.ticket.ticketFulfilmentType),
                            itemInGroup.ticket.ticketPrice.toDouble(),
                            itemInGroup.count,
                            "",
                            "",
                            paymentMethodType
                        ).toBundle()
                    }
                }
                brivivelTagManager.logEcommerceEvent("add_payment_info", listOfItemData, bundle)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        }, Unit)
    }

    /**
     * For example, with discountedPrice 0f and codes A and B applied, PAYMENT_TYPE becomes "A,B";
     * otherwise it is the given type. Currency is always GBP and tax is always 0.
     */
    fun buildAnalyticsBundle(t: GetBasketItemsGroupedUseCase.BasketUI, paymentMethodType: String): Bundle {
        // A fully discounted basket reports its discount codes as the payment type
        val finalPurchaseMethod =
            if (t.discountedPrice == 0f)
                joinAppliedDiscountCodes(t)
            else
                paymentMethodType
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            putDouble(FirebaseAnalytics.Param.TAX, 0.0)
            putString(FirebaseAnalytics.Param.COUPON, joinAppliedDiscountCodes(t))
            putFloat(FirebaseAnalytics.Param.DISCOUNT, t.basketDiscountAmount)
            putFloat(FirebaseAnalytics.Param.VALUE, t.discountedPrice)
            putString(FirebaseAnalytics.Param.PAYMENT_TYPE, finalPurchaseMethod)
        }
    }

    fun onCardAdded() {
        // The cache is cleared before the refresh so the reload fetches the list that includes the
        // new card.
        takePaymentRepository.clearPaymentMethodCache()
        refreshPaymentMethods()
        sendAddPaymentInfoEvent(BraintreePaymentMethod.CARD.value)
    }

    fun removePaymentMethod(paymentMethodItem: PaymentMethodItem) {
        // An item with no payment type is ignored without feedback; a missing uuid is sent as an
        // empty string.
        val paymentType = paymentMethodItem.paymentType ?: return
        // The view goes back once the removal has finished (and cleared the cached methods), so
        // checkout no longer offers the removed method.
        addDisposable(takePaymentRepository.deletePaymentMethod(paymentMethodItem.uuid.orEmpty(), paymentType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.closeScreen() }, { logAndShowError(it) }))
    }

    fun onPayPalAdded() {
        // The refund notice is shown through the view's error display.
        view?.showError(scApplication.getString(R.string.paypal_refund_message))
        takePaymentRepository.clearPaymentMethodCache()
        refreshPaymentMethods()
        sendAddPaymentInfoEvent(BraintreePaymentMethod.PAYPAL.value)
    }

    fun addGooglePay() {
        brivivelTagManager.logSelectContent("addAndroidPayClickEvent")
        // No schedulers are set here, so both callbacks run on whatever thread setGooglePayActive
        // emits on. On success the screen closes right after the refresh is started.
        addDisposable(
            takePaymentRepository.setGooglePayActive(true, true).subscribe(
                {
                    takePaymentRepository.clearPaymentMethodCache()
                    refreshPaymentMethods()
                    sendAddPaymentInfoEvent(BraintreePaymentMethod.GOOGLE_PAY.value)
                    view?.closeScreen()
                },
                {
                    view?.showError(scApplication.getString(R.string.take_payment_error_add_gpay))
                }
            )
        )
    }

    fun trackAddCardClick() {
        brivivelTagManager.logSelectContent("addCardClickEvent")
    }

    fun trackPayPalAdded() {
        brivivelTagManager.logEvent("cnp_paypal_added")
        brivivelTagManager.logSelectContent("addPayPalClickEvent")
    }

    fun selectPaymentMethod(details: PaymentMethodItem) {
        // A selection without a uuid or payment type is ignored. On success the list is reloaded
        // so the new selection is flagged.
        val uuid = details.uuid ?: return
        val paymentType = details.paymentType ?: return
        addDisposable(
            takePaymentRepository.selectPaymentMethod(uuid, paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { refreshPaymentMethods() },
                    { error ->
                        logAndShowError(error)
                    }
                )
        )
    }

    private fun logAndShowError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        // The exception's own message is shown, and it may be null.
        view?.showError(error.message)
    }

    override fun attachView(view: ChangePaymentMethodView) {
        super.attachView(view)
        // The refresh is started after super.attachView so the view is already set when the
        // results arrive.
        refreshPaymentMethods()
        brivivelTagManager.logEvent("cnp_change_payment_method")
        brivivelTagManager.logScreenView(scApplication.getString(R.string.remove_unallowed_payment_method), ChangePaymentMethodFragment::class.java.simpleName)
    }

    private fun showTimeoutError(e: Throwable) {
        // The message is looked up under the Braintree gateway group with the "Timeout" key, with
        // the unexpected-error string passed as the third argument.
        view?.showError(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.braintreeGateway, "Timeout", scApplication.getString(R.string.take_payment_unexpected_error_occurred)))
    }

    companion object
}
