/*
 * Stand-in for the backend's mobile basket (MobileBasketService, /retail/v2/mobile-basket/ and
 * /retail/v3/mobile-basket/): baskets of the data set's tickets, discount codes and card payment,
 * kept in memory. Payment is declined unless BackendStandIn.acceptPayments was set by a test; an
 * accepted payment empties the basket into a paid order of the customer. Card payments with a
 * Cardinal session go through 3-D Secure first (takeBpsPayment, then completeBpsPayment). Part of the backend
 * stand-in, see BackendStandIn.
 */
package stubs.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

class Baskets(private val backend: BackendStandIn) {

    class Item(val uuid: String, val product: Retail.Product)

    class Basket(val uuid: String, var customerUuid: String?) {
        val items = ArrayList<Item>()
        var discount: JsonObject? = null
        val merchantReference: String = "MR-" + uuid.take(8).uppercase()
        /** Filled through the corporate scheme's calls. */
        var corporate = false
    }

    class Order(
        val uuid: String, val customerUuid: String, val merchantReference: String, val transactionId: String, val items: List<Item>, val total: Double, val paidAt: Long,
        val corporate: Boolean = false
    )

    /** A card payment waiting for 3-D Secure: its means of payment (token type and token) and Cardinal session. */
    class Challenge(val transactionId: String, val basketUuid: String, val tokenType: String, val token: String, val sessionId: String)

    val baskets = ConcurrentHashMap<String, Basket>()
    val orders = ConcurrentHashMap<String, Order>()
    private val challenges = ConcurrentHashMap<String, Challenge>()

    private fun ok(vararg pairs: Pair<String, Any?>) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to emptyList<Any>()), *pairs))

    private fun failed(id: String, description: String, vararg pairs: Pair<String, Any?>) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to id, "description" to description))), *pairs))

    private fun discountPercent(basket: Basket, item: Item): Double {
        val code = basket.discount ?: return 0.0
        val only = code["ticketCodes"].list.mapNotNull { it.str }
        return if (only.isEmpty() || item.product.code in only) code["percent"].num ?: 0.0 else 0.0
    }

    private fun itemPrice(basket: Basket, item: Item): Double =
        Math.round(item.product.price * (100 - discountPercent(basket, item))).toDouble() / 100

    fun total(basket: Basket): Double = basket.items.sumOf { itemPrice(basket, it) }

    private fun basketJson(basket: Basket): JsonObject {
        val full = basket.items.sumOf { it.product.price }
        val total = total(basket)
        val code = basket.discount
        // a code for the whole basket is the basket's, one for some tickets is on those tickets only
        val forTickets = code?.get("ticketCodes") != null
        fun discountJson(type: String, price: Double?) = code?.let {
            obj("discountCode" to it["code"].str, "discountDescription" to "${it["percent"].num?.toInt()}% off",
                "discountType" to type, "discountedTicketPrice" to price)
        }
        return obj(
            "basketUuid" to basket.uuid,
            "totalPrice" to total,
            "merchantReference" to basket.merchantReference,
            "basketDiscountAmount" to Math.round((full - total) * 100).toDouble() / 100,
            "discountCode" to if (!forTickets) discountJson("BASKET", null) else null,
            "basketItems" to obj("basketItem" to basket.items.map { item ->
                obj(
                    "basketItemUuid" to item.uuid,
                    "ticket" to backend.retail.ticketJson(item.product),
                    "basketItemDiscount" to if (forTickets && discountPercent(basket, item) > 0) discountJson("TICKET", itemPrice(basket, item)) else null
                )
            })
        )
    }

    /** The basket the request names, which must be the caller's when the caller is signed in. */
    private fun basket(request: BackendStandIn.Request, uuid: String?): Basket {
        val basket = baskets[uuid.orEmpty()] ?: throw BackendStandIn.HttpError(404, "basket_not_found", "No basket $uuid")
        val customer = backend.state.token(request)?.customerUuid
        if (basket.customerUuid != null && customer != null && basket.customerUuid != customer) {
            throw BackendStandIn.HttpError(403, "forbidden", "basket of another customer")
        }
        return basket
    }

    /** An accepted payment: the basket becomes a paid order of the customer. */
    private fun pay(customer: State.Account, basket: Basket): Order {
        val order = Order(
            UUID.randomUUID().toString(), customer.customerUuid, basket.merchantReference,
            UUID.randomUUID().toString(), ArrayList(basket.items), total(basket), backend.clock.millis(), basket.corporate
        )
        orders[order.uuid] = order
        baskets.remove(basket.uuid)
        return order
    }

    fun register() {
        val v2 = "/retail/v2/mobile-basket/"
        val add = { request: BackendStandIn.Request, corporate: Boolean ->
            val body = request.json.unwrap("AddTicketsToMobileBasketRequest", "AddCorporateTicketsToMobileBasketRequest")
            val uuids = body["tickets"]["ticketUuid"].list.mapNotNull { it.str } +
                body["dynamicTickets"]["dynamicTicket"].list.mapNotNull { it["ticketUuid"].str }
            val products = uuids.map { uuid ->
                backend.retail.products.firstOrNull { it.uuid == uuid || it.code == uuid }
                    ?: throw BackendStandIn.HttpError(404, "ticket_not_found", "No ticket $uuid")
            }
            val customer = backend.state.token(request)?.customerUuid ?: body["customerUuid"].str
            val basket = body["basketUuid"].str?.let { basket(request, it) }
                ?: Basket(UUID.randomUUID().toString(), customer).also { baskets[it.uuid] = it }
            if (basket.customerUuid == null) basket.customerUuid = customer
            if (corporate) basket.corporate = true
            products.forEach { basket.items.add(Item(UUID.randomUUID().toString(), it)) }
            if (products.isEmpty()) failed("NO_TICKETS", "No tickets given", "basketUuid" to basket.uuid)
            else ok("basketUuid" to basket.uuid)
        }
        backend.route("POST", v2 + "addTicketsToMobileBasket-json") { add(it, false) }
        backend.route("POST", v2 + "addCorporateTicketsToMobileBasket-json") { request ->
            if (backend.state.customer(request).corporate == null) throw BackendStandIn.HttpError(403, "not_corporate", "No corporate association")
            add(request, true)
        }
        backend.route("POST", v2 + "removeFromMobileBasket-json") { request ->
            val body = request.json.unwrap("RemoveFromMobileBasketRequest")
            val basket = basket(request, body["basketUuid"].str)
            val remove = (listOfNotNull(body["basketItemUuid"].str) + body["basketItemUuids"]["basketItemUuid"].list.mapNotNull { it.str }).toSet()
            if (basket.items.removeIf { it.uuid in remove }) ok("basketUuid" to basket.uuid)
            else failed("ITEM_NOT_FOUND", "No such basket item", "basketUuid" to basket.uuid)
        }
        val get = { request: BackendStandIn.Request ->
            val body = request.json.unwrap("GetMobileBasketRequest", "GetCorporateMobileBasketRequest")
            ok("basket" to basketJson(basket(request, body["basketUuid"].str)))
        }
        backend.route("POST", "/retail/v3/mobile-basket/getMobileBasket-json", get)
        backend.route("POST", v2 + "getCorporateMobileBasket-json", get)
        backend.route("POST", v2 + "applyDiscountToMobileBasket-json") { request ->
            val body = request.json.unwrap("ApplyDiscountToMBasketRequest")
            val basket = basket(request, body["basketUuid"].str)
            val code = backend.data["discountCodes"].list
                .firstOrNull { it["code"].str.equals(body["discountCode"].str?.trim(), ignoreCase = true) } as JsonObject?
            when {
                // the discount error codes of the app's error table (assets errorcodes.json, group "discounts")
                code == null -> failed("MBD2", "Unknown discount code")
                basket.items.none { discountPercent(Basket("", null).also { b -> b.discount = code }, it) > 0 } ->
                    failed("MBD3", "The code applies to no ticket in the basket")
                else -> {
                    basket.discount = code
                    ok()
                }
            }
        }
        backend.route("POST", v2 + "removeDiscountFromMobileBasket-json") { request ->
            val body = request.json.unwrap("RemoveDiscountFromMBasketRequest", "RemoveDiscountFromMobileBasketRequest")
            val basket = basket(request, body["basketUuid"].str)
            if (basket.discount == null) failed("NO_DISCOUNT", "No discount applied")
            else {
                basket.discount = null
                ok()
            }
        }
        backend.route("POST", v2 + "takePayment-json") { request ->
            val body = request.json.unwrap("TakePaymentRequest")
            val customer = backend.state.customer(request)
            val basket = basket(request, body["basketUuid"].str)
            when {
                basket.items.isEmpty() -> failed("BASKET_EMPTY", "The basket is empty")
                body["paymentMethodUuid"].str.isNullOrEmpty() -> failed("NO_PAYMENT_METHOD", "No payment method")
                !backend.acceptPayments -> failed("PAYMENT_DECLINED", "The payment was declined", "merchantReference" to basket.merchantReference)
                else -> ok("merchantReference" to pay(customer, basket).merchantReference)
            }
        }
        // Card payments through the BPS gateway: declined the same way. A card or wallet payment sent with
        // a Cardinal session needs 3-D Secure first: it answers AUTH_REQUIRED with a challenge, and the
        // payment is taken, or declined, by completeBpsPayment once the challenge has passed.
        backend.route("POST", v2 + "takeBpsPayment-json") { request ->
            val body = request.json.unwrap("TakePaymentRequest", "TakeBpsPaymentRequest")
            val customer = backend.state.customer(request)
            val basket = basket(request, body["basketUuid"].str)
            // the means of payment, named as completeBpsPayment names it (token type, token), and its Cardinal session
            val means: Triple<String, String?, String?>? = when (body["paymentMethod"].str) {
                "existingPayment" -> body["storedCardPayment"].let { Triple("TMSToken",
                    it["paymentMethodUUID"].str?.takeIf { uuid -> customer.cards.any { card -> card["paymentMethodUUID"].str == uuid } },
                    it["cardinalSessionId"].str) }
                "newPayment" -> body["newCardPayment"].let { Triple("transientJwtToken", it["paymentToken"].str, it["cardinalSessionId"].str) }
                "nonceDigitalPayment" -> body["nonceDigitalPayment"].let { Triple("nonceDigitalToken", it["noncePaymentToken"].str, it["cardinalSessionId"].str) }
                else -> null
            }
            val payable = basket.items.isNotEmpty() && (means == null || !means.second.isNullOrEmpty())
            val challenge = means?.takeIf { payable && !it.third.isNullOrEmpty() }
                ?.let { (type, token, session) -> Challenge(UUID.randomUUID().toString(), basket.uuid, type, token!!, session!!) }
                ?.also { challenges[it.transactionId] = it }
            val order = if (payable && challenge == null && backend.acceptPayments) pay(customer, basket) else null
            BackendStandIn.Response.json(obj(
                "status" to when { order != null -> "SUCCESS"; challenge != null -> "AUTH_REQUIRED"; else -> "FAIL" },
                "merchantReference" to basket.merchantReference,
                // the app's response type requires both keys, null when there is no 3-D Secure step
                "transactionId" to (order?.transactionId ?: challenge?.transactionId ?: JsonNull),
                "payloadJwt" to (challenge?.let { "acs-challenge:" + it.transactionId } ?: JsonNull)
            ))
        }
        // After 3-D Secure: the challenge's transaction, passed (Cardinal's server JWT names it), with
        // the same means of payment; an accepted payment makes the basket a paid order.
        backend.route("POST", v2 + "completeBpsPayment-json") { request ->
            val body = request.json.unwrap("CompleteBpsPaymentRequest")
            val customer = backend.state.customer(request)
            val basket = basket(request, body["basketUuid"].str)
            val challenge = challenges.remove(body["transactionId"].str.orEmpty())
            fun fail(id: String, description: String) = failed(id, description, "status" to "FAIL", "merchantReference" to basket.merchantReference)
            when {
                challenge == null || challenge.basketUuid != basket.uuid -> fail("TRANSACTION_NOT_FOUND", "No 3-D Secure transaction for this basket")
                body["cardinalPayloadJwt"].str != "cardinal-validated:" + challenge.transactionId -> fail("AUTHENTICATION_FAILED", "3-D Secure was not passed")
                body["paymentData"]["tokenType"].str != challenge.tokenType || body["paymentData"]["data"].str != challenge.token ->
                    fail("PAYMENT_DATA_MISMATCH", "Not the means of payment of the transaction")
                !backend.acceptPayments || basket.items.isEmpty() -> fail("PAYMENT_DECLINED", "The payment was declined")
                else -> ok("status" to "SUCCESS", "merchantReference" to pay(customer, basket).merchantReference)
            }
        }
    }
}
