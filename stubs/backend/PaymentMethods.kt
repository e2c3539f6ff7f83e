/*
 * Stand-in for the backend's saved payment methods: the BPS card vault (BpsService, /bps/) and the
 * Braintree gateway's vault of PayPal accounts (BraintreePaymentService, /retail/v2/braintreeGateway/),
 * and the BPS client tokens that start a 3-D Secure session.
 * Listing and removal work on the signed-in customer's vaults; storing a new method is a payment
 * call and is declined unless a test sets backend.acceptPayments. Cards reach the BPS vault by a
 * paid checkout that keeps the card, which isn't served here: saveCard() records one. Part of the
 * backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.time.YearMonth
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonNull

class PaymentMethods(private val backend: BackendStandIn) {

    private fun header(vararg errors: Pair<String, String>) =
        obj("Error" to errors.map { obj("id" to it.first, "description" to it.second) })

    /** PayPal accounts in the Braintree vault, by customer: payment method uuid to email address. */
    private val paypalAccounts = ConcurrentHashMap<String, MutableMap<String, String>>()

    private fun paypal(account: State.Account) = paypalAccounts.getOrPut(account.customerUuid) { ConcurrentHashMap() }

    /** Records a card kept by a paid checkout; the card number's first digit gives its type (BPS codes 001 Visa, 002 Mastercard). */
    fun saveCard(customerUuid: String, pan: String, mmyy: String, holder: String): String {
        val uuid = UUID.randomUUID().toString()
        val expiry = YearMonth.of(2000 + mmyy.substring(2).toInt(), mmyy.substring(0, 2).toInt())
        backend.state.accounts.getValue(customerUuid).cards.add(obj(
            "paymentMethodUUID" to uuid, "paymentType" to "CARD", "emailAddress" to backend.state.accounts.getValue(customerUuid).email,
            "billingAddress" to obj("firstName" to holder.substringBefore(' '), "lastName" to holder.substringAfter(' '),
                "line1" to "12 Broad Street", "line2" to JsonNull, "townOrCity" to "West City", "county" to "Westshire",
                "postCode" to "WC1 4AA", "country" to "GB"),
            "cardDetails" to obj("cardType" to when (pan[0]) { '4' -> "001"; '5', '2' -> "002"; else -> "000" },
                "cardholderName" to holder, "maskedNumber" to "•••• ${pan.takeLast(4)}",
                "expirationMonth" to "%02d/%02d".format(expiry.monthValue, expiry.year % 100),
                "isExpired" to expiry.isBefore(YearMonth.now(backend.clock)))
        ))
        return uuid
    }

    fun register() {
        val bps = "/bps/"
        // Client tokens of the BPS gateway: the JWT that starts a Cardinal (3-D Secure) session or a card capture context.
        backend.route("POST", bps + "getClientToken") { request ->
            val account = backend.state.customer(request)
            val type = request.json.unwrap("GetClientTokenRequest")["tokenType"].str
            if (type != "CARDINAL" && type != "CAPTURE_CONTEXT") throw BackendStandIn.HttpError(400, "invalid_token_type", "Unknown token type $type")
            // a JWT as BPS issues it (header, claims, signature), naming the customer and a fresh token id
            fun part(json: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
            val claims = obj("jti" to UUID.randomUUID().toString(), "type" to type, "sub" to account.customerUuid).toString()
            BackendStandIn.Response.json(obj("bpsClientToken" to part("""{"alg":"none"}""") + "." + part(claims) + "."))
        }
        backend.route("POST", bps + "getVault") { request ->
            val account = backend.state.customer(request)
            if (request.json.unwrap("GetVaultRequest")["customerUuid"].str != account.customerUuid)
                BackendStandIn.Response.json(obj("header" to header("FORBIDDEN" to "Customer mismatch")))
            else BackendStandIn.Response.json(obj("header" to header(), "bpsCustomerVault" to obj("paymentMethod" to account.cards)))
        }
        backend.route("POST", bps + "deletePaymentMethod") { request ->
            val account = backend.state.customer(request)
            val uuid = request.json.unwrap("DeletePaymentMethodRequest")["paymentMethodUuid"].str
            BackendStandIn.Response.json(obj("header" to
                if (account.cards.removeIf { it["paymentMethodUUID"].str == uuid }) header() else header("NOT_FOUND" to "No such payment method")))
        }

        val gateway = "/retail/v2/braintreeGateway/"
        backend.route("POST", gateway + "getClientToken-query") { request ->
            val account = backend.state.customer(request)
            BackendStandIn.Response.json(obj("header" to header(), "clientToken" to "client-token-" + account.customerUuid.take(8)))
        }
        backend.route("POST", gateway + "getVault-query") { request ->
            val account = backend.state.customer(request)
            val methods = paypal(account).map { obj("paymentMethodUuid" to it.key, "paymentType" to "pp", "emailAddress" to it.value) }
            BackendStandIn.Response.json(obj("header" to header(), "paymentMethods" to obj("paymentMethodDetail" to methods)))
        }
        backend.route("POST", gateway + "storePaymentMethodInVault") { request ->
            val account = backend.state.customer(request)
            val body = request.json.unwrap("StorePaymentMethodInVaultRequest")
            if (!backend.acceptPayments) BackendStandIn.Response.json(obj("header" to header("PAYMENT_DECLINED" to "The payment method was declined")))
            else {
                val uuid = UUID.randomUUID().toString()
                paypal(account)[uuid] = body["emailAddress"].str ?: account.email
                BackendStandIn.Response.json(obj("header" to header(), "paymentMethodUuid" to uuid))
            }
        }
        backend.route("POST", gateway + "deletePaymentMethod-json") { request ->
            val account = backend.state.customer(request)
            val uuid = request.json.unwrap("DeletePaymentMethodRequest")["paymentMethodUuid"].str
            val found = uuid != null && paypal(account).remove(uuid) != null
            BackendStandIn.Response.json(obj("header" to if (found) header() else header("NOT_FOUND" to "No such payment method")))
        }
    }
}
