/*
 * Backs the payment-method screen: it loads the saved methods together with the selected one,
 * shows cards, Google Pay and PayPal options, and handles adding, deleting and choosing a default.
 * When no PayPal account is saved, it fetches a client token, builds a PayPal client and auth
 * request, and shows the PayPal button once that request is ready. addPayPal launches the request
 * and keeps the pending state. onPayPalActivityResult then tokenizes the return, and the nonce is
 * stored through the token, device-data and store use cases. Each successful add clears the cache,
 * reloads the list and logs an add_payment_info analytics event built from the basket.
 */
package com.brivivel.sydera.views.buy.payment.paymentmethods

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalResult
import com.braintreepayments.api.paypal.PayPalVaultRequest
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.permissions.PermissionsManager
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
import com.brivivel.sydera.logic.braintree.GetBraintreeDeviceDataUseCase
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenUseCase
import com.brivivel.sydera.logic.braintree.StoreBraintreePaymentMethodUseCase
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.utils.reactive.Optional

public class PaymentMethodsPresenter(
  private val application: SCApplication,
  private val errorManager: ErrorManager,
  private val permissionsManager: PermissionsManager,
  private val brivivelTagManager: BrivivelTagManager,
  private val takePaymentRepository: TakePaymentRepository,
  private val braintreeTokenInteractor: GetBraintreeTokenUseCase,
  private val firebaseAnalyticsCachePrefs: FirebaseAnalyticsCachePrefs,
  private val getBasketItemsGroupedUseCase: GetBasketItemsGroupedUseCase,
  private val getBraintreeDeviceDataUseCase: GetBraintreeDeviceDataUseCase,
  private val googleBaseAllowedPaymentMethods: List<@JvmSuppressWildcards PaymentMethods>,
  private val storeBraintreePaymentMethodUseCase: StoreBraintreePaymentMethodUseCase
) : BasePresenter<PaymentMethodsView>() {

  /**
   * Event names handed to brivivelTagManager, some through logEvent and others through
   * logSelectContent.
   */
  companion object {
    private val EVENT_KEY_PAYPAL_ADD = "addPayPalClickEvent"
    private val EVENT_KEY_PAYPAL_ADDED = "cnp_paypal_added"
    private val EVENT_KEY_ANDROID_PAY_ADD = "addAndroidPayClickEvent"
    private val EVENT_KEY_CHANGE_PAYMENT = "cnp_change_payment_method"
    private val EVENT_KEY_ADD_CARD = "addCardClickEvent"

    private val EVENT_KEY_EXPIRED_PAY = "cnp_change_pay_expired"
  }

  /**
   * Set only when addPayPal starts a launch and cleared in onPayPalResult; while null,
   * onPayPalActivityResult does nothing.
   */
  private var pendingPayPalRequest: PayPalPendingRequest.Started? = null
  /**
   * Filled by onPayPalAuthRequest; until then addPayPal logs its click event and launches nothing.
   */
  private var paymentAuthRequest: PayPalPaymentAuthRequest.ReadyToLaunch? = null
  /**
   * Built per client token in launchPayPalVaultRequest; if it is null when a PayPal return
   * succeeds, the result is dropped without tokenizing.
   */
  private var payPalFlow: PayPalClient? = null

  /**
   * The same launcher instance both launches the request and handles the return, so the pending
   * state it produces matches.
   */
  private val payPalAuthenticator = PayPalLauncher()

  override fun attachView(view: PaymentMethodsView) {
    super.attachView(view)

    // The load starts right after the view is attached, so its main-thread callbacks normally find
    // a view to update.
    loadPaymentMethods()

    brivivelTagManager.logEvent(EVENT_KEY_CHANGE_PAYMENT)
    brivivelTagManager.logScreenView(
        application.getString(R.string.event_name_choose_payment_method),
        PaymentMethodsFragment::class.java.simpleName)
  }

  fun trackAddCardClick() {
    brivivelTagManager.logSelectContent(EVENT_KEY_ADD_CARD)
  }

  fun addGooglePay() {
    brivivelTagManager.logSelectContent(EVENT_KEY_ANDROID_PAY_ADD)

    // No schedulers are set here, so the callbacks run on whatever thread the repository's Single
    // emits on. On success the cache is cleared before the reload, the analytics event is sent and
    // the screen closes.
    addDisposable(takePaymentRepository.setGooglePayActive(true, true)
        .subscribe({
          takePaymentRepository.clearPaymentMethodCache()
          loadPaymentMethods()
          sendAddPaymentInfoEvent(BraintreePaymentMethod.GOOGLE_PAY.value)
          view?.closeScreen()
        }, {
          view?.showMessage(application.getString(R.string.google_pay_add_error))
        }))
  }


  @Suppress("DEPRECATION")
  fun addPayPal() {
    brivivelTagManager.logSelectContent(EVENT_KEY_PAYPAL_ADD)

    // Both a live activity and a ready auth request are needed. A Started result is kept for
    // onPayPalActivityResult, while a Failure is only logged.
    view?.getActivity()?.let { activity ->
      paymentAuthRequest?.let { request ->
        when (val result = payPalAuthenticator.launch(activity, request)) {
          is PayPalPendingRequest.Started -> pendingPayPalRequest = result
          is PayPalPendingRequest.Failure -> CrashlyticsLogger.logException(result.error)
        }
        // Logged whenever a request exists, whatever the launch result was.
        brivivelTagManager.logEvent(EVENT_KEY_PAYPAL_ADDED)
      }
    }
  }

  fun deletePaymentMethod(details: PaymentMethodItem) {
    val uuid = details.uuid
    val paymentType = details.paymentType

    // Items missing either the uuid or the payment type are ignored with no feedback.
    if (uuid != null && paymentType != null) {
      addDisposable(takePaymentRepository.deletePaymentMethod(uuid, paymentType)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ onPaymentMethodDeleted() }, { onDeleteError(it) }))
    }
  }

  private fun onPaymentMethodDeleted() {
    loadPaymentMethods()
  }

  private fun onDeleteError(throwable: Throwable) {
    CrashlyticsLogger.logException(throwable)
    // A throwable with no message shows an empty string.
    view?.showMessage(throwable.message.orEmpty())
  }

  /**
   * Saves the uuid, which may be null, and closes at once without waiting for any result.
   */
  fun setDefaultPaymentMethod(paymentMethodItem: PaymentMethodItem) {
    takePaymentRepository.saveSelectedPaymentMethod(paymentMethodItem.uuid)
    view?.closeScreen()
  }

  /**
   * The codes are joined with commas. A null code comes through as the text "null", so codes A,
   * null and B give "A,null,B", and an empty list gives "".
   */
  private fun getDiscountCodesCsv(basketUI: GetBasketItemsGroupedUseCase.BasketUI): String? =
      basketUI.allAppliedDiscounts.map { discountCode -> getDiscountCodeText(discountCode) }.joinToString(
          ",")

  private fun getDiscountCodeText(discountCode: DiscountCode?) = discountCode?.discountCode

  /**
   * Only an exact 0.0f discounted price swaps the payment type for the discount-code CSV. With
   * price 0.0 and code SAVE10, payment_type is "SAVE10"; with price 4.5, it is the given
   * paymentType. Currency is always GBP and tax is always 0.
   */
  fun buildPaymentBundle(basketUI: GetBasketItemsGroupedUseCase.BasketUI,
      paymentType: String?): Bundle {
    val paymentTypeBundle = if (basketUI.discountedPrice == 0.0f) {
      getDiscountCodesCsv(basketUI)
    } else {
      paymentType
    }

    val bundle = Bundle()

    bundle.putString("currency", "GBP")
    bundle.putDouble("tax", 0.0)
    bundle.putString("coupon", getDiscountCodesCsv(basketUI))
    bundle.putFloat("discount", basketUI.basketDiscountAmount)
    bundle.putFloat("value", basketUI.discountedPrice)
    bundle.putString("payment_type", paymentTypeBundle)

    return bundle
  }

  fun onPayPalActivityResult(intent: Intent) {
    // With no pending request the result is null and nothing happens. NoResult and Failure show
    // fixed text and leave the pending request in place, because it is cleared only in
    // onPayPalResult.
    when (val result = pendingPayPalRequest?.let { payPalAuthenticator.handleReturnToApp(it, intent) }) {
      is PayPalPaymentAuthResult.Success -> payPalFlow?.tokenize(result) { onPayPalResult(it) }
      is PayPalPaymentAuthResult.NoResult -> view?.showError("No result")
      is PayPalPaymentAuthResult.Failure -> view?.showError("Failure")
      null -> {}
    }
  }

  private fun onPayPalResult(it: PayPalResult) {
    when (it) {
      is PayPalResult.Success -> {
        // The nonce's string value is compared against the literal text "null", not a Kotlin null; a
        // nonce carrying that text is never stored.
        if (it.nonce
                .string != "null"
        ) {
          processPayPalNonce(it.nonce)
        }
      }
      is PayPalResult.Failure -> view?.showError(it.error.message ?: "unknown error")
      else -> {}
    }

    pendingPayPalRequest = null
  }

  private fun handleBraintreeResponse(response: BaseHeaderResponse) {
    when {
      response.success() -> onPayPalAdded()
      else -> {
        // Only the first error result is used, and a missing description is passed as an empty
        // string. With no error results the message falls back to "unknown error".
        val error = response.header?.errorResults?.firstOrNull()
        val message = error?.let {
          errorManager.getErrorMessage(ErrorCodes.ErrorGroup.braintreeGateway,
              it.id, it.description ?: "")
        }

        view?.showError(message ?: "unknown error")
      }
    }
  }

  private fun startPayPalVaultFlow() {
    // If no token can be fetched, a service-unavailable message is shown and the PayPal button
    // never appears.
    addDisposable(braintreeTokenInteractor.validClientToken
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ launchPayPalVaultRequest(it) }, { view?.showMessage(
            application.getString(R.string.error_braintree_service_unavailable)) }))
  }

  private fun launchPayPalVaultRequest(token: String) {
    // The vault request takes the location-permission check as a boolean. The client gets the
    // return scheme and merchant id from string resources.
    val request = PayPalVaultRequest(permissionsManager.isLocationPermissionGranted(
        application))

    payPalFlow = PayPalClient(application, token,
        Uri.parse(application.getString(R.string.braintreeScheme)),
        application.getString(R.string.braintreeMerchantId))
    // The callback may run after the view is detached; view calls below are null-guarded for
    // that case.
    payPalFlow?.createPaymentAuthRequest(application, request) { onPayPalAuthRequest(it) }
  }

  private fun onPayPalAuthRequest(paymentAuthRequest: PayPalPaymentAuthRequest) {
    // Only ReadyToLaunch stores the request and shows the button; a Failure is logged and the
    // button stays hidden.
    when (paymentAuthRequest) {
      is PayPalPaymentAuthRequest.ReadyToLaunch -> {
        this.paymentAuthRequest = paymentAuthRequest
        view?.showPayPalButton()
      }
      is PayPalPaymentAuthRequest.Failure -> {
        CrashlyticsLogger.logException(paymentAuthRequest.error)
      }
    }

  }

  private fun loadPaymentMethods() {
    // zip emits only after both sources succeed, and a failure in either shows the message for the
    // "Timeout" error key with the service-unavailable fallback.
    addDisposable(Single.zip(takePaymentRepository.paymentMethods,
        takePaymentRepository.getSelectedPaymentMethod()) { paymentMethodList, selectedGpay ->
      paymentMethodList to selectedGpay
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onPaymentMethodsLoaded(it) },
            {
              view?.showMessage(errorManager.getErrorMessage(
                  ErrorCodes.ErrorGroup.braintreeGateway, "Timeout",
                  application.getString(R.string.error_braintree_service_unavailable)))
            }))
  }


  /**
   * Only CARD items are listed. The first Google Pay item, possibly null, is passed to the Google
   * Pay button along with the allowed methods.
   */
  private fun onPaymentMethodsLoaded(paymentMethodListWithSelectedPaymentMethod: Pair<List<PaymentMethodItem>, Optional<*>>) {
    val googlePaymentDetails = paymentMethodListWithSelectedPaymentMethod.first.firstOrNull {
      it.paymentType == PaymentMethodItem.PaymentType.GOOGLE_PAY
    }
    val paymentMethodItems = paymentMethodListWithSelectedPaymentMethod.first.filter { it.paymentType == PaymentMethodItem.PaymentType.CARD }

    // The optional's value is cast, so a non-null value of any other type would throw
    // ClassCastException.
    val selectedPaymentMethod = paymentMethodListWithSelectedPaymentMethod.second.value as PaymentMethodItem?

    view?.clearCardButtons()
    view?.clearPayPalButtons()

    if (paymentMethodItems.isNotEmpty()) {
      // The selected item is matched with equals. At most one expired-card event is logged per
      // load, however many cards have expired.
      paymentMethodItems.firstOrNull { it == selectedPaymentMethod }?.isSelected = true
      paymentMethodItems.firstOrNull { it.isExpired }?.let { brivivelTagManager.logEvent(EVENT_KEY_EXPIRED_PAY) }
      view?.showPaymentMethods(paymentMethodItems)
    }

    view?.showCardButton()
    view?.showGooglePayButton(googlePaymentDetails, googleBaseAllowedPaymentMethods)

    val paypalDetails = paymentMethodListWithSelectedPaymentMethod.first.firstOrNull {
      it.paymentType == PaymentMethodItem.PaymentType.PAYPAL
    }

    when (paypalDetails) {
      // Each load that finds no PayPal item starts a new token fetch and a new PayPal client.
      null -> startPayPalVaultFlow()
      else -> view?.showPayPalOption(paypalDetails)
    }
  }

  private fun processPayPalNonce(nonce: PayPalAccountNonce) {
    // The steps run in sequence: the token feeds the device-data lookup, and that data is stored
    // with the nonce. A failure at any step shows its message.
    addDisposable(braintreeTokenInteractor.validClientToken
        .flatMap { getBraintreeDeviceDataUseCase.getDeviceData(it) }
        .flatMap { storeBraintreePaymentMethodUseCase.storePayPalPaymentMethod(nonce, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onStoreResponse(it) }, { view?.showError(it.message ?: "unknown error") }))
  }

  private fun onStoreResponse(response: BaseHeaderResponse) {
    handleBraintreeResponse(response)
  }

  /**
   * Follows the Google Pay success path but leaves the screen open.
   */
  fun onCardAdded() {
    takePaymentRepository.clearPaymentMethodCache()
    loadPaymentMethods()
    sendAddPaymentInfoEvent(BraintreePaymentMethod.CARD.value)
  }

  /**
   * Public, and also reached from handleBraintreeResponse after a successful store.
   */
  fun onPayPalAdded() {
    view?.showMessage(application.getString(R.string.andpay_added_success))
    takePaymentRepository.clearPaymentMethodCache()
    loadPaymentMethods()
    sendAddPaymentInfoEvent(BraintreePaymentMethod.PAYPAL.value)
  }

  private fun sendAddPaymentInfoEvent(paymentType: String) {

    // Every basket emission logs one event; errors and completion are ignored.
    getBasketItemsGroupedUseCase.execute(object : DisposableObserver<GetBasketItemsGroupedUseCase.BasketUI>() {
      override fun onNext(basketUI: GetBasketItemsGroupedUseCase.BasketUI) {

        val bundle = buildPaymentBundle(basketUI, paymentType)

        val itemsArray = arrayListOf<Bundle>()
        for (groupedTicketsUI in basketUI.groupedTickets) {
          val ticket = groupedTicketsUI.ticket
          // Tickets without cached analytics data are left out of the items array.
          val ticketData = firebaseAnalyticsCachePrefs.getTicketData(ticket.ticketUuid)
          if (ticketData != null) {
            // The arguments are positional. originalListId fills two slots, the position comes
            // from indexOf (the first equal group), and the price is converted to Double.
            val data = EcommerceItem(
                ticketData.originalListId,
                ticketData.originalListId,
                ticket.ticketUuid,
                ticket.ticketName,
                basketUI.groupedTickets.indexOf(groupedTicketsUI),
                ticketData.itemCategory,
                ticket.ticketProductType,
                ticket.passengerClassString,
                ticket.durationCategory.toString(),
                ticketData.cityName,
                EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType),
                ticket.ticketPrice.toDouble(),
                groupedTicketsUI.count,
                "",
                "",
                paymentType,
            )
            itemsArray.add(data.toBundle())
          }
        }
        brivivelTagManager.logEcommerceEvent("add_payment_info", itemsArray, bundle)
      }

      override fun onComplete() {}

      override fun onError(e: Throwable) {}

    }, Unit)
  }
}
