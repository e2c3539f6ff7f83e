/*
 * Stand-in for the backend's audit events (AuditEventsService, /retail/v2/order/auditEvents-json):
 * the events a device reports (ticket views, activations, deletions, transfers, device
 * authentication), kept in memory in the order received. Each event holds exactly one kind and its
 * device event id; an id already received is not kept twice, and authentication events must name
 * the signed-in customer. Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject

class AuditEvents(private val backend: BackendStandIn) {

    /** One received event: its kind (the app's key, e.g. mobileTicketActivationEvent), data and sender. */
    class Received(val kind: String, val data: JsonObject, val customerUuid: String?)

    val received = CopyOnWriteArrayList<Received>()

    private val kinds = listOf(
        "mobileTicketViewEvent", "mobileTicketDeletedEvent", "mobileTicketTransferEvent",
        "mobileTicketActivationEvent", "mobileDeviceAuthenticationEvent", "mobileDeviceAuthenticationSetupEvent"
    )

    private fun header(vararg errors: Pair<String, String>) =
        obj("Error" to errors.map { obj("id" to it.first, "description" to it.second) })

    fun register() {
        backend.route("POST", "/retail/v2/order/auditEvents-json") { request ->
            val customer = backend.state.token(request)?.customerUuid
            val events = request.json.unwrap("AuditEventsRequest")["events"]["event"].list.map { event ->
                val present = kinds.filter { event[it] is JsonObject }
                present.singleOrNull()?.let { Received(it, event[it] as JsonObject, customer) }
            }
            val error = when {
                events.isEmpty() -> "NO_EVENTS" to "No events"
                events.any { it == null || it.data["deviceEventId"].str.isNullOrEmpty() } -> "INVALID_EVENT" to "Each event needs one kind and its device event id"
                events.any { it!!.kind.startsWith("mobileDeviceAuthentication") && (customer == null || it.data["customerUuid"].str != customer) } ->
                    "CUSTOMER_MISMATCH" to "Authentication events must name the signed-in customer"
                else -> null
            }
            if (error == null) {
                synchronized(received) {
                    events.filterNotNull().filter { new -> received.none { it.data["deviceEventId"].str == new.data["deviceEventId"].str } }
                        .forEach { received.add(it) }
                }
            }
            BackendStandIn.Response.json(obj("header" to if (error == null) header() else header(error)))
        }
    }
}
