/*
 * Wraps the Retrofit OrderService for order data. Recent tickets and receipts are fetched with
 * blocking calls, and their bodies are cast to the expected response type. Any failure becomes a
 * response carrying a single error message, built by ensureHeader, so callers always get a header
 * to inspect. Survey submission and customer orders return RxJava Singles without executing them,
 * and the stored corporate flag decides which recent-tickets endpoint is used.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import com.brivivel.sydera.model.customeraccount.StoreSurveyResponseQuery
import com.brivivel.sydera.model.customeraccount.StoreSurveyResponseRequest
import com.brivivel.sydera.model.order.GetCustomerOrdersQuery
import com.brivivel.sydera.model.order.GetCustomerOrdersResponse
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsQuery
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.order.GetOrderReceiptQuery
import com.brivivel.sydera.model.order.GetOrderReceiptResponse
import com.brivivel.sydera.service.OrderService
import timber.log.Timber
import io.reactivex.Single
import retrofit2.Call

@ApplicationScope
class OrderServiceRepository(context: Context,
                             private val secureUserInfoManager: SecureUserInfoManager,
                             private val orderService: OrderService) {

    private val defaultErrorMessage: String = context.getString(R.string.something_went_wrong)

    /**
     * Executes the call and returns the response body. A successful response without a body is
     * treated as a failure.
     */
    private fun executeCall(call: Call<*>): Any? {
        // call.execute() blocks the calling thread. A non-2xx response, an empty body and any
        // exception all end in null.
        try {
            val response = call.execute()
            if (response.isSuccessful() && response.body() != null) {
                return response.body()
            } else {
                Timber.d("TicketManager call not successful: %s", response.message())
            }
        } catch (ex: Exception) {
            CrashlyticsLogger.logError("TicketManager call returned exception", ex)
        }

        return null  //whenever null is returned, it means the call wasn't successful
    }

    /**
     * Example: a null response becomes a new BaseHeaderResponse whose header holds one
     * ResponseErrorMessage with a null first value and the something_went_wrong text. A non-null
     * response is returned unchanged.
     */
    fun ensureHeader(response: BaseHeaderResponse?): BaseHeaderResponse? = (response
        ?: BaseHeaderResponse().also {
            it.header = ResponseHeader(arrayListOf<ResponseErrorMessage>(ResponseErrorMessage(
                null,
                defaultErrorMessage
            )))
        }
            )

    fun getRecentMobileTickets(query: GetCustomersRecentMobileTicketsQuery): BaseHeaderResponse? {
        // Both endpoints take the same query and yield the same response type, so only the call
        // differs.
        val call = if (secureUserInfoManager.isCorporateEnabled)
            orderService.getCustomersRecentCorporateMobileTickets(query)
        else
            orderService.getCustomersRecentMobileTickets(query)
        return ensureHeader(executeCall(call) as GetCustomersRecentMobileTicketsResponse?)
    }

    fun getOrderReceipt(query: GetOrderReceiptQuery) = ensureHeader(executeCall(orderService.getOrderReceipt(query)) as GetOrderReceiptResponse?)

    /**
     * The Single is returned without subscribing, so the request runs when a caller subscribes and
     * no ensureHeader fallback applies.
     */
    fun submitStoreSurveyResponse(customerUuid: String, productType: Int, wentWell: Boolean): Single<*> {
        return orderService.storeTicketSurveyResponse (
                StoreSurveyResponseQuery(
                        StoreSurveyResponseRequest(
                            customerUuid,
                            productType,
                            wentWell,
                            BaseHeader())))
    }

    /**
     * The query is built with whatever customer UUID is stored when this is called.
     */
    fun getCustomerOrder(): Single<GetCustomerOrdersResponse> = orderService.getCustomerOrders(GetCustomerOrdersQuery(secureUserInfoManager.customerUUID))
}
