/*
 * Retrofit interface for the token endpoints: password, client-credentials and social sign-in
 * grants, token refresh, token clearing and a server-time request. The grant and refresh methods
 * send form-encoded bodies with client id, client secret and grant type fields, plus app version,
 * fingerprint and device info headers. Methods returning Call run only when the caller executes or
 * enqueues them, and the Single methods run when subscribed.
 */
package com.brivivel.sydera.service

import com.brivivel.sydera.model.authentication.AuthenticationResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationService {

    @FormUrlEncoded
    @POST("passwordGrant")
    fun loginWithPassword(
        @Header("X-SC-AppVersion") appVersion: String,
        @Header("X-SC-Fingerprint") fingerprint: String,
        @Header("X-SC-DeviceInfo") deviceInfo: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): retrofit2.Call<AuthenticationResponse>

    /**
     * Client secret and client id travel twice here, as the X-SC-apiKey and X-SC-securityMethod
     * headers and again as form fields, so both the header parameter and the field parameter must
     * be filled for each.
     */
    @FormUrlEncoded
    @POST("refreshToken")
    fun refreshAccessToken(
        @Header("X-SC-AppVersion") appVersion: String,
        @Header("X-SC-Fingerprint") fingerprint: String,
        @Header("X-SC-DeviceInfo") deviceInfo: String,
        @Header("X-SC-CustomerUUID") customerUUID: String,
        @Header("X-SC-apiKey") clientSecret: String,
        @Header("X-SC-securityMethod") clientId: String,
        @Field("client_id") clientIdField: String,
        @Field("client_secret") clientSecretField: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken : String
    ): retrofit2.Call<AuthenticationResponse>

    @FormUrlEncoded
    @POST("clientCredentialsGrant")
    fun loginWithClientCredentials(
        @Header("X-SC-AppVersion") appVersion: String,
        @Header("X-SC-Fingerprint") fingerprint: String,
        @Header("X-SC-DeviceInfo") deviceInfo: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): retrofit2.Call<AuthenticationResponse>

    /**
     * Wrapping the body in Response exposes the status code and headers, and the RxJava adapter
     * emits non-2xx replies as values rather than as errors; no headers are added.
     */
    @POST("serverTime")
    fun getServerTimeRx(): Single<retrofit2.Response<ResponseBody>>

    /**
     * Not form-encoded and sent without a body, so every value travels as a header, including
     * Content-Type, which the caller supplies.
     */
    @POST("clearTokens")
    fun clearTokens(
        @Header("X-SC-AppVersion") appVersion: String,
        @Header("X-SC-Fingerprint") fingerprint: String,
        @Header("X-SC-ClientId") clientId: String,
        @Header("X-SC-CustomerUUID") customerUUID: String,
        @Header("X-SC-ClientSecret") clientSecret: String,
        @Header("Content-Type") contentType: String
    ): retrofit2.Call<String>

    @FormUrlEncoded
    @POST("socialCustomerGrant")
    fun loginWithSocialCustomerRx(
        @Header("X-SC-AppVersion") appVersion: String,
        @Header("X-SC-Fingerprint") fingerprint: String,
        @Header("X-SC-DeviceInfo") deviceInfo: String,
        @Field("firebase_token") firebaseToken: String,
        @Field("marketing_opt_in") isOptIn: Boolean,
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("retail_operation") retailOperation:String
    ): Single<retrofit2.Response<AuthenticationResponse>>
}
