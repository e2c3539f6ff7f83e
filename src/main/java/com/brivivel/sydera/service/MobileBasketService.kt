/*
 * Retrofit interface for the mobile basket: adding standard or corporate tickets, removing items,
 * reading the basket, applying and removing discounts, and taking payment either directly or
 * through the BPS take and complete pair. Each method posts its request object as the body. Item
 * changes return AddTicketsToMobileBasketResponse and discount changes only BaseHeaderResponse, so
 * a caller that needs the updated basket after a discount change fetches it again.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.corporate.AddCorporateTicketsToMobileBasketQuery
import com.brivivel.sydera.model.corporate.GetCorporateMobileBasketQuery
import com.brivivel.sydera.model.mobilebasket.CompletePaymentRequestBody
import com.brivivel.sydera.model.mobilebasket.CompletePaymentResponse
import com.brivivel.sydera.model.mobilebasket.TakePaymentRequestBody
import com.brivivel.sydera.model.mobilebasket.TakePaymentResponse
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketQuery
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketResponse
import com.brivivel.sydera.model.tickets.GetMobileBasketQuery
import com.brivivel.sydera.model.tickets.GetMobileBasketResponse
import com.brivivel.sydera.model.tickets.RemoveFromMobileBasketQuery
import com.brivivel.sydera.model.tickets.TakePaymentQuery
import com.brivivel.sydera.model.tickets.discounts.ApplyDiscountToBasketQuery
import com.brivivel.sydera.model.tickets.discounts.RemoveDiscountFromBasketQuery

import io.reactivex.Single

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

interface MobileBasketService {

    @POST("v2/mobile-basket/addTicketsToMobileBasket-json")
    fun addTicketsToMobileBasket(@Body request: AddTicketsToMobileBasketQuery): Call<AddTicketsToMobileBasketResponse>

    @POST("v2/mobile-basket/addCorporateTicketsToMobileBasket-json")
    fun addCorporateTicketsToMobileBasket(@Body request: AddCorporateTicketsToMobileBasketQuery): Call<AddTicketsToMobileBasketResponse>

    /**
     * Removal returns the same response type as adding, so one handler can process either change.
     */
    @POST("v2/mobile-basket/removeFromMobileBasket-json")
    fun removeFromMobileBasket(@Body request: RemoveFromMobileBasketQuery): Call<AddTicketsToMobileBasketResponse>

    /**
     * The only basket read on v3; the corporate variant stays on v2 but shares
     * GetMobileBasketResponse, so both reads feed the same handling.
     */
    @POST("v3/mobile-basket/getMobileBasket-json")
    fun getMobileBasket(@Body request: GetMobileBasketQuery): Call<GetMobileBasketResponse>

    /**
     * BPS payment steps return Single, while takePayment returns Call.
     */
    @POST("v2/mobile-basket/completeBpsPayment-json")
    fun completeBpsPayment(@Body request: CompletePaymentRequestBody): Single<CompletePaymentResponse>

    /**
     * Returns the TakePaymentResponse from the mobilebasket package, not the tickets type of the
     * same name that takePayment returns; the imports decide which type each signature means.
     */
    @POST("v2/mobile-basket/takeBpsPayment-json")
    fun takeBpsPayment(@Body request: TakePaymentRequestBody): Single<TakePaymentResponse>

    @POST("v2/mobile-basket/removeDiscountFromMobileBasket-json")
    fun removeDiscountFromMobileBasket(@Body request: RemoveDiscountFromBasketQuery): Call<BaseHeaderResponse>

    @POST("v2/mobile-basket/getCorporateMobileBasket-json")
    fun getCorporateMobileBasket(@Body request: GetCorporateMobileBasketQuery): Call<GetMobileBasketResponse>

    @POST("v2/mobile-basket/applyDiscountToMobileBasket-json")
    fun applyDiscountToMobileBasket(@Body request: ApplyDiscountToBasketQuery): Call<BaseHeaderResponse>

    /**
     * Written fully qualified because the mobilebasket TakePaymentResponse is already imported
     * under the same simple name.
     */
    @POST("v2/mobile-basket/takePayment-json")
    fun takePayment(@Body request: TakePaymentQuery): Call<com.brivivel.sydera.model.tickets.TakePaymentResponse>
}
