package com.brivivel.sydera.service

import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentQuery
import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentResponse

import ok.p_2

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods hit the same endpoint with the same query; they differ only in the result wrapper,
 * p_2 or Call.
 */
interface  SecureApiService {

    /**
     * Returns p_2, unlike the Call-based method below.
     */
    @POST("getMobileSecureFileContent-query")
    fun observeMobileSecureFileContent(@Body query: GetMobileSecureFileContentQuery): p_2<GetMobileSecureFileContentResponse>

    @POST("getMobileSecureFileContent-query")
    fun getMobileSecureFileContent(@Body query: GetMobileSecureFileContentQuery): Call<GetMobileSecureFileContentResponse>


}
