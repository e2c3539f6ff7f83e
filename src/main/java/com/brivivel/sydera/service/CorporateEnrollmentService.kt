/*
 * Declares a Retrofit endpoint that posts a corporate travel association query as the request body
 * and emits the parsed response through an RxJava Single.
 */
package com.brivivel.sydera.service

import retrofit2.http.Body
import retrofit2.http.POST

import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationQuery
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse

import io.reactivex.Single

interface CorporateEnrollmentService {
    /**
     * The relative path resolves against the Retrofit base URL, and the request is sent only once
     * the Single is subscribed.
     */
    @POST("storeCustomerCorporateTravelAssociation-query")
    fun storeCustomerCorporateTravelAssociation(
        @Body query: StoreCustomerCorporateTravelAssociationQuery
    ): Single<StoreCustomerCorporateTravelAssociationResponse>
}
