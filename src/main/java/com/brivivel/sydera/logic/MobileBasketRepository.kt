package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import com.brivivel.sydera.model.corporate.AddCorporateTicketsToMobileBasketQuery
import com.brivivel.sydera.model.corporate.GetCorporateMobileBasketQuery
import com.brivivel.sydera.model.mobilebasket.CompletePaymentModel
import com.brivivel.sydera.model.mobilebasket.CompletePaymentRequestBody
import com.brivivel.sydera.model.mobilebasket.CompletePaymentResponse
import com.brivivel.sydera.model.mobilebasket.TakePaymentModel
import com.brivivel.sydera.model.mobilebasket.TakePaymentRequestBody
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketQuery
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketResponse
import com.brivivel.sydera.model.tickets.GetMobileBasketQuery
import com.brivivel.sydera.model.tickets.GetMobileBasketResponse
import com.brivivel.sydera.model.tickets.RemoveFromMobileBasketQuery
import com.brivivel.sydera.model.tickets.TakePaymentQuery
import com.brivivel.sydera.model.tickets.TakePaymentResponse
import com.brivivel.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery
import com.brivivel.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery
import com.brivivel.sydera.service.MobileBasketService
import java.io.Serializable
import timber.log.Timber
import retrofit2.Call
import io.reactivex.Single

@ApplicationScope
class MobileBasketRepository(
    @ApplicationContext context: Context,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val ticketService: MobileBasketService
) : Serializable {

    /**
     * Resolved once from resources and reused as the message text in every fallback error header.
     */
    private val errorNetworkText: String =
        context.getString(R.string.purchase_error_confirm_purchase)

    /**
     * Returns the body only for a successful response with a non-null body, and null otherwise.
     * Callers cast the result and treat null as a failed call.
     */
    private fun unwrapResponse(call: Call<*>): Any? {
        var result: Any? = null
        try {
            //execute the call and get result
            val response = call.execute()
            //make sure that response contains data
            if (response.isSuccessful && response.body() != null) {
                result = response.body()
            } else {
                // A failed HTTP status only logs the error body, which leaves the result as null.
                Timber.d("TicketManager call not successful: %s", response.errorBody())
            }
        } catch (e: Exception) {
            // Any exception during execution is logged and also ends as null, so the caller cannot
            // tell it apart from an HTTP failure.
            CrashlyticsLogger.logError("TicketManager call returned exception", e)
        }

        return result
    }

    fun addCorporateTicketsToMobileBasket(query: AddCorporateTicketsToMobileBasketQuery): BaseHeaderResponse {
        val response = ticketService.addCorporateTicketsToMobileBasket(query)
        return defaultErrorIfNull(unwrapResponse(response) as AddTicketsToMobileBasketResponse?)
    }

    fun addTicketsToMobileBasket(query: AddTicketsToMobileBasketQuery): BaseHeaderResponse {
        val response = ticketService.addTicketsToMobileBasket(query)
        return defaultErrorIfNull(unwrapResponse(response) as AddTicketsToMobileBasketResponse?)
    }

    fun applyDiscountToMobileBasket(query: ApplyDiscountToBasketQuery) : BaseHeaderResponse {
        val response = ticketService.applyDiscountToMobileBasket(query)
        return defaultErrorIfNull(unwrapResponse(response) as BaseHeaderResponse?)
    }

    fun completePayment(completePaymentModel: CompletePaymentModel): Single<CompletePaymentResponse> {
        // Returns the Single without subscribing; the request runs only when the caller
        // subscribes.
        return ticketService.completeBpsPayment(CompletePaymentRequestBody(completePaymentModel))
    }

    /**
     * Turns a null from unwrapResponse into a new BaseHeaderResponse whose header carries one
     * ResponseErrorMessage. That message has a null first argument and the network error text. A
     * non-null response is returned as is, even when its own header already reports errors.
     */
    fun defaultErrorIfNull(response: BaseHeaderResponse?): BaseHeaderResponse {
        if (response == null) {
            val errorResponse = BaseHeaderResponse()
            val header = ResponseHeader(arrayListOf(ResponseErrorMessage(null, errorNetworkText)))
            errorResponse.header = header
            return errorResponse
        } else return response
    }

    fun getMobileBasket(basketUuid: String): BaseHeaderResponse {
        // Corporate users go through the corporate endpoint, which also needs the customer UUID.
        // Other users send only the basket UUID.
        val response = if (secureUserInfoManager.isCorporateEnabled) {
            // The !! throws a NullPointerException if corporate mode is on but no customer UUID is
            // stored. This happens before any request is sent.
            val customerUUID = secureUserInfoManager.customerUUID!!
            ticketService.getCorporateMobileBasket(GetCorporateMobileBasketQuery(customerUUID, basketUuid))
        } else {
            ticketService.getMobileBasket(GetMobileBasketQuery(basketUuid))
        }

        return defaultErrorIfNull(unwrapResponse(response) as GetMobileBasketResponse?)
    }

    fun removeDiscountFromMobileBasket(query: RemoveDiscountFromBasketQuery) : BaseHeaderResponse {
        val response = ticketService.removeDiscountFromMobileBasket(query)
        return defaultErrorIfNull(unwrapResponse(response) as BaseHeaderResponse?)
    }

    fun removeFromMobileBasket(query: RemoveFromMobileBasketQuery): BaseHeaderResponse {
        val response = ticketService.removeFromMobileBasket(query)
        // The removal response is cast to the same type used for add requests.
        return defaultErrorIfNull(unwrapResponse(response) as AddTicketsToMobileBasketResponse?)
    }

    fun takePayment(query: TakePaymentQuery): BaseHeaderResponse {
        val response = ticketService.takePayment(query)
        return defaultErrorIfNull(unwrapResponse(response) as TakePaymentResponse?)
    }

    fun takePayment(takePaymentModel: TakePaymentModel): Single<com.brivivel.sydera.model.mobilebasket.TakePaymentResponse> {
        // This overload shares its name with the Call-based takePayment above but returns a Single
        // of a different TakePaymentResponse type from the mobilebasket package.
        return ticketService.takeBpsPayment(TakePaymentRequestBody(takePaymentModel))
    }
}
