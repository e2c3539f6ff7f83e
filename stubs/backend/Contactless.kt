/*
 * Stand-in for the backend's contactless (pay-as-you-go) part of the customer-account service
 * (CustomerAccountService, /retail/v2/customer-account/): linking a payment card from the nonce of
 * the card page, listing, renaming and unlinking cards, the form factors, and a card's journeys
 * per operational day with fares and the daily cap worked out from the areas' price lists. Part of
 * the backend stand-in, see BackendStandIn.
 *
 * The card page (GET /contactless/card-page, the app's waymb_url) takes a card number and expiry and hands the
 * app's web view bridge (window.Android.jsCallback) a nonce that is the card itself: "card-<card number>-<MMYY>".
 * A number that fails the Luhn check is refused when it is linked (INVALID_CARD).
 * Taps are recorded with tap(); the card reader side of the backend isn't in the app.
 */
package stubs.backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject

class Contactless(private val backend: BackendStandIn) {

    class Card(val uuid: String, val pan: String, val expiry: String, var nickname: String? = null) {
        val taps = ArrayList<Tap>()
    }

    class Tap(val serviceId: String, val fromStop: String, val toStop: String?, val on: Instant, val off: Instant?, val formFactor: String)

    private val cards = ConcurrentHashMap<String, MutableList<Card>>()
    private val zone: ZoneId get() = ZoneId.of(backend.data["timeZone"].str ?: "UTC")

    val formFactors = listOf("card" to "Contactless card", "mobile phone" to "Smartphone", "watch" to "Smartwatch")

    fun cardsOf(customerUuid: String): MutableList<Card> = cards.getOrPut(customerUuid) { ArrayList() }

    /** Records a journey made with a linked card (a tap on; the tap off may be missing). */
    fun tap(customerUuid: String, cardUuid: String, serviceId: String, fromStop: String, toStop: String?, on: Instant, off: Instant?, formFactor: String = "card") {
        val card = cardsOf(customerUuid).first { it.uuid == cardUuid }
        synchronized(card) { card.taps.add(Tap(serviceId, fromStop, toStop, on, off, formFactor)) }
    }

    private fun ok(vararg pairs: Pair<String, Any?>) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to emptyList<Any>()), *pairs))

    private fun failed(id: String, description: String) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to id, "description" to description)))))

    private fun owner(request: BackendStandIn.Request, body: JsonObject?): State.Account {
        val account = backend.state.customer(request)
        if (body["customerUuid"].str != account.customerUuid) throw BackendStandIn.HttpError(403, "forbidden", "customer mismatch")
        return account
    }

    private fun luhn(number: String): Boolean =
        number.length in 12..19 && number.all { it.isDigit() } && number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0

    private fun type(pan: String) = when {
        pan.startsWith("4") -> "VISA"
        pan.take(2).toInt() in 51..55 || pan.take(4).toInt() in 2221..2720 -> "MASTERCARD"
        pan.startsWith("50") || pan.take(2).toInt() in 56..69 -> "MAESTRO"
        else -> "UNKNOWN"
    }

    private fun expiryDate(mmyy: String) = "20${mmyy.substring(2, 4)}-${mmyy.substring(0, 2)}"

    private fun cardJson(card: Card) = obj(
        "contactlessCardUuid" to card.uuid,
        "contactlessCardType" to type(card.pan),
        "cardholderName" to card.nickname,
        "lastFourDigits" to card.pan.takeLast(4),
        "bin" to card.pan.take(6),
        "expiryDate" to expiryDate(card.expiry)
    )

    /** Single fare and day-ticket cap of the area of a stop, from the adult tickets of the price list. */
    private fun fares(stop: String): Pair<Double, Double> {
        val area = backend.data["stops"].list.firstOrNull { it["label"].str == stop }["area"].str
        val adult = backend.retail.products.filter { it.area == area && it.passengerClass == "ADULT" }
        val single = adult.firstOrNull { it.durationCategory == "SINGLE" }?.price ?: 0.0
        return single to (adult.firstOrNull { it.durationCategory == "DAY_TICKET" }?.price ?: single)
    }

    /** The card's journeys from start to end (days, inclusive) grouped by form factor and day, the cap applied per day. */
    private fun activity(card: Card, start: LocalDate, end: LocalDate, formFactor: String?): List<JsonObject> {
        val taps = synchronized(card) { card.taps.sortedBy { it.on } }
            .filter { it.on.atZone(zone).toLocalDate() in start..end && (formFactor == null || it.formFactor == formFactor) }
        return taps.groupBy { it.formFactor }.map { (factor, factorTaps) ->
            val days = factorTaps.groupBy { it.on.atZone(zone).toLocalDate() }.map { (day, dayTaps) ->
                var charged = 0.0
                var capped = false
                val journeys = dayTaps.map { tap ->
                    val (single, cap) = fares(tap.fromStop)
                    val charge = minOf(single, cap - charged).coerceAtLeast(0.0)
                    if (charge < single) capped = true
                    charged += charge
                    obj(
                        "serviceId" to tap.serviceId, "tapOnLocation" to backend.transit.stops.getValue(tap.fromStop).name, "tapOnTime" to tap.on.toString(),
                        "tapOffLocation" to tap.toStop?.let { backend.transit.stops.getValue(it).name }, "tapOffTime" to tap.off?.toString(), "incomplete" to (tap.off == null),
                        "journeyFare" to single, "journeyCharge" to charge, "refund" to false
                    )
                }
                obj(
                    "date" to "${day}Z", "totalCharges" to charged,
                    "savings" to dayTaps.sumOf { fares(it.fromStop).first } - charged,
                    "cap" to if (capped) "DAILY" else null, "journeys" to obj("journey" to journeys)
                )
            }
            obj("formFactor" to factor, "operationalDays" to obj("operationalDay" to days))
        }
    }

    fun register() {
        val v2 = "/retail/v2/customer-account/"
        backend.route("GET", "/contactless/card-page") { _ -> BackendStandIn.Response(200, CARD_PAGE, "text/html; charset=utf-8") }
        backend.route("POST", v2 + "addContactlessPaymentCard-json") { request ->
            val body = request.json.unwrap("AddContactlessCardRequest")
            val account = owner(request, body)
            val parts = body["nonce"].str.orEmpty().split('-')
            val pan = parts.getOrNull(1).orEmpty()
            val expiry = parts.getOrNull(2).orEmpty()
            val mine = cardsOf(account.customerUuid)
            when {
                parts.size != 3 || parts[0] != "card" || !luhn(pan) -> failed("INVALID_CARD", "The card number is not valid")
                expiry.length != 4 || expiry.substring(0, 2).toIntOrNull() !in 1..12 -> failed("INVALID_CARD", "The expiry date is not valid")
                cards.values.any { list -> list.any { it.pan == pan } } -> failed("CAB27", "The card is already linked to an account")
                else -> {
                    val card = Card(UUID.randomUUID().toString(), pan, expiry)
                    mine.add(card)
                    ok(*cardJson(card).map { it.key to it.value }.toTypedArray())
                }
            }
        }
        backend.route("POST", v2 + "getCustomerContactlessCards-json") { request ->
            val account = owner(request, request.json.unwrap("GetCustomerContactlessCardsRequest"))
            ok("contactlessCards" to obj("contactlessCard" to cardsOf(account.customerUuid).map { cardJson(it) }))
        }
        backend.route("POST", v2 + "updateCustomerContactlessCard-json") { request ->
            val body = request.json.unwrap("UpdateCustomerContactlessCardRequest")
            val account = owner(request, body)
            val card = cardsOf(account.customerUuid).firstOrNull { it.uuid == body["contactlessCardUuid"].str }
            if (card == null) failed("CAB31", "No such card on this account")
            else {
                card.nickname = body["cardholderName"].str?.trim()?.ifEmpty { null }
                ok("contactlessCard" to cardJson(card))
            }
        }
        backend.route("POST", v2 + "deleteContactlessPaymentCard-json") { request ->
            val body = request.json.unwrap("DeleteContactlessPaymentCardRequest")
            val account = owner(request, body)
            if (cardsOf(account.customerUuid).removeIf { it.uuid == body["contactlessCardUuid"].str }) ok()
            else failed("CAB31", "The card was already removed from this account")
        }
        backend.route("POST", v2 + "getAllFormFactors-json") { _ ->
            ok("formFactors" to obj("formFactor" to formFactors.map { obj("code" to it.first, "label" to it.second) }))
        }
        backend.route("POST", v2 + "getContactlessPaymentCardActivity-json") { request ->
            val body = request.json.unwrap("GetContactlessPaymentCardActivityRequest")
            val account = owner(request, body)
            val card = cardsOf(account.customerUuid).firstOrNull { it.uuid == body["contactlessCardUuid"].str }
            val start = body["startDate"].str?.removeSuffix("Z")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val end = body["endDate"].str?.removeSuffix("Z")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            when {
                card == null -> failed("CAB31", "No such card on this account")
                start == null || end == null || end < start -> failed("INVALID_DATES", "Start and end dates are not valid")
                else -> ok("formFactors" to obj("formFactor" to activity(card, start, end, body["formFactor"].str)))
            }
        }
    }

    companion object {
        private val CARD_PAGE = """
            <!DOCTYPE html><html><body><form id="card">
            <label>Card number <input id="pan" inputmode="numeric" required></label>
            <label>Expiry (MMYY) <input id="expiry" inputmode="numeric" maxlength="4" required></label>
            <button type="submit">Link card</button></form>
            <script>
            document.getElementById("card").onsubmit = function (e) {
              e.preventDefault();
              var pan = document.getElementById("pan").value.replace(/\s/g, "");
              window.Android.jsCallback("success", "card-" + pan + "-" + document.getElementById("expiry").value);
            };
            </script></body></html>
        """.trimIndent()
    }
}
