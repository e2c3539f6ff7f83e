/*
 * Declares order and ticket-lifecycle endpoints as a Retrofit interface. Retrofit builds the
 * implementation, serialises each query object into the POST body and parses the reply into the
 * named response type. Some methods return an RxJava Single, which sends the request on each
 * subscription. The others return a Call, which is sent by execute or enqueue and can be used only
 * once.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.StoreSurveyResponseQuery
import com.brivivel.sydera.model.order.ActivateTicketQuery
import com.brivivel.sydera.model.order.ActivateTicketResponse
import com.brivivel.sydera.model.order.DeactivateTicketQuery
import com.brivivel.sydera.model.order.DeactivateTicketResponse
import com.brivivel.sydera.model.order.GetCustomerOrdersQuery
import com.brivivel.sydera.model.order.GetCustomerOrdersResponse
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsQuery
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.order.GetOrderReceiptQuery
import com.brivivel.sydera.model.order.GetOrderReceiptResponse
import com.brivivel.sydera.model.order.GetQrTicketsQuery
import com.brivivel.sydera.model.order.GetQrTicketsResponse
import com.brivivel.sydera.model.order.RefundTicketQuery
import com.brivivel.sydera.model.order.RefundTicketResponse
import com.brivivel.sydera.model.order.TransferTicketsQuery
import com.brivivel.sydera.model.order.TransferTicketsResponse

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path is relative, so it resolves against the base URL of the Retrofit instance that
 * creates this service. That instance also needs an RxJava call adapter registered for the
 * Single-returning methods.
 */
interface OrderService {

    /**
     * Refund, survey storage and order listing return Single; every other operation in this
     * interface returns Call.
     */
    @POST("refundTicket-json")
    fun refundTicket(
        @Body requestBody: RefundTicketQuery
    ): Single<RefundTicketResponse?>

    /**
     * The survey query type comes from the customer account model package, and the reply is parsed
     * only as the shared base header response.
     */
    @POST("storeTicketSurveyResponse-json")
    fun storeTicketSurveyResponse(@Body requestBody: StoreSurveyResponseQuery): Single<BaseHeaderResponse>

    /**
     * The corporate and standard recent-ticket methods take the same query and response types and
     * differ only in path, so one query object can be sent to either.
     */
    @POST("getCustomersRecentCorporateMobileTickets-json")
    fun getCustomersRecentCorporateMobileTickets(@Body requestBody: GetCustomersRecentMobileTicketsQuery): Call<GetCustomersRecentMobileTicketsResponse>

    @POST("getCustomersRecentMobileTickets-json")
    fun getCustomersRecentMobileTickets(@Body requestBody: GetCustomersRecentMobileTicketsQuery): Call<GetCustomersRecentMobileTicketsResponse>

    /**
     * A Call returned here runs only once; to retry, clone it rather than executing it a second
     * time.
     */
    @POST("transferTickets-json")
    fun transferTickets(@Body requestBody: TransferTicketsQuery): Call<TransferTicketsResponse>

    /**
     * Returns Single rather than Call, so this request is consumed through that type, not enqueued or
     * executed directly.
     */
    @POST("getCustomerOrders-json")
    fun getCustomerOrders(@Body requestBody: GetCustomerOrdersQuery): Single<GetCustomerOrdersResponse>

    @POST("getOrderReceipt-json")
    fun getOrderReceipt(@Body requestBody: GetOrderReceiptQuery): Call<GetOrderReceiptResponse>

    /**
     * Deactivation and activation are separate endpoints with their own query and response types,
     * and nothing in this interface orders them.
     */
    @POST("deactivateTicket-json")
    fun deactivateTicket(@Body requestBody: DeactivateTicketQuery): Call<DeactivateTicketResponse>

    @POST("activateTicket-json")
    fun activateTicket(@Body requestBody: ActivateTicketQuery): Call<ActivateTicketResponse>

    /**
     * Part of this interface's mix of Single and Call results; a call site must match the type
     * declared on each method.
     */
    @POST("getQrTickets-json")
    fun getQrTickets(@Body requestBody: GetQrTicketsQuery): Call<GetQrTicketsResponse>
}
