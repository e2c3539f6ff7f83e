/*
 * Stand-in for the backend's order service (OrderService, /retail/v2/order/): the signed-in
 * customer's tickets from the paid orders of Baskets, with activation, deactivation and refund,
 * kept in memory. Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject

class Orders(private val backend: BackendStandIn) {

    /** What happened to one bought ticket after its order was paid. */
    class ItemState {
        var activatedAt: Long? = null
        var status: String = "Collected"
    }

    private val itemStates = ConcurrentHashMap<String, ItemState>()

    private fun iso(millis: Long) = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun ok(vararg pairs: Pair<String, Any?>) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to emptyList<Any>()), *pairs))

    private fun failed(id: String, description: String) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to id, "description" to description)))))

    private fun items(customer: State.Account) = backend.baskets.orders.values
        .filter { it.customerUuid == customer.customerUuid }
        .sortedByDescending { it.paidAt }
        .flatMap { order -> order.items.map { order to it } }

    private fun item(customer: State.Account, uuid: String?): Pair<Baskets.Order, Baskets.Item> =
        items(customer).firstOrNull { it.second.uuid == uuid } ?: throw BackendStandIn.HttpError(404, "order_item_not_found", "No order item $uuid")

    private fun expiry(item: Baskets.Item, activatedAt: Long) = activatedAt + item.product.durationValue * 24L * 3600 * 1000

    private fun orderItemJson(order: Baskets.Order, item: Baskets.Item, index: Int): JsonObject {
        val state = itemStates.getOrPut(item.uuid) { ItemState() }
        val activated = state.activatedAt
        val now = backend.clock.millis()
        return obj(
            "orderItemUuid" to item.uuid,
            "orderItemNumber" to "${order.merchantReference}-${index + 1}",
            "fulfillmentStatus" to state.status,
            "purchasePrice" to item.product.price,
            "ticket" to backend.retail.ticketJson(item.product),
            "purchaseDate" to iso(order.paidAt),
            "generatedEndDate" to iso(expiry(item, order.paidAt)),
            "mobileTicketActivationDate" to activated?.let { iso(it) },
            "mobileTicketExpirationDate" to activated?.let { iso(expiry(item, it)) },
            "channel" to "MOBILE",
            "isTransferable" to (activated == null && state.status == "Collected"),
            "isRefundable" to (activated == null && state.status == "Collected"),
            "canBeDeactivated" to (activated != null && expiry(item, activated) > now)
        )
    }

    fun register() {
        val base = "/retail/v2/order/"
        backend.route("POST", base + "getCustomersRecentMobileTickets-json") { request ->
            val body = request.json.unwrap("GetCustomersRecentMobileTicketsRequest")
            val customer = backend.state.customer(request)
            val productCode = body["productCode"].str
            val list = backend.baskets.orders.values.filter { it.customerUuid == customer.customerUuid }.sortedByDescending { it.paidAt }
                .flatMap { order -> order.items.mapIndexed { i, item -> Triple(order, item, i) } }
                .filter { productCode == null || it.second.product.code == productCode }
            ok("tickets" to obj("orderItem" to list.map { orderItemJson(it.first, it.second, it.third) }))
        }
        backend.route("POST", base + "getCustomerOrders-json") { request ->
            val customer = backend.state.customer(request)
            val list = backend.baskets.orders.values.filter { it.customerUuid == customer.customerUuid }.sortedByDescending { it.paidAt }
                .flatMap { order -> order.items.mapIndexed { i, item ->
                    obj("orderItem" to orderItemJson(order, item, i), "orderNumber" to "${order.merchantReference}-${i + 1}",
                        "merchantReference" to order.merchantReference, "activationTime" to itemStates[item.uuid]?.activatedAt?.let { iso(it) })
                } }
            ok("customerOrders" to obj("customerOrder" to list))
        }
        backend.route("POST", base + "getOrderReceipt-json") { request ->
            val body = request.json.unwrap("GetOrderReceiptRequest")
            val customer = backend.state.customer(request)
            val order = backend.baskets.orders.values.firstOrNull {
                it.customerUuid == customer.customerUuid && it.merchantReference == body["merchantReference"].str
            } ?: return@route failed("ORDER_NOT_FOUND", "No order ${body["merchantReference"].str}")
            ok("order" to obj(
                "orderUuid" to order.uuid, "orderNumber" to order.merchantReference, "merchantReference" to order.merchantReference,
                "firstName" to customer.firstName, "lastName" to customer.lastName, "customerEmailAddress" to customer.email,
                "totalPrice" to order.total,
                "orderItems" to obj("orderItem" to order.items.mapIndexed { i, item -> orderItemJson(order, item, i) })
            ))
        }
        backend.route("POST", base + "activateTicket-json") { request ->
            val body = request.json.unwrap("ActivateTicketRequest", "request")
            val customer = backend.state.customer(request)
            val (_, item) = item(customer, body["orderItemUuid"].str)
            val state = itemStates.getOrPut(item.uuid) { ItemState() }
            val now = backend.clock.millis()
            when {
                state.status != "Collected" -> failed("TICKET_NOT_ACTIVE", "The ticket is ${state.status}")
                state.activatedAt != null && expiry(item, state.activatedAt!!) <= now -> failed("TICKET_EXPIRED", "The ticket has expired")
                else -> {
                    val activatedAt = state.activatedAt ?: now.also { state.activatedAt = it }
                    ok(
                        "activationDate" to iso(activatedAt),
                        "validFromUTC" to iso(activatedAt),
                        "validToUTC" to iso(expiry(item, activatedAt)),
                        "remainingActivations" to 0
                    )
                }
            }
        }
        backend.route("POST", base + "deactivateTicket-json") { request ->
            val body = request.json.unwrap("DeactivateTicketRequest")
            val customer = backend.state.customer(request)
            val (_, item) = item(customer, body["orderItemUuid"].str)
            val state = itemStates.getOrPut(item.uuid) { ItemState() }
            val activated = state.activatedAt
            if (activated == null || expiry(item, activated) <= backend.clock.millis()) failed("TICKET_NOT_ACTIVE", "The ticket is not active")
            else {
                state.activatedAt = null
                ok()
            }
        }
        backend.route("POST", base + "refundTicket-json") { request ->
            val body = request.json.unwrap("RefundTicketRequest", "request")
            val customer = backend.state.customer(request)
            val (_, item) = item(customer, body["orderItemUuid"].str)
            val state = itemStates.getOrPut(item.uuid) { ItemState() }
            val refundable = state.activatedAt == null && state.status == "Collected"
            if (refundable) state.status = "Refund Pending"
            BackendStandIn.Response.json(obj("result" to refundable))
        }
    }
}
