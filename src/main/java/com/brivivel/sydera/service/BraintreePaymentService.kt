/*
 * Retrofit interface for the Braintree vault flow: fetching a client token, storing a payment
 * method in the vault, reading the vault back and deleting a method. Each method posts its query
 * object as the body and returns a Call that the caller must execute or enqueue. Deletion yields
 * only the shared header response, so reading the vault again is the way to see the result.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.braintreepayment.DeletePaymentMethodQuery
import com.brivivel.sydera.model.braintreepayment.GetClientTokenQuery
import com.brivivel.sydera.model.braintreepayment.GetClientTokenResponse
import com.brivivel.sydera.model.braintreepayment.GetVaultQuery
import com.brivivel.sydera.model.braintreepayment.GetVaultResponse
import com.brivivel.sydera.model.braintreepayment.StorePaymentMethodInVaultQuery
import com.brivivel.sydera.model.braintreepayment.StorePaymentMethodInVaultResponse
import com.brivivel.sydera.model.common.BaseHeaderResponse

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

interface BraintreePaymentService {

    @POST("getClientToken-query")
    fun getClientToken(@Body query: GetClientTokenQuery): Call<GetClientTokenResponse>

    @POST("storePaymentMethodInVault")
    fun storePaymentMethodInVault(@Body query: StorePaymentMethodInVaultQuery): Call<StorePaymentMethodInVaultResponse>

    @POST("getVault-query")
    fun getVault(@Body query: GetVaultQuery): Call<GetVaultResponse>

    @POST("deletePaymentMethod-json")
    fun deletePaymentMethod(@Body query: DeletePaymentMethodQuery): Call<BaseHeaderResponse>

}
