/*
 * Stand-in for the customer account's client session keys (CustomerAccountService,
 * /retail/v3/customer-account/getClientSessionKey-json): the keys a signed-in customer's device signs
 * its QR tickets with. Each device of a customer has one key a day, valid from that day's start (UTC)
 * for two days, so two keys are in force at any time; a request gets yesterday's, today's and
 * tomorrow's, made once and kept in memory. Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class SessionKeys(private val backend: BackendStandIn) {

    private val random = SecureRandom()

    /** Key values by customer, device and day. */
    val keys = ConcurrentHashMap<Triple<String, String, LocalDate>, String>()

    private fun keyJson(customerUuid: String, device: String, day: LocalDate) = obj(
        "key" to keys.getOrPut(Triple(customerUuid, device, day)) {
            Base64.getEncoder().encodeToString(ByteArray(32).also { random.nextBytes(it) })
        },
        "startDate" to day.atStartOfDay().atOffset(ZoneOffset.UTC).toString(),
        "expiryDate" to day.plusDays(2).atStartOfDay().atOffset(ZoneOffset.UTC).toString(),
        "version" to day.toEpochDay().toString()
    )

    fun register() {
        backend.route("POST", "/retail/v3/customer-account/getClientSessionKey-json") { request ->
            val body = request.json.unwrap("GetClientSessionKeyRequest")
            val account = backend.state.customer(request)
            val device = body["deviceUniqueIdentifier"].str
            val error = when {
                body["customerUuid"].str != account.customerUuid -> "CUSTOMER_MISMATCH" to "Not the signed-in customer"
                device.isNullOrBlank() -> "NO_DEVICE" to "No device identifier"
                else -> null
            }
            if (error != null) {
                BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to error.first, "description" to error.second)))))
            } else {
                val today = LocalDate.now(backend.clock.withZone(ZoneOffset.UTC))
                BackendStandIn.Response.json(obj(
                    "header" to obj("Error" to emptyList<Any>()),
                    "keyList" to (-1L..1L).map { keyJson(account.customerUuid, device!!, today.plusDays(it)) }
                ))
            }
        }
    }
}
