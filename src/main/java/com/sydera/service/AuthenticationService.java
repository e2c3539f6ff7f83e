/*
 * Declares the Retrofit calls that obtain, refresh and clear tokens, plus a server-time request.
 * The three grant calls post form-encoded OAuth-style fields: the grant type, the client id and
 * secret, and either a refresh token or a username and password. Each grant call decodes its reply
 * into AuthenticationResponse. Every token call sends X-SC headers for the app version, the
 * current fingerprint and the previous fingerprint; all but clearTokens also send device info.
 */
package com.sydera.service;

import com.sydera.model.authentication.AuthenticationResponse;

import io.reactivex.t;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthenticationService {

    /**
     * Unlike the two other grant calls, refresh also sends the customer UUID header.
     */
    @FormUrlEncoded
    @POST("refreshToken")
    Call<AuthenticationResponse> refreshToken(
            @Header("X-SC-AppVersion") String appVersion,
            @Header("X-SC-Fingerprint") String fingerprint,
            @Header("X-SC-Old-Fingerprint") String oldFingerprint,
            @Header("X-SC-DeviceInfo") String deviceInfo,
            @Header("X-SC-CustomerUUID") String customerUUID,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("refresh_token") String refreshToken);

    @FormUrlEncoded
    @POST("passwordGrant")
    Call<AuthenticationResponse> requestPasswordGrant(
            @Header("X-SC-AppVersion") String appVersion,
            @Header("X-SC-Fingerprint") String fingerprint,
            @Header("X-SC-Old-Fingerprint") String oldFingerprint,
            @Header("X-SC-DeviceInfo") String deviceInfo,
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret);

    /**
     * Sends no user credentials, only the grant type with the client id and secret.
     */
    @FormUrlEncoded
    @POST("clientCredentialsGrant")
    Call<AuthenticationResponse> requestClientCredentialsGrant(
            @Header("X-SC-AppVersion") String appVersion,
            @Header("X-SC-Fingerprint") String fingerprint,
            @Header("X-SC-Old-Fingerprint") String oldFingerprint,
            @Header("X-SC-DeviceInfo") String deviceInfo,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret);

    /**
     * Not form-encoded and sends no body. The client id, secret and customer UUID travel as
     * headers, the caller supplies Content-Type itself, and the reply is read as a plain String.
     */
    @POST("clearTokens")
    Call<String> clearTokens(
            @Header("X-SC-AppVersion") String appVersion,
            @Header("X-SC-Fingerprint") String fingerprint,
            @Header("X-SC-Old-Fingerprint") String oldFingerprint,
            @Header("X-SC-ClientId") String clientId,
            @Header("X-SC-ClientSecret") String clientSecret,
            @Header("X-SC-CustomerUUID") String customerUuid,
            @Header("Content-Type") String contentType);

    /**
     * Returns the whole HTTP Response with an unconverted ResponseBody, wrapped in t rather than
     * Call. The status and headers stay readable alongside the body.
     */
    @POST("serverTime")
    t<Response<ResponseBody>> getServerTime();
}
