/*
 * Declares the five POST endpoints; Retrofit turns each method into an HTTP POST whose body is the
 * serialized request object and whose reply is decoded into the Single's type. A returned Single
 * sends nothing until it is subscribed, and each new subscription sends the request again.
 */
package com.brivivel.bps.network

import com.brivivel.bps.network.model.BpsClientToken
import com.brivivel.bps.network.model.BpsVault
import com.brivivel.bps.network.model.ClientTokenRequestBody
import com.brivivel.bps.network.model.CompletePaymentRequestBody
import com.brivivel.bps.network.model.CompletePaymentResponse
import com.brivivel.bps.network.model.DeletePaymentMethodRequestBody
import com.brivivel.bps.network.model.DeletePaymentMethodResponse
import com.brivivel.bps.network.model.GetVaultRequestBody
import com.brivivel.bps.network.model.TakePaymentRequestBody
import com.brivivel.bps.network.model.TakePaymentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface of the BPS backend (WS_ROOT_BPS_URL); each request body wraps its request under
 * the backend's request name.
 */
interface BpsService {
    /**
     * Replies with the whole token object, not the bare string that BpsClient.getToken exposes.
     */
    @POST("getClientToken")
    fun getClientToken(@Body request: ClientTokenRequestBody): Single<BpsClientToken>

    @POST("getVault")
    fun getVault(@Body request: GetVaultRequestBody): Single<BpsVault>

    @POST("deletePaymentMethod")
    fun deletePaymentMethod(@Body request: DeletePaymentMethodRequestBody): Single<DeletePaymentMethodResponse>

    @POST("takePayment")
    fun takePayment(@Body request: TakePaymentRequestBody): Single<TakePaymentResponse>

    @POST("completePayment")
    fun completePayment(@Body request: CompletePaymentRequestBody): Single<CompletePaymentResponse>
}
