/*
 * Keeps a local copy of the remote mobile basket and publishes it to the rest of the app. Each
 * change to the basket (adding tickets, removing items, applying or removing a discount) calls the
 * basket repository with the basket uuid held in SecureUserInfoManager. On success it stores the
 * returned uuid and calls refreshBasket, which fetches the basket, updates the counts and emits it
 * through currentBasketSubject. Failures with certain error codes drop the stored uuid, retry
 * once, then emit CLEARED_ON_ERROR and clear the local basket. Repository calls and the
 * bundle-discount lookup run synchronously and block the caller.
 */
package com.brivivel.sydera.views.buy

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.MobileBasketRepository
import com.brivivel.sydera.logic.OrderServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.corporate.AddCorporateTicketsToMobileBasketQuery
import com.brivivel.sydera.model.order.GetOrderReceiptQuery
import com.brivivel.sydera.model.order.GetOrderReceiptResponse
import com.brivivel.sydera.model.order.Order
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketQuery
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketResponse
import com.brivivel.sydera.model.tickets.Basket
import com.brivivel.sydera.model.tickets.GetMobileBasketResponse
import com.brivivel.sydera.model.tickets.RemoveFromMobileBasketQuery
import com.brivivel.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery
import com.brivivel.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * One shared instance per application scope holds the basket state, so every screen observes the
 * same subjects.
 */
@ApplicationScope
class CacheTicketManager internal constructor(
    private val secureUserInfoManager: SecureUserInfoManager,
    private val databaseManager: DatabaseProvider,
    private val brivivelTagManager: BrivivelTagManager,
    private val orderServiceRepository: OrderServiceRepository,
    private val mobileBasketRepository: MobileBasketRepository,
    private val json: Json
) {
    /**
     * Stays null until refreshBasket stores a fetched basket that differs from it, and goes back
     * to null in clearBasket.
     */
    var currentBasket: Basket? = null
        private set
    /**
     * Holds the number of basket items in the last stored basket, which is not the summed ticket
     * quantity.
     */
    var basketTicketCount: Int = 0
        private set
    /**
     * The subject is seeded with an empty Basket so that subscribers, and first() in
     * buildBundleDiscountMap, get a value at once. clearBasket emits an empty Basket because
     * RxJava 2 subjects do not accept null.
     */
    var currentBasketSubject: Subject<Basket> = BehaviorSubject.createDefault(Basket())
    var currentBasketStateSubject: Subject<BasketState> = BehaviorSubject.createDefault(BasketState.UP_TO_DATE)

    val basketItems = currentBasket?.getBasketItems()


    /**
     * distinctUntilChanged drops repeated states for each subscriber. The doOnNext turns
     * CLEARED_ON_ERROR back into UP_TO_DATE once it has been delivered, so the cleared state is
     * seen once and is not replayed to later subscribers. Each read of this getter builds a new
     * chain.
     */
    val currentBasketStateObservable: Observable<BasketState>
        get() = currentBasketStateSubject.distinctUntilChanged()
            .doOnNext { state -> resetStateIfCleared(state) }

    /**
     * Resets all local basket state and forgets the stored basket uuid, so the next add is sent
     * without one. It emits no BasketState; callers emit one first when they need to.
     */
    fun clearBasket() {
        basketTicketCount = 0
        currentBasket = null
        currentBasketSubject.onNext(Basket())
        secureUserInfoManager.basketUuid = null
        SCApplication.getInstance().currentBasketCount = 0
    }

    /**
     * The repository result is force-unwrapped, and both branches cast it to
     * GetOrderReceiptResponse. The response is returned unchanged in every case. Purchased tickets
     * are saved only when the call succeeds and the order passes isValidOrder.
     */
    fun getOrderReceipt(orderUuid: String?): BaseHeaderResponse {
        val custUuid = secureUserInfoManager.customerUUID
        val query = GetOrderReceiptQuery(orderUuid, custUuid)
        val response = orderServiceRepository.getOrderReceipt(query)!!
        if (response.success()) {
            val orderResponse = response as GetOrderReceiptResponse
            if (isValidOrder(orderResponse.order)) {
                databaseManager.savePurchasedTicketsFromOrders(custUuid!!, orderResponse.order!!.orderItems!!.orderItem)
            }
        } else {
            val orderResponse = response as GetOrderReceiptResponse
            // Every missing order or error field is logged as the string "null", so the log call
            // always gets six pairs.
            CrashlyticsLogger.logNonFatalError(
                "ORDER_NUMBER_RESPONSE_FAILED",
                "Order number response failed", listOf(
                    "response.order.uuid" to (orderResponse.order?.orderUuid ?: "null"),
                    "response.order.number" to (orderResponse.order?.orderNumber ?: "null"),
                    "response.order.merchRef" to (orderResponse.order?.merchantReference ?: "null"),
                    "response.error.id" to (response.errorInfo?.id ?: "null"),
                    "response.error.custEmail" to (orderResponse.order?.customerEmailAddress ?: "null"),
                    "response.error.desc" to (response.errorInfo?.description ?: "null"))
            )
        }
        return response
    }

    /**
     * With no stored basket uuid this returns MB4 and makes no network call. Otherwise
     * removeFromBasket runs with one retry allowed.
     */
    fun removeBasketItems(basketItemUuids: List<String>?): BasketErrorCode {
        val basketUuid = secureUserInfoManager.basketUuid
        if (basketUuid != null) {
            val query =
                RemoveFromMobileBasketQuery(basketUuid, null, RemoveFromMobileBasketQuery.BasketItemUuids(basketItemUuids))
            return removeFromBasket(query, true)
        }
        return BasketErrorCode.MB4
    }

    /**
     * Returns "OK" on success, the server error id when there is one, and "network_error" when
     * errorInfo or its id is null. Only success triggers refreshBasket.
     */
    fun removeDiscount(discountCode: String): String? {
        val basketUuid = secureUserInfoManager.basketUuid
        val applyQuery = RemoveDiscountFromBasketQuery(basketUuid, discountCode)
        val response = mobileBasketRepository.removeDiscountFromMobileBasket(applyQuery)
        if (!response.success()) {
            Timber.e(response.errorInfo.toString())
            return if (response.errorInfo?.id != null) {
                response.errorInfo?.id
            } else {
                "network_error"
            }
        } else {
            Timber.d("discount $discountCode applied to the basket")
            refreshBasket()
            return "OK"
        }
    }

    fun addTicket(ticket: Ticket): BasketErrorCode {
        return addTickets(listOf(ticket))
    }

    /**
     * Maps the message from addTicketsToBasket to a code through findByBaseError. On success that
     * message carries OK's base error and a null description.
     */
    fun addTickets(tickets: List<Ticket>): BasketErrorCode {
        val errorMessage = addTicketsToBasket(tickets, true)
        return BasketErrorCode.findByBaseError(errorMessage.id, errorMessage.description)
    }

    /**
     * Sends the same ticket ticketQty times in one request, so a quantity of 3 puts three entries
     * in the query. A quantity of zero or less sends an empty list.
     */
    fun addTicketQuantity(ticket: Ticket, ticketQty: Int): ResponseErrorMessage {
        val tickets = ArrayList<Ticket>()
        for (ticketIndex in 0 until ticketQty) {
            tickets.add(ticket)
        }
        return addTicketsToBasket(tickets, true)
    }

    /**
     * The method is synchronized on this instance, as is removeFromBasket, so concurrent adds and
     * removes cannot interleave their reads and writes of the stored basket uuid. The retry is a
     * nested call that holds the same lock.
     */
    @Synchronized
    fun addTicketsToBasket(
        tickets: List<Ticket>,
        tryAgain: Boolean
    ): ResponseErrorMessage {
        val baskUuid = secureUserInfoManager.basketUuid

        // Takes a snapshot of the bundle discounts before the add, counted only for the tickets
        // being added, so they can be compared with the counts after the refresh.
        val previousBasketBundleDiscounts = buildBundleDiscountMap(tickets)

        val response: BaseHeaderResponse
        // Corporate customers use a separate query and endpoint. In both paths a dynamic ticket is
        // sent with its ticketCode, and the corporate path force-unwraps that code.
        if (secureUserInfoManager.isCorporateEnabled) {
            val queryBuilder = AddCorporateTicketsToMobileBasketQuery.Builder()
            for (ticket in tickets) {
                if (ticket.isDynamicTicket) {
                    queryBuilder.addSingleTicket(ticket.ticketUuid, ticket.ticketCode!!)
                } else {
                    queryBuilder.addTicketUuid(ticket.ticketUuid)
                }
            }
            queryBuilder.customerUuid(secureUserInfoManager.customerUUID)
            // When no basket uuid is stored, the request goes without one, and the uuid returned
            // on success becomes the stored basket.
            if (!baskUuid.isNullOrEmpty()) {
                queryBuilder.basketUuid(baskUuid)
            }
            val query = queryBuilder.build()
            response = mobileBasketRepository.addCorporateTicketsToMobileBasket(query)
        } else {
            val queryBuilder = AddTicketsToMobileBasketQuery.Companion.Builder()
            for (ticket in tickets) {
                if (ticket.isDynamicTicket) {
                    queryBuilder.addSingleTicket(ticket.ticketUuid, ticket.ticketCode)
                } else {
                    queryBuilder.addTicketUuid(ticket.ticketUuid)
                }
            }
            queryBuilder.customerUuid(secureUserInfoManager.customerUUID)
            if (!baskUuid.isNullOrEmpty()) {
                queryBuilder.basketUuid(baskUuid)
            }
            val query = queryBuilder.build()
            response = mobileBasketRepository.addTicketsToMobileBasket(query)
        }

        if (response.success()) {
            // Both the corporate and the regular success responses are cast to
            // AddTicketsToMobileBasketResponse.
            val atmbResponse = response as AddTicketsToMobileBasketResponse
            val basketUuid = atmbResponse.basketUuid
            secureUserInfoManager.basketUuid = basketUuid
            // refreshBasket emits the new basket before the second buildBundleDiscountMap call, so
            // the second map reads the updated basket.
            refreshBasket()

            notifyBundleDiscounts(previousBasketBundleDiscounts, buildBundleDiscountMap(tickets))

            return ResponseErrorMessage(BasketErrorCode.OK.baseError, null)
        } else {
            // Example: the first attempt fails with MB4, the stored uuid is cleared, and the retry
            // is sent without a uuid. If the retry fails with MB2, MB4 or MB7, the basket is
            // cleared. Any other error on the retry is returned and the basket is kept.
            val errorMessage = response.errorInfo!!
            if (BasketErrorCode.MB4.equals(errorMessage.id) || BasketErrorCode.MB2.equals(errorMessage.id)) {
                secureUserInfoManager.basketUuid = null
            }
            if (tryAgain) {
                return addTicketsToBasket(tickets, false)
            } else {
                if (BasketErrorCode.MB2.equals(errorMessage.id)
                    || BasketErrorCode.MB4.equals(errorMessage.id)
                    || BasketErrorCode.MB7.equals(errorMessage.id)) {
                    // The state is emitted before clearBasket so that observers see
                    // CLEARED_ON_ERROR before the empty basket arrives.
                    currentBasketStateSubject.onNext(BasketState.CLEARED_ON_ERROR)
                    clearBasket()
                }
                return errorMessage
            }
        }
    }

    /**
     * Counts, for each added ticket uuid, the basket items of that ticket that carry a BUNDLE
     * discount. The discount of the first matching item is kept. For example, two items of ticket
     * T that both have BUNDLE discounts give {T: quantity 2}. An empty basket gives an empty map,
     * and any error in the chain, such as a null ticket hitting !!, also gives an empty map.
     */
    private fun buildBundleDiscountMap(tickets: List<Ticket>): Map<String, DiscountCodeWithQuantity> {
        val ticketUuids = ArrayList<String>()
        tickets.forEach { ticketUuids.add(it.ticketUuid) }
        return currentBasketSubject.first(Basket())
            .flatMap { basket ->
                if (basket.isEmpty()) {
                    return@flatMap Single.just(createHashMap())
                } else {
                    return@flatMap Observable.fromIterable(basket.getBasketItems())
                        .filter { ticketUuids.contains(it.ticket!!.ticketUuid) }
                        .collect({ createHashMap() },
                            { dataMap, basketItem ->
                                var dataObject: DiscountCodeWithQuantity? = dataMap[basketItem.ticket!!.ticketUuid]
                                if (basketItem.basketItemDiscount != null && "BUNDLE" == basketItem.basketItemDiscount!!.discountType) {
                                    if (dataObject == null) {
                                        dataObject = DiscountCodeWithQuantity(basketItem.basketItemDiscount!!, 1)
                                    } else {
                                        dataObject.incrementQuantity()
                                    }
                                    dataMap.put(basketItem.ticket!!.ticketUuid, dataObject)
                                }
                            })
                }
            }
            .onErrorReturnItem(createHashMap())
            .blockingGet()
    }

    private fun createHashMap() : HashMap<String, DiscountCodeWithQuantity> {
        return HashMap<String, DiscountCodeWithQuantity>()
    }

    /**
     * Logs one analytics event for each ticket whose bundle count went up, with a missing old
     * entry counted as 0. For example, old 1 and new 2 logs an event, while 2 and 2 logs nothing.
     * Tickets that disappear from the new map are not reported. Null discount fields throw at the
     * !! calls.
     */
    private fun notifyBundleDiscounts(oldMap: Map<String, DiscountCodeWithQuantity>, newMap: Map<String, DiscountCodeWithQuantity>) {

        for (entry in newMap.entries) {
            val ticketId = entry.key
            val newDiscountData = entry.value
            val oldDiscountData = if (oldMap.containsKey(ticketId)) oldMap[ticketId] else null
            val oldQuantity = if (oldDiscountData != null) oldDiscountData.quantity else 0
            if (newDiscountData.quantity > oldQuantity) {
                val newDiscount = newDiscountData.discountCode
                val tagBundle = BrivivelTagManager.TagBundle.create()
                    .setDiscountCode(newDiscount.discountCode!!)
                    .setDiscountType(newDiscount.discountTypeForAnalytics!!)
                    .setDiscountDescription(newDiscount.discountDescription!!)
                    .bundle
                brivivelTagManager.logSelectContent("bundleDiscountActive", tagBundle)
            }
        }
    }

    /**
     * Returns values the same way removeDiscount does, but the query also carries the customer
     * uuid.
     */
    fun applyDiscount(discountCode: String): String? {
        val baskUuid = secureUserInfoManager.basketUuid
        val custUuid = secureUserInfoManager.customerUUID
        val applyQuery = ApplyDiscountToBasketQuery(baskUuid, custUuid, discountCode)
        val response = mobileBasketRepository.applyDiscountToMobileBasket(applyQuery)
        if (!response.success()) {
            Timber.e(response.errorInfo.toString())
            return if (response.errorInfo?.id != null) {
                response.errorInfo?.id
            } else {
                "network_error"
            }
        } else {
            Timber.d("discount $discountCode applied to the basket")
            refreshBasket()

            return "OK"
        }
    }

    /**
     * Without a stored uuid it only clears. A successful fetch with a basket and an item list
     * either emits UP_TO_DATE when nothing changed, or stores and emits the new basket; the second
     * branch emits no state. A missing basket or item list emits NEEDS_REFRESH and clears.
     */
    fun refreshBasket() {
        val baskUuid = secureUserInfoManager.basketUuid
        if (baskUuid != null && baskUuid.length > 0) {
            val response = mobileBasketRepository.getMobileBasket(baskUuid)
            if (response.success()) {
                val basketResponse = response as GetMobileBasketResponse
                if (basketResponse.basket != null && basketResponse.basket?.getBasketItems() != null) {
                    // Comparing the baskets first keeps an unchanged basket from being emitted
                    // again to currentBasketSubject.
                    if (basketsEqual(currentBasket, basketResponse.basket)) {
                        currentBasketStateSubject.onNext(BasketState.UP_TO_DATE)
                    } else {
                        this.currentBasket = basketResponse.basket
                        val items = currentBasket!!.getBasketItems()
                        val count = items!!.size
                        val merchRef = currentBasket!!.merchantReference
                        //Set and emit
                        basketTicketCount = count
                        SCApplication.getInstance().currentBasketCount = count
                        // Writes back the uuid it just read, together with the merchant reference
                        // of the fetched basket.
                        secureUserInfoManager.basketUuid = baskUuid
                        secureUserInfoManager.merchantReference = merchRef
                        currentBasketSubject.onNext(if (currentBasket != null) currentBasket!! else Basket())
                    }
                } else {
                    currentBasketStateSubject.onNext(BasketState.NEEDS_REFRESH)
                    clearBasket()
                }
            } else {
                // MB2, MB4, MB6 and MB7 clear the local basket. Any other error emits
                // NEEDS_REFRESH and keeps the current basket.
                val errorCode = response.errorInfo
                if (BasketErrorCode.MB2.equals(errorCode!!.id)
                    || BasketErrorCode.MB4.equals(errorCode.id)
                    || BasketErrorCode.MB6.equals(errorCode.id)
                    || BasketErrorCode.MB7.equals(errorCode.id)) {
                    currentBasketStateSubject.onNext(BasketState.CLEARED_ON_ERROR)
                    clearBasket()
                } else {
                    currentBasketStateSubject.onNext(BasketState.NEEDS_REFRESH)
                }
            }
        } else {
            clearBasket()
        }
    }

    /**
     * The retry resends the same query object, so clearing the stored uuid does not change the
     * basket uuid inside it. Unlike the add path, any failure on the second attempt clears the
     * basket and emits CLEARED_ON_ERROR, whatever the error code.
     */
    @Synchronized
    private fun removeFromBasket(query: RemoveFromMobileBasketQuery, tryAgain: Boolean): BasketErrorCode {
        val response = mobileBasketRepository.removeFromMobileBasket(query)
        if (response.success()) {
            // A successful remove is read as an AddTicketsToMobileBasketResponse to get the basket
            // uuid.
            val atmbResponse = response as AddTicketsToMobileBasketResponse
            val basketUuid = atmbResponse.basketUuid
            secureUserInfoManager.basketUuid = basketUuid
            refreshBasket()
            return BasketErrorCode.OK
        } else {
            val errorCode = response.errorInfo
            if (BasketErrorCode.MB4.equals(errorCode!!.id) || BasketErrorCode.MB2.equals(errorCode.id)) {
                secureUserInfoManager.basketUuid = null
            }
            if (tryAgain) {
                return removeFromBasket(query, false)
            } else {
                currentBasketStateSubject.onNext(BasketState.CLEARED_ON_ERROR)
                clearBasket()
                return BasketErrorCode.findByBaseError(errorCode.id, errorCode.description)
            }
        }
    }

    private fun isValidOrder(orderResponse: Order?): Boolean {
        return orderResponse != null && orderResponse.validateOrder()
    }

    fun markUpToDate() {
        currentBasketStateSubject.onNext(BasketState.UP_TO_DATE)
    }

    /**
     * Clears first and then emits UP_TO_DATE, so observers end in a normal state instead of an
     * error state.
     */
    fun reset() {
        clearBasket()
        markUpToDate()
    }

    /**
     * Runs from the doOnNext in currentBasketStateObservable, and emits UP_TO_DATE only after
     * CLEARED_ON_ERROR.
     */
    private fun resetStateIfCleared(basketState: BasketState) {
        if (basketState === BasketState.CLEARED_ON_ERROR) {
            currentBasketStateSubject.onNext(BasketState.UP_TO_DATE)
        }
    }

    // Baskets count as equal when their serialized JSON matches
    private fun basketsEqual(a: Basket?, b: Basket?): Boolean {
        json.serializersModule
        // With the nullable serializer, two null baskets both encode as null and count as equal,
        // while a null basket and a non-null one always differ.
        val basketSerializer = Basket.serializer().nullable
        return json.encodeToString(basketSerializer, a) == json.encodeToString(basketSerializer, b)
    }
}
