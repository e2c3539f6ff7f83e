package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.service.AuthenticationService;

import io.reactivex.t;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.Header;

public class MockAuthenticationService extends MockService implements AuthenticationService{

    public MockAuthenticationService(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    @Override
    public Call<AuthenticationResponse> requestPasswordGrant(@Header("X-SC-AppVersion") String appVersion, @Header("X-SC-Fingerprint")String fingerprint, String deviceOs, @Header("X-SC-DeviceInfo") String deviceInfo, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Field("client_id") String clientId, @Field("client_secret") String clientSecret) {
        // Credentials are not checked: any username and password produce the stored token
        // response.
        return loadFromFile("refreshToken.json", AuthenticationResponse.class);
    }

    @Override
    public Call<AuthenticationResponse> refreshToken(@Header("X-SC-AppVersion") String appVersion, @Header("X-SC-Fingerprint") String fingerprint, String deviceOs, @Header("X-SC-DeviceInfo") String deviceInfo, @Header("X-SC-CustomerUUID") String customerUUID, @Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("refresh_token") String refreshToken) {
        // A refresh returns the same payload as a fresh grant, so the token values never change
        // between calls.
        return loadFromFile("refreshToken.json", AuthenticationResponse.class);
    }

    @Override
    public Call<AuthenticationResponse> requestClientCredentialsGrant(@Header("X-SC-AppVersion") String appVersion, @Header("X-SC-Fingerprint")String fingerprint, String deviceOs, @Header("X-SC-DeviceInfo") String deviceInfo, @Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret) {
        return loadFromFile("refreshToken.json", AuthenticationResponse.class);
    }

    @Override
    public Call<String> clearTokens(@Header("X-SC-AppVersion") String appVersion, @Header("X-SC-Fingerprint") String fingerprint, String deviceOs, @Header("X-SC-ClientId") String xClientId, @Header("X-SC-ClientSecret") String xClientSecret, @Header("X-SC-CustomerUUID") String xCustomerUUID, @Header("Content-Type") String contentType) {
        // Reads the asset named OK and parses it as a String with the shared mapper; parse
        // failures surface as a RuntimeException from parseFile.
        return loadFromFile("OK", String.class);
    }

    @Override
    public t<Response<ResponseBody>> getServerTime() {
        // A success response with a null body and a single Date header, passed to t.a; callers
        // that read the server clock from this header see the same instant every time.
        t<Response<ResponseBody>> result =  t.a(
                Response.success(
                        null,
                        Headers.of(new String[]{"Date", "Tue, 15 Aug 2017 13:16:56 GMT"})));
        return result;
    }
}
