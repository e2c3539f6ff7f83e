/*
 * Loads, caches, selects and deletes a customer's stored payment methods, and fetches order
 * receipts, using two backends: a Braintree service called through blocking Retrofit calls, and a
 * BPS repository. paymentMethods zips the Braintree vault with the BPS vault and merges BPS
 * methods, PayPal entries and an optional Google Pay item into one list. That list is kept in
 * cachedPaymentMethodDetails until it expires; deleting, selecting and toggling Google Pay set the
 * cache to null so the next read fetches again. The client token is fetched once and then replayed
 * from a BehaviorSubject. getOrderReceipt records the merchant reference, turns the receipt into
 * an order number and discount, and reports the purchase to analytics on completion.
 */
package com.brivivel.sydera.logic

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.brivivel.core.model.secureapi.OperationResponse as BpsResponse
import com.brivivel.bps.network.model.BpsVault
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.DiscountSettings
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.braintreepayment.DeletePaymentMethodQuery
import com.brivivel.sydera.model.braintreepayment.DeletePaymentMethodRequest
import com.brivivel.sydera.model.braintreepayment.GetClientTokenQuery
import com.brivivel.sydera.model.braintreepayment.GetClientTokenRequest
import com.brivivel.sydera.model.braintreepayment.GetClientTokenResponse
import com.brivivel.sydera.model.braintreepayment.GetVaultQuery
import com.brivivel.sydera.model.braintreepayment.GetVaultRequest
import com.brivivel.sydera.model.braintreepayment.GetVaultResponse
import com.brivivel.sydera.model.braintreepayment.PaymentMethodBillingAddress
import com.brivivel.sydera.model.braintreepayment.PaymentMethodType
import com.brivivel.sydera.model.braintreepayment.PaymentType
import com.brivivel.sydera.model.braintreepayment.StorePaymentMethodInVaultQuery
import com.brivivel.sydera.model.braintreepayment.StorePaymentMethodInVaultRequest
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.errorcodes.Errors
import com.brivivel.sydera.model.order.GetOrderReceiptResponse
import com.brivivel.sydera.model.order.Order
import com.brivivel.sydera.service.BraintreePaymentService
import com.brivivel.sydera.utils.cache.CachedValueWithExpiration
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.buy.CacheTicketManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.brivivel.bps.repository.BpsRepository
import timber.log.Timber
import retrofit2.Call

/**
 * Application-scoped, so the cached list, the token subject and the selection subject are shared
 * by every caller in the process.
 */
@ApplicationScope
class TakePaymentRepository(
        @ApplicationContext private val context: Context,
        private val analyticsAppsFlyerManager: AnalyticsAppsFlyerManager,
        private  var cacheTicketManager: CacheTicketManager,
        private val secureUserInfoManager: SecureUserInfoManager,
        private val brivivelTagManager: BrivivelTagManager,
        private val databaseProvider: DatabaseProvider,
        private val bpsRepository: BpsRepository,
        private val btService: BraintreePaymentService,
        private val paymentMethodItemMapper: PaymentMethodItemMapper
) {
    /**
     * Holds the last non-null token published by clientTokenQuery; once it has a value,
     * clientToken returns it without a network call, and nothing here clears it.
     */
    private val clientTokenSubject = BehaviorSubject.create<String>()

    /**
     * Emits Unit on every saveSelectedPaymentMethod call; as a PublishSubject it gives no replay,
     * so only subscribers present at that moment see the event.
     */
    val paymentSelectedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Null means nothing is cached; paymentMethods writes it only after a successful merge and
     * reads it only while isValid() holds.
     */
    @VisibleForTesting
    var cachedPaymentMethodDetails: CachedValueWithExpiration<List<PaymentMethodItem>>? = null

    /**
     * Read once at construction; it decides whether getOrderReceipt sends the AppsFlyer purchase
     * event.
     */
    private val purchaseAnalyticsEnabled = context.resources.getBoolean(R.bool.remote_enable_purchase_analytics)

    /**
     * Calls deletePaymentMethod on the BPS repository for this reference and passes the response
     * through unchanged; deletePaymentMethod judges whether it succeeded.
     */
    private fun getBpsPaymentMethods(paymentRef: String): Single<BpsResponse> {
        return bpsRepository.deletePaymentMethod(paymentRef).map { response -> response }
    }

    /**
     * The blocking Braintree delete runs when the Single is subscribed. A null result (HTTP
     * failure, empty body or exception) becomes a generic error response, so this Single never
     * errors and deletePaymentMethod decides success. The cache is cleared whenever any body
     * arrives, even if its header reports failure.
     */
    private fun deletePayPalMethod(paymentRef: String): Single<BaseHeaderResponse> {
        return Single.create<BaseHeaderResponse> { emitter ->
            val response = parseBraintreeResponse(btService.deletePaymentMethod(DeletePaymentMethodQuery(DeletePaymentMethodRequest(paymentRef))))

            if (response != null) {
                // Update cache
                clearPaymentMethodCache()

                emitter.onSuccess(response)
            } else {
                emitter.onSuccess(ensureResponse(null))
            }
        }
    }

    private fun getBpsVault(): Single<Optional<BpsVault?>> {
        // The UUID is read when getBpsVault() is called, not when the returned Single is
        // subscribed.
        val customerUUID = secureUserInfoManager.customerUUID
        return Single.fromCallable { customerUUID }
                .flatMap<Optional<BpsVault?>> { customerId ->
                    if (customerId != null) {
                        // The vault is wrapped in Optional because Single.zip in paymentMethods
                        // cannot carry a null value.
                        bpsRepository.getVault(customerId).map { Optional<BpsVault?>(it) }
                    } else {
                        Single.just(Optional<BpsVault?>(null))
                    }
                }
    }

    /**
     * A null or empty customer UUID skips the call. ensureResponse always hands a non-null
     * response to the zip in paymentMethods, which then decides by success().
     */
    private fun getBraintreeVault(): Single<BaseHeaderResponse> {
        return Single.create<BaseHeaderResponse> { emitter ->
            val customerId = secureUserInfoManager.customerUUID
            val response: BaseHeaderResponse? = if (customerId.isNullOrEmpty()) {
                null
            } else {
                parseBraintreeResponse(btService.getVault(GetVaultQuery(GetVaultRequest(customerId))))
            }
            emitter.onSuccess(ensureResponse(response))
        }
    }

    /**
     * Executes the call synchronously on the calling thread, so callers must not run it on the
     * main thread. It returns null on a non-2xx status, a null body or any exception. Because the
     * cast sits inside the try, a body of another type is caught as a ClassCastException and also
     * gives null.
     */
    private fun parseBraintreeResponse(call: Call<*>): BaseHeaderResponse? {
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body() != null) {
                return response.body() as BaseHeaderResponse
            } else {
                Timber.d("Braintree call not successful: %s", response.message())
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logError("Braintree call returned exception", e)
        }
        return null
    }

    /**
     * Every subscription makes a new request. It yields "" when there is no customer, the call
     * fails or the token is null. Otherwise it returns the token and publishes it to
     * clientTokenSubject.
     */
    private val clientTokenQuery: Single<String>
        get() = Single.fromCallable {
            val customerId = secureUserInfoManager.customerUUID
            var clientToken: String? = ""

            if (!customerId.isNullOrEmpty()) {
                val response = parseBraintreeResponse(btService.getClientToken(GetClientTokenQuery(GetClientTokenRequest(customerId)))) as GetClientTokenResponse?
                if (response != null && response.success()) {
                    response.clientToken?.let{ clientTokenSubject.onNext(it) }
                    clientToken = response.clientToken ?: ""

                    // Only a non-empty token is stored on the application instance, together with
                    // the current time.
                    if (clientToken != null && clientToken!!.isNotEmpty()) {
                        SCApplication.getInstance().BTToken = response.clientToken
                        SCApplication.getInstance().setLastValidBtTokenTime(System.currentTimeMillis())
                    }
                    brivivelTagManager.logEvent("braintree_get_client_token_success")
                } else {
                    brivivelTagManager.logEvent("braintree_get_client_token_empty")
                }
            } else {
                brivivelTagManager.logEvent("braintree_get_client_token_empty")
            }
            clientToken
        }

    /**
     * An empty stored UUID becomes an absent Optional, so getSelectedPaymentMethod treats "" the
     * same as no selection.
     */
    private val selectedPaymentMethodUUID: Single<Optional<String?>>
        get() = Single.fromCallable {
            Optional(secureUserInfoManager.selectedPaymentMethodUUID
                    .ifEmpty { null })
        }

    /**
     * On subscription the flag is written and the cache cleared at once, so the next
     * paymentMethods fetch adds or leaves out the Google Pay item. With selected, the list is
     * loaded on io and observed on the main thread. When it contains a Google Pay item with a
     * uuid, that method is saved as the selection. The Completable finishes once the list arrives,
     * whether or not one was found, and errors if loading fails.
     */
    fun setGooglePayActive(isActive: Boolean, selected: Boolean): Completable {
        return Completable.create{ emitter ->
            secureUserInfoManager.isGooglePayActivated = isActive
            clearPaymentMethodCache()

            if (selected) {
                paymentMethods
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { list ->
                                    val googlePayMethod = list.firstOrNull {
                                        it.paymentType == PaymentMethodItem.PaymentType.GOOGLE_PAY
                                    }

                                    // The found item's uuid only decides whether to save; the
                                    // saved uuid comes from a new Google Pay item built by the
                                    // mapper.
                                    googlePayMethod?.uuid?.run {
                                        saveSelectedPaymentMethod(paymentMethodItemMapper.createGooglePayItem().uuid)
                                    }

                                    emitter.onComplete()
                                },
                                emitter::onError
                        )
            } else {
                emitter.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Turns a missing response into one whose header holds a single error message with the
     * localized generic error text. Transport failures then look like ordinary failed responses to
     * the callers.
     */
    private fun ensureResponse(response: BaseHeaderResponse?): BaseHeaderResponse {
        return response ?: BaseHeaderResponse().apply {
            header = ResponseHeader(arrayListOf(ResponseErrorMessage(null, context.getString(R.string.error))))
        }
    }

    /**
     * PayPal methods are deleted through Braintree and every other type through BPS. The two
     * Singles have different response types, so the type is tested with is. The error message uses
     * the BPS description first and falls back to the first Braintree error description. Example:
     * a PayPal delete whose header holds one error described "X" has an empty BPS description, so
     * it fails with message "X". If both are empty, the Throwable message is "".
     */
    fun deletePaymentMethod(paymentMethodUuid: String, paymentType: PaymentMethodItem.PaymentType): Completable {

        return if (paymentType == PaymentMethodItem.PaymentType.PAYPAL) {
            deletePayPalMethod(paymentMethodUuid)
        } else {
            getBpsPaymentMethods(paymentMethodUuid)
        }.flatMapCompletable { response ->
            val braintreeSuccess = (response is BaseHeaderResponse && response.success())
            val btsErrorDescription = ((response as? BaseHeaderResponse)?.header?.errorResults?.firstOrNull()?.description).orEmpty()

            val bpsSuccess = (response is BpsResponse && response.success())
            val bpsErrorDescription = if(response is BpsResponse) {
                response.errorInfo?.description ?: ""
            } else {
                ""
            }

            // The cache is cleared only on success, so a failed delete keeps the current list.
            if (braintreeSuccess || bpsSuccess) {
                clearPaymentMethodCache()
                Completable.complete()
            } else {
                Completable.error(Throwable(bpsErrorDescription.ifEmpty { btsErrorDescription }))
            }
        }
    }

    /**
     * The merchant reference is saved before the request. It is removed on API failure or after
     * completion, but kept when the response is null. The result is exactly one of: a connection
     * error, "Order fully refunded" with the discount when the order has no items,
     * OrderReceiptAPIFails for a malformed order, or the order number with the discount.
     */
    fun getOrderReceipt(receivedMerchantReference: String): Single<Pair<String, DiscountSettings?>> {
        // Captured outside the emitter so doOnComplete can read the order that was set inside
        // create.
        var receivedOrder: Order? = null
        return Single.fromObservable(Observable.create<Pair<String, DiscountSettings?>> { emitter: ObservableEmitter<Pair<String, DiscountSettings?>> ->
            databaseProvider.saveMerchantReference(receivedMerchantReference)
            val response = cacheTicketManager.getOrderReceipt(receivedMerchantReference)
            when {
                response == null -> {
                    brivivelTagManager.logEvent("braintree_order_internet_connection_error")
                    emitter.onError(Errors.InternetConnectionError())
                }
                // A successful response of another type falls through to the failure branch.
                response.success() && response is GetOrderReceiptResponse -> {
                    receivedOrder = response.order
                    if (receivedOrder?.orderItems?.orderItem.isNullOrEmpty()) {
                        brivivelTagManager.logEvent("braintree_order_fully_refund")
                        emitter.onNext(Pair("Order fully refunded", receivedOrder?.discount))
                        emitter.onComplete()
                    } else {
                        // The !! holds because a non-empty item list implies a non-null order. A
                        // null or empty number fails without calling validateOrder; otherwise
                        // validateOrder decides.
                        if(receivedOrder?.orderNumber.isNullOrEmpty() || !receivedOrder!!.validateOrder()) {
                            databaseProvider.removeMerchantReference(receivedMerchantReference)
                            brivivelTagManager.logEvent("braintree_order_api_failed")
                            CrashlyticsLogger.logNonFatalError("ORDER_NUMBER_RESPONSE_MALFORMED", "Order number response malformed",
                                    listOf(
                                            Pair("response.order.uuid", response.order?.orderUuid?: "null"),
                                            Pair("response.order.number", response.order?.orderNumber?: "null"),
                                            Pair("response.order.merchRef", response.order?.merchantReference?: "null"),
                                            Pair("response.error.id", response.errorInfo?.id?: "null"),
                                            Pair("response.error.custEmail", response.order?.customerEmailAddress?: "null"),
                                            Pair("response.error.desc", response.errorInfo?.description?: "null"),
                                            Pair("validateOrder", "order validity is: ${receivedOrder?.validateOrder()}")
                                    )
                            )
                            emitter.onError(Errors.OrderReceiptAPIFails())
                        } else {
                            brivivelTagManager.logEvent("braintree_order_with_number")
                            // The number was already checked as non-empty, so onNext always runs
                            // before onComplete, which Single.fromObservable needs. The discount
                            // may be null.
                            receivedOrder?.orderNumber?.let { orderNumber ->
                                receivedOrder?.discount.let { discount ->
                                    emitter.onNext(Pair(orderNumber, discount))
                                }
                            }
                            emitter.onComplete()
                        }
                    }
                }
                else -> {
                    databaseProvider.removeMerchantReference(receivedMerchantReference)
                    brivivelTagManager.logEvent("braintree_order_api_failed")
                    emitter.onError(Errors.OrderReceiptAPIFails())
                }
            }
        }.subscribeOn(Schedulers.io())
                .doOnComplete {
                    // Items are grouped by ticket UUID in first-seen order. Example: two items for
                    // ticket A at 5.0 and one for ticket B at 8.0 give prices [5.0, 8.0],
                    // quantities [2, 1] and contentType ["product", "product"]. Items without a
                    // ticket share the null key, and mapNotNull drops missing names and ids, so
                    // those lists can be shorter than the quantities.
                    if (purchaseAnalyticsEnabled) {
                        val totalPrice = receivedOrder?.totalPrice
                        val allTickets = receivedOrder?.orderItems?.orderItem

                        val groupedTickets = receivedOrder?.takeIf { allTickets != null }?.orderItems?.orderItem?.groupBy { it.ticket?.ticketUuid }

                        val orderItemPrices = groupedTickets?.values?.map { it.first().purchasePrice }
                        val quantityList = groupedTickets?.values?.map { it.size }
                        val ticketTypes = groupedTickets?.values?.mapNotNull { it.first().ticket?.ticketName }
                        val ticketIds = groupedTickets?.values?.mapNotNull { it.first().ticket?.ticketUuid }

                        brivivelTagManager.logEvent("braintree_order_purchase_confirmation")
                        analyticsAppsFlyerManager.trackPurchase(
                                eventName = "af_purchase",
                                orderId = receivedOrder?.orderNumber,
                                revenue = totalPrice,
                                quantity = quantityList,
                                price = orderItemPrices,
                                ticketType = ticketTypes,
                                contentType = groupedTickets?.map { "product" },
                                contentId = ticketIds,
                                currency = "GBP"
                        )
                    }
                    // Runs for both refunded and numbered orders. The error paths removed the
                    // reference before signalling the error, except the connection error.
                    databaseProvider.removeMerchantReference(receivedMerchantReference)
                }.doOnError { throwable ->
                    if (throwable is Errors.OrderReceiptAPIFails) {
                        // The basket is cleared only for malformed or failed receipts, not for
                        // connection errors.
                        cacheTicketManager.clearBasket()
                    }
                })
    }

    /**
     * The next paymentMethods read calls both vaults again.
     */
    fun clearPaymentMethodCache() {
        cachedPaymentMethodDetails = null
    }

    /**
     * Blocking call; ensureResponse makes sure the result is never null.
     */
    private fun storePaymentMethodInVault(query: StorePaymentMethodInVaultQuery): BaseHeaderResponse {
        return ensureResponse(parseBraintreeResponse(btService.storePaymentMethodInVault(query)))
    }

    @Suppress("LongParameterList")
    fun storeNewPaymentMethod(
        paymentMethodNonce: String?,
        deviceData: String?,
        address: CustomerAddress?,
        emailAddress: String?,
        phoneNumber: String?,
        paymentMethodType: PaymentMethodType?
    ): BaseHeaderResponse {

        // A missing county becomes "" while the other missing fields stay null.
        val billingAddress = PaymentMethodBillingAddress(
            firstName = address?.firstName,
            lastName = address?.lastName,
            line1 = address?.line1,
            line2 = address?.line2,
            townOrCity = address?.townOrCity,
            postCode = address?.postCode,
            county = address?.county.orEmpty(),
            country = address?.country
        )

        // Runs synchronously on the caller's thread with the stored customer UUID, and always
        // sends a null cardholderName.
        return storePaymentMethodInVault(
            StorePaymentMethodInVaultQuery(
                StorePaymentMethodInVaultRequest(
                    customerUuid = secureUserInfoManager.customerUUID,
                    billingAddress = billingAddress,
                    paymentMethodNonce = paymentMethodNonce,
                    deviceData = deviceData,
                    emailAddress = emailAddress,
                    cardholderName = null,
                    paymentMethodType = paymentMethodType
                )
            )
        )
    }

    /**
     * Google Pay is selected by activating it, which saves it as the selection; any other method
     * is saved as the selection directly.
     */
    fun selectPaymentMethod(uuid: String, paymentType: PaymentMethodItem.PaymentType): Completable =
        if (paymentType == PaymentMethodItem.PaymentType.GOOGLE_PAY) setGooglePayActive(true, true)
        else Completable.fromAction { saveSelectedPaymentMethod(uuid) }

    /**
     * A null uuid is passed straight to secureUserInfoManager. Subscribers are notified before the
     * cache is cleared.
     */
    fun saveSelectedPaymentMethod(uuid: String?) {
        secureUserInfoManager.saveSelectedPaymentMethod(uuid)
        paymentSelectedSubject.onNext(Unit)
        clearPaymentMethodCache()
    }

    /**
     * Once a token has been published it is replayed without a request. Callers that arrive before
     * the first one finishes each run their own query.
     */
    val clientToken: Single<String>
        get() =
            when (clientTokenSubject.hasValue()) {
                true -> {
                    Single.just(clientTokenSubject.value)
                }
                false -> clientTokenQuery
            }

    /**
     * A valid cache returns at once; otherwise both vaults are fetched and zipped. Success needs a
     * successful GetVaultResponse and no BPS header errors; an absent BPS vault also counts as no
     * errors. Items are ordered BPS methods, then PayPal, then Google Pay. Only a successful merge
     * is cached. A failure throws RetrievePaymentMethodsError, which the zip delivers as onError.
     * No scheduler is set here, so callers choose the thread.
     */
    val paymentMethods: Single<List<PaymentMethodItem>>
        get() {
            return cachedPaymentMethodDetails?.takeIf { it.isValid() }?.getValue()?.let {
                Single.just(it)
            } ?: Single.zip(
                    getBraintreeVault(),
                    getBpsVault(),
                    BiFunction { response, bpsResponse ->
                        if (response.success() &&
                                response is GetVaultResponse &&
                                (bpsResponse.value?.header?.errors.isNullOrEmpty())) {
                            val paymentMethodItems = arrayListOf<PaymentMethodItem>()

                            // BPS payment methods
                            paymentMethodItems.addAll(bpsResponse.value
                                    ?.bpsCustomerVault
                                    ?.paymentMethod
                                    ?.map(paymentMethodItemMapper::createPaymentMethodItem)
                                    ?: emptyList())

                            // Braintree PayPal
                            response.paymentMethods?.filter {
                                it.paymentType == PaymentType.Paypal
                            }?.map {
                                paymentMethodItemMapper.createPayPalItem(it)
                            }?.run {
                                paymentMethodItems.addAll(this)
                            }

                            if (secureUserInfoManager.isGooglePayActivated) {
                                paymentMethodItems.add(paymentMethodItemMapper.createGooglePayItem())
                            }

                            cachedPaymentMethodDetails = CachedValueWithExpiration(paymentMethodItems)

                            paymentMethodItems
                        } else {
                            throw Errors.RetrievePaymentMethodsError()
                        }
                    }
            )
        }

    /**
     * Picks the item whose uuid matches the stored selection; failing that, the last item that is
     * not expired; failing that, the first item. Example: [A expired, B, C expired] with stored
     * uuid "Z" gives B.
     */
    fun getSelectedPaymentMethod(): Single<Optional<PaymentMethodItem?>> {
        return paymentMethods
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(selectedPaymentMethodUUID, BiFunction { items, selectedUUID ->
                    if (items.isNotEmpty()) {
                        if (selectedUUID.hasValue()) {
                            val selected = items.firstOrNull { it.uuid == selectedUUID.value }
                            if (selected != null) return@BiFunction Optional(selected)
                        }
                        val notExpired = items.lastOrNull { !it.isExpired }
                        if (notExpired != null) return@BiFunction Optional(notExpired)
                    }
                    // Reached when the list is empty, giving an empty Optional, or when every item
                    // is expired and none matched, giving the first item.
                    Optional(items.firstOrNull())
                })
    }

    companion object
}
