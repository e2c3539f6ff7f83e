package com.brivivel.sydera.service

import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentQuery
import com.brivivel.sydera.model.secureapi.GetMobileSecureFileContentResponse

import io.reactivex.Observable

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods hit the same endpoint with the same query; they differ only in the result wrapper,
 * Observable or Call.
 */
interface  SecureApiService {

    /**
     * Returns Observable, unlike the Call-based method below.
     */
    @POST("getMobileSecureFileContent-query")
    fun observeMobileSecureFileContent(@Body query: GetMobileSecureFileContentQuery): Observable<GetMobileSecureFileContentResponse>

    @POST("getMobileSecureFileContent-query")
    fun getMobileSecureFileContent(@Body query: GetMobileSecureFileContentQuery): Call<GetMobileSecureFileContentResponse>


}
