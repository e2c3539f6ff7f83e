/*
 * Wraps the order service's QR ticket endpoints (activate, deactivate, transfer and list) as
 * blocking calls that take the customer UUID and app code from the secure user info store. Each
 * public method builds a query and passes the Retrofit call to executeCall, which turns any
 * failure or empty body into null. It then casts the result to the expected response type.
 * Activation and listing never return null, because a missing response is replaced by one whose
 * header carries the generic error message. Deactivation reduces the result to a boolean, and
 * transfer passes null on to the caller.
 */
package com.brivivel.sydera.logic.qr

import android.content.Context

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.IApiServiceProvider
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import com.brivivel.sydera.model.order.ActivateTicketErrorCode
import com.brivivel.sydera.model.order.ActivateTicketQuery
import com.brivivel.sydera.model.order.ActivateTicketRequest
import com.brivivel.sydera.model.order.ActivateTicketResponse
import com.brivivel.sydera.model.order.DeactivateTicketQuery
import com.brivivel.sydera.model.order.DeactivateTicketResponse
import com.brivivel.sydera.model.order.GetQrTicketsQuery
import com.brivivel.sydera.model.order.GetQrTicketsRequest
import com.brivivel.sydera.model.order.GetQrTicketsResponse
import com.brivivel.sydera.model.order.TransferTicketsQuery
import com.brivivel.sydera.model.order.TransferTicketsRequest
import com.brivivel.sydera.model.order.TransferTicketsResponse
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.service.OrderService

import retrofit2.Call

import timber.log.Timber

@ApplicationScope
class QrOrderManager(
    @ApplicationContext context: Context,
    private val secureUserInfoManager: SecureUserInfoManager,
    apiServiceProvider: IApiServiceProvider
) {

    /**
     * Read once from the provider at construction and reused for every call.
     */
    private val orderService: OrderService = apiServiceProvider.orderService

    /**
     * Resolved once from the application context and shared by both fallback responses below.
     */
    private val genericErrorMessage: String = context.getString(R.string.generic_activate_error_message)

    var ticketForActivationRetry: PurchasedTicketStamp? = null

    // Runs the call synchronously and returns its body, or null when the call failed or had no body.
    private fun executeCall(call: Call<*>): Any? {
        try {
            // execute() blocks the calling thread until the response arrives or an exception is
            // thrown.
            val result = call.execute()
            // Both conditions are needed, so a successful status with an empty body still falls
            // through to the warning and returns null.
            if (result.isSuccessful && result.body() != null) {
                return result.body()
            }
            Timber.w("Call not successful: %s", result.errorBody())
        } catch (ex: Exception) {
            // Any exception, including network failures, is logged and swallowed, so callers only
            // ever see null.
            CrashlyticsLogger.logError("Call returned exception", ex)
        }
        return null
    }

    fun activateTicket(ticketNumber: String?, ticketType: String?, routeModel: String?, routeNumber: String?): ActivateTicketResponse {
        val query = ActivateTicketQuery(ActivateTicketRequest(secureUserInfoManager.customerUUID, ticketNumber, ticketType, routeModel, routeNumber, secureUserInfoManager.userAppCode))
        // The cast sits outside executeCall's try block, so a body of another type would throw
        // here instead of being caught.
        return ensureActivateResponse(executeCall(orderService.activateTicket(query)) as ActivateTicketResponse?)
    }

    fun deactivateTicket(ticketNumber: String?): Boolean {
        val query = DeactivateTicketQuery(secureUserInfoManager.customerUUID, ticketNumber)
        // Returns false for a failed call as well as for a response whose success() is false.
        val result = executeCall(orderService.deactivateTicket(query)) as DeactivateTicketResponse?
        return result != null && result.success()
    }

    fun transferTickets(from: String?, to: String?): TransferTicketsResponse? {
        val query = TransferTicketsQuery(TransferTicketsRequest(secureUserInfoManager.customerUUID, from, to))
        // Null on any failure, so callers must handle a missing transfer response themselves.
        return executeCall(orderService.transferTickets(query)) as TransferTicketsResponse?
    }

    fun getQrTickets(): GetQrTicketsResponse {
        val uuid = secureUserInfoManager.customerUUID
        // A null or empty UUID skips the network entirely and yields the generic error response.
        if (uuid.isNullOrEmpty()) return ensureQrTicketsResponse(null)
        val query = GetQrTicketsQuery(GetQrTicketsRequest(uuid, secureUserInfoManager.userAppCode))
        return ensureQrTicketsResponse(executeCall(orderService.getQrTickets(query)) as GetQrTicketsResponse?)
    }

    // Substitutes an error response carrying the generic message when the call produced none.
    private fun ensureActivateResponse(response: ActivateTicketResponse?): ActivateTicketResponse {
        // The fallback uses the N_E error code, so callers can tell a failed call apart from the
        // server's own error codes.
        return if (response == null) ActivateTicketResponse().apply {
            header = ResponseHeader(ArrayList<ResponseErrorMessage>().apply {
                add(ResponseErrorMessage(ActivateTicketErrorCode.N_E.value, genericErrorMessage))
            })
        } else response
    }
    private fun ensureQrTicketsResponse(response: GetQrTicketsResponse?): GetQrTicketsResponse {
        return response ?: GetQrTicketsResponse().apply {
            header = ResponseHeader(ArrayList<ResponseErrorMessage>().apply {
                // Unlike the activation fallback, this error entry carries no code, only the
                // message.
                add(ResponseErrorMessage(null, genericErrorMessage))
            })
        }
    }
}
