/*
 * Stand-in for the backend's order service (OrderService, /retail/v2/order/): the signed-in
 * customer's tickets from the paid orders of Baskets, with activation, deactivation, refund,
 * transfer to another customer's account, the QR tickets and the ride survey, kept in memory.
 * Part of the backend stand-in, see BackendStandIn.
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
        /** The app code of the app that activated it. */
        var activatedBy: String? = null
    }

    private val itemStates = ConcurrentHashMap<String, ItemState>()

    /** Customer of each ticket transferred away from its order's customer. */
    val owners = ConcurrentHashMap<String, String>()

    /** Survey id offered for each used ticket, and the answers given. */
    private val surveys = ConcurrentHashMap<String, Int>()
    private val surveyAnswers = ConcurrentHashMap<Int, Boolean>()

    private fun iso(millis: Long) = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun ok(vararg pairs: Pair<String, Any?>) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to emptyList<Any>()), *pairs))

    private fun failed(id: String, description: String) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to id, "description" to description)))))

    /** The customer's tickets, newest first, with their place in their order: bought and not transferred away, or transferred to them. */
    private fun owned(customer: State.Account) = backend.baskets.orders.values
        .sortedByDescending { it.paidAt }
        .flatMap { order -> order.items.mapIndexed { i, item -> Triple(order, item, i) } }
        .filter { (owners[it.second.uuid] ?: it.first.customerUuid) == customer.customerUuid }

    private fun items(customer: State.Account) = owned(customer).map { it.first to it.second }

    private fun item(customer: State.Account, uuid: String?): Pair<Baskets.Order, Baskets.Item> =
        items(customer).firstOrNull { it.second.uuid == uuid } ?: throw BackendStandIn.HttpError(404, "order_item_not_found", "No order item $uuid")

    private fun expiry(item: Baskets.Item, activatedAt: Long) = activatedAt + item.product.durationValue * 24L * 3600 * 1000

    /** An activated ticket's codes, as its QR carries them (field3 to field14; the app only passes them on). */
    private fun codes(order: Baskets.Order, item: Baskets.Item, activatedAt: Long) = arrayOf(
        "field3" to item.uuid, "field4" to java.util.UUID.nameUUIDFromBytes("secret-${item.uuid}".toByteArray()).toString(),
        "field5" to item.product.code, "field6" to item.product.passengerClass, "field7" to java.lang.Long.toHexString(activatedAt / 1000),
        "field8" to java.lang.Long.toHexString(expiry(item, activatedAt) / 1000), "field11" to order.merchantReference, "field14" to item.product.area
    )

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
            "isTransferable" to (item.product.qr && activated == null && state.status == "Collected"),
            "isRefundable" to (activated == null && state.status == "Collected"),
            "canBeDeactivated" to (activated != null && expiry(item, activated) > now)
        )
    }

    fun register() {
        val base = "/retail/v2/order/"
        // A customer's personal tickets, or those bought through the corporate scheme.
        val recent = { request: BackendStandIn.Request, corporate: Boolean ->
            val body = request.json.unwrap("GetCustomersRecentMobileTicketsRequest")
            val customer = backend.state.customer(request)
            val productCode = body["productCode"].str
            // a productCode that is no ticket's code names the selling app (as in Retail): every ticket here is sold to it
            val ticketCode = productCode?.takeIf { code -> backend.retail.products.any { it.code == code } }
            val list = owned(customer).filter { it.first.corporate == corporate && (ticketCode == null || it.second.product.code == ticketCode) }
            ok("tickets" to obj("orderItem" to list.map { orderItemJson(it.first, it.second, it.third) }))
        }
        backend.route("POST", base + "getCustomersRecentMobileTickets-json") { recent(it, false) }
        backend.route("POST", base + "getCustomersRecentCorporateMobileTickets-json") { request ->
            // Corporate tickets need a customer with an active corporate association.
            if (backend.state.customer(request).corporate == null) throw BackendStandIn.HttpError(403, "not_corporate", "No corporate association")
            recent(request, true)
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
            val (order, item) = item(customer, body["orderItemUuid"].str)
            val state = itemStates.getOrPut(item.uuid) { ItemState() }
            val now = backend.clock.millis()
            when {
                state.status != "Collected" -> failed("TICKET_NOT_ACTIVE", "The ticket is ${state.status}")
                state.activatedAt != null && expiry(item, state.activatedAt!!) <= now -> failed("TICKET_EXPIRED", "The ticket has expired")
                else -> {
                    val activatedAt = state.activatedAt ?: now.also { state.activatedAt = it; state.activatedBy = body["userAppCode"].str }
                    ok(
                        *codes(order, item, activatedAt),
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
        // Moves a QR ticket not yet used to the account of the email address the request names.
        backend.route("POST", base + "transferTickets-json") { request ->
            val body = request.json.unwrap("TransferTicketsRequest")
            val customer = backend.state.customer(request)
            val (_, item) = item(customer, body["orderItemUuid"].str)
            val state = itemStates.getOrPut(item.uuid) { ItemState() }
            val recipient = backend.state.accountByEmail(body["email"].str)
            when {
                recipient == null -> failed("CUSTOMER_NOT_FOUND", "No account for ${body["email"].str}")
                recipient.customerUuid == customer.customerUuid -> failed("SAME_CUSTOMER", "The ticket is already yours")
                !item.product.qr || state.activatedAt != null || state.status != "Collected" -> failed("TICKET_NOT_TRANSFERABLE", "The ticket is ${state.status}")
                else -> {
                    owners[item.uuid] = recipient.customerUuid
                    ok("result" to true)
                }
            }
        }
        // The customer's QR tickets, each with its one QR item as the activating app sees it, and
        // the survey on the last ticket the customer activated, until it is answered.
        backend.route("POST", base + "getQrTickets-json") { request ->
            val body = request.json.unwrap("GetQrTicketsRequest")
            val customer = backend.state.customer(request)
            val now = backend.clock.millis()
            val list = owned(customer).filter { it.second.product.qr }.map { (order, item, i) ->
                val state = itemStates.getOrPut(item.uuid) { ItemState() }
                val activated = state.activatedAt
                val status = when {
                    state.status != "Collected" -> "REFUNDED"
                    activated == null -> "UNACTIVATED"
                    expiry(item, activated) <= now -> "EXPIRED"
                    state.activatedBy != null && state.activatedBy != body["userAppCode"].str -> "ACTIVATED_ON_ANOTHER_APP"
                    else -> "ACTIVATED"
                }
                val qrItem = obj(
                    "uuid" to "qr-${item.uuid}",
                    "secret" to java.util.UUID.nameUUIDFromBytes("secret-${item.uuid}".toByteArray()).toString(),
                    "status" to status,
                    "expiryDate" to activated?.let { iso(expiry(item, it)) },
                    "canBeDeactivated" to (status == "ACTIVATED" || status == "ACTIVATED_ON_ANOTHER_APP"),
                    "fullCode" to activated?.let {
                        obj(*codes(order, item, it), "validFromUTC" to iso(it), "validToUTC" to iso(expiry(item, it)), "activationDate" to iso(it), "remainingActivations" to 0)
                    }
                )
                val json = orderItemJson(order, item, i)
                val ticket = JsonObject(json["ticket"] as JsonObject + ("qrTicketItems" to arr(listOf(obj("qrTicketItem" to qrItem)))))
                obj("orderItem" to JsonObject(json + ("ticket" to ticket)))
            }
            val used = owned(customer).map { it.second }.filter { itemStates[it.uuid]?.activatedAt != null }.maxByOrNull { itemStates[it.uuid]!!.activatedAt!! }
            val survey = used?.let { item ->
                val surveyId = surveys.getOrPut(item.uuid) { surveys.size + 1 }
                if (surveyAnswers.containsKey(surveyId)) null
                else obj("ticketName" to item.product.name, "surveyId" to surveyId, "ticketUuid" to item.product.uuid, "ticketProductType" to item.product.area,
                    "ticketPassengerClass" to item.product.passengerClass, "durationCategory" to item.product.durationCategory)
            }
            ok("orderItems" to list, "canTakeSurvey" to survey)
        }
        backend.route("POST", base + "storeTicketSurveyResponse-json") { request ->
            val body = request.json.unwrap("StoreTicketSurveyResponseRequest")
            val customer = backend.state.customer(request)
            val surveyId = body["ticketSurveyRequestId"].int
            val mine = items(customer).any { surveys[it.second.uuid] == surveyId }
            if (surveyId == null || !mine) failed("SURVEY_NOT_FOUND", "No survey $surveyId")
            else {
                surveyAnswers[surveyId] = body["promptStatus"].bool ?: false
                ok()
            }
        }
    }
}
