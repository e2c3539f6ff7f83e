/*
 * Retrofit interface for Loqate address lookup: findAddresses searches by text, and
 * retrieveAddress fetches one address by Id, each passing the API key as the Key parameter.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.loqate.LoqateResponse
import com.brivivel.sydera.model.loqate.LoqateRetrieveResponse

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

interface LoqateService {

    /**
     * The fixed query string limits results to GB and to ten items, and a null Container is left
     * out of the URL.
     */
    @GET("Find/v1.10/json3.ws?Countries=GB&Limit=10")
    fun findAddresses(
        @Query("Key") key: String,
        @Query("Text") text: String,
        @Query("Filters") filters: String,
        @Query("Container") container: String?
    ): Call<LoqateResponse>

    /**
     * encoded = true sends Id exactly as given, so it must arrive already URL-encoded.
     */
    @GET("Retrieve/v1.2/json3.ws")
    fun retrieveAddress(
        @Query("Key") key: String,
        @Query(value = "Id", encoded = true) id: String
    ): Call<LoqateRetrieveResponse>
}
