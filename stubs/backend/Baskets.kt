/*
 * Stand-in for the backend's mobile basket (MobileBasketService, /retail/v2/mobile-basket/ and
 * /retail/v3/mobile-basket/): baskets of the data set's tickets, discount codes and card payment,
 * kept in memory. Payment is declined unless BackendStandIn.acceptPayments was set by a test; an
 * accepted payment empties the basket into a paid order of the customer. Part of the backend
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

    val baskets = ConcurrentHashMap<String, Basket>()
    val orders = ConcurrentHashMap<String, Order>()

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
        fun discountJson(type: String, price: Double?) = code?.let {
            obj("discountCode" to it["code"].str, "discountDescription" to "${it["percent"].num?.toInt()}% off",
                "discountType" to type, "discountedTicketPrice" to price)
        }
        return obj(
            "basketUuid" to basket.uuid,
            "totalPrice" to total,
            "merchantReference" to basket.merchantReference,
            "basketDiscountAmount" to Math.round((full - total) * 100).toDouble() / 100,
            "discountCode" to discountJson(if (code?.get("ticketCodes") == null) "BASKET" else "TICKET", null),
            "basketItems" to obj("basketItem" to basket.items.map { item ->
                obj(
                    "basketItemUuid" to item.uuid,
                    "ticket" to backend.retail.ticketJson(item.product),
                    "basketItemDiscount" to if (discountPercent(basket, item) > 0) discountJson("TICKET", itemPrice(basket, item)) else null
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
                code == null -> failed("INVALID_DISCOUNT_CODE", "Unknown discount code")
                basket.items.none { discountPercent(Basket("", null).also { b -> b.discount = code }, it) > 0 } ->
                    failed("DISCOUNT_NOT_APPLICABLE", "The code applies to no ticket in the basket")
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
        // Card payments through the BPS gateway: declined the same way, with no 3-D Secure payload.
        backend.route("POST", v2 + "takeBpsPayment-json") { request ->
            val body = request.json.unwrap("TakePaymentRequest", "TakeBpsPaymentRequest")
            val customer = backend.state.customer(request)
            val basket = basket(request, body["basketUuid"].str)
            val order = if (backend.acceptPayments && basket.items.isNotEmpty()) pay(customer, basket) else null
            BackendStandIn.Response.json(obj(
                "status" to if (order != null) "SUCCESS" else "FAIL",
                "merchantReference" to basket.merchantReference,
                // the app's response type requires both keys, null when there is no 3-D Secure step
                "transactionId" to (order?.transactionId ?: JsonNull),
                "payloadJwt" to JsonNull
            ))
        }
    }
}
