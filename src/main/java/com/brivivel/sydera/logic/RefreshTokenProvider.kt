/*
 * Obtains and stores OAuth-style tokens through AuthenticationService using three grants:
 * refresh_token, client_credentials and password. Each public call builds a Retrofit Call, runs it
 * synchronously in parseAuthenticationResponse, and, only if the returned tokenType equals
 * constTokenType, writes the tokens into SecureUserInfoManager. Failure counters and last-grant
 * timestamps live on the SCApplication singleton, so these methods share state with the rest of
 * the app. Because execute() blocks on the network, callers must stay off the main thread.
 */
package com.brivivel.sydera.logic

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.LoginSuccessEvent
import com.brivivel.sydera.model.authentication.AuthenticationResponse
import com.brivivel.sydera.service.AuthenticationService
import retrofit2.Call

class RefreshTokenProvider(
    val wsAuthenticationClientSecret : String,
    val constTokenType : String,
    val authenticationService : AuthenticationService,
    val secureUserInfoManager: SecureUserInfoManager
) {

    /**
     * Uses the refresh grant only when the user is logged in and a customer UUID is stored;
     * otherwise it falls back to fetchClientCredentialsToken.
     */
    fun refreshAccessToken(): AuthenticationResponse? {
        val customerUUID = secureUserInfoManager.customerUUID

         return if (secureUserInfoManager.isLoggedIn && customerUUID != null) {
            val restResponse =
                authenticationService.refreshAccessToken(
                    secureUserInfoManager.appVersion,
                    secureUserInfoManager.fingerprint,
                    secureUserInfoManager.deviceTypeInfo,
                    customerUUID,
                    wsAuthenticationClientSecret,
                    "API",
                    "stagecoachmobile",
                    wsAuthenticationClientSecret,
                    "refresh_token",
                    secureUserInfoManager.refreshToken ?: ""
                )

            // The response is returned in every non-null case, even when nothing was stored, so
            // callers must check errors and tokenType themselves.
            val authResponse = parseAuthenticationResponse(restResponse)
            if (authResponse != null) {
                //Check for invalid refresh token
                if (authResponse.hasErrors()) {
                    // Only 401 and 403 bump the shared failure count; other error codes fall
                    // through and are returned unchanged.
                    if (authResponse.errorCode == 401 || authResponse.errorCode == 403) {
                        incrementTokenRefreshFailureCount()
                        return authResponse
                    }
                } else {

                    // On a tokenType mismatch no token is stored and the failure count is left
                    // alone. Expiry and issue time are written only when present, so a response
                    // missing them keeps the earlier stored values.
                    if (constTokenType == authResponse.tokenType) {
                        // Store access token
                        secureUserInfoManager.accessToken = authResponse.accessToken
                        authResponse.expiresIn?.let {
                            secureUserInfoManager.setTokenExpiresIn(it)
                        }
                        secureUserInfoManager.refreshToken = authResponse.refreshToken
                        authResponse.issuedAt?.let {
                            secureUserInfoManager.setTokenIssuedAt(it)
                        }
                        // Local clock time of this refresh, stored alongside the server's
                        // issuedAt.
                        secureUserInfoManager.tokenQueryLocalTime = System.currentTimeMillis()

                        // Clear token refresh failure count
                        SCApplication.getInstance().tokenRefreshFailureCount = 0
                    }
                }
            }
            authResponse
        } else {
            // Not logged in or no customer UUID, so no refresh token is used.
            fetchClientCredentialsToken()
        }
    }

    /**
     * Stores the access token and expiry but no refresh token, and records the grant time on
     * SCApplication; a null or mismatched response is returned as-is with nothing stored.
     */
    fun fetchClientCredentialsToken(): AuthenticationResponse? {
        val restResponse =
            authenticationService.loginWithClientCredentials(
                secureUserInfoManager.appVersion, secureUserInfoManager.fingerprint, secureUserInfoManager.deviceTypeInfo, "stagecoachmobile", wsAuthenticationClientSecret, "client_credentials"
            )

        val authResponse = parseAuthenticationResponse(restResponse)

        if (authResponse != null) {
            if (constTokenType == authResponse.tokenType) {
                // Store access token
                secureUserInfoManager.accessToken = authResponse.accessToken
                authResponse.expiresIn?.let {
                    secureUserInfoManager.setTokenExpiresIn(it)
                }

                // Clear token refresh failure count
                SCApplication.getInstance().tokenRefreshFailureCount = 0
                SCApplication.getInstance().setLastClientCredentialsTime(System.currentTimeMillis())
            }
        }
        return authResponse
    }

    /**
     * This method is to login user with his/her password.
     *
     * @param email
     * @param password
     * @return the authentication response, or null if the credentials are empty or the request failed
     */
    fun loginWithPassword(email: String, password: String): AuthenticationResponse? {
        // Empty credentials skip the network entirely; reLoginWithStoredCredentials relies on this
        // when nothing is stored.
        if (email.isEmpty() || password.isEmpty()) return null

        val restResponse =
            authenticationService.loginWithPassword(
                secureUserInfoManager.appVersion, secureUserInfoManager.fingerprint, secureUserInfoManager.deviceTypeInfo, email, password, "stagecoachmobile", wsAuthenticationClientSecret, "password"
            )
        val authResponse = parseAuthenticationResponse(restResponse)

        if (authResponse != null) {
            if (constTokenType == authResponse.tokenType) {
                // Store access token
                secureUserInfoManager.accessToken = authResponse.accessToken
                authResponse.expiresIn?.let {
                    secureUserInfoManager.setTokenExpiresIn(it)
                }

                secureUserInfoManager.refreshToken = authResponse.refreshToken
                authResponse.issuedAt?.let {
                    secureUserInfoManager.setTokenIssuedAt(it)
                }
                secureUserInfoManager.tokenQueryLocalTime = System.currentTimeMillis()
                // Keeps the credentials for reLoginWithStoredCredentials; customerUUID comes from
                // the response header copied in parseAuthenticationResponse.
                secureUserInfoManager.email = email
                secureUserInfoManager.password = password
                secureUserInfoManager.customerUUID = authResponse.customerUuid

                // A successful password grant resets the password-grant failure count and
                // announces the login on the app event bus.
                SCApplication.getInstance().setLastPasswordGrantTime(System.currentTimeMillis())
                SCApplication.getInstance().setPWGFailureCount(0)

                val loginSuccessEvent = LoginSuccessEvent()
                SCApplication.getInstance().bus.post(loginSuccessEvent)
            }
        }
        return authResponse
    }


    /**
     * Retrieves the stored email address/password and uses it to log back in
     * again.
     *
     * @return Returns True incase of success else False
     */
    fun reLoginWithStoredCredentials(): Boolean {
        // Missing stored values become empty strings, which makes loginWithPassword return null
        // and this return false; true only when the token type matched and tokens were stored.
        return loginWithPassword(secureUserInfoManager.email ?: "", secureUserInfoManager.password ?: "")?.let {
            constTokenType == it.tokenType
        } ?: false
    }

    private fun incrementTokenRefreshFailureCount() {
        SCApplication.getInstance().tokenRefreshFailureCount += 1
    }


    /**
     * Parse AccessToken response
     *
     * @param response
     * @return the parsed response, or null if the request failed with an exception
     */
    private fun parseAuthenticationResponse(response: Call<AuthenticationResponse>): AuthenticationResponse? {
        // Three outcomes: the body with customerUuid filled from the X-SC-CustomerUUID header, an
        // empty AuthenticationResponse (with errorCode set only for a failed response carrying an
        // error body), or null when execute throws, for example on a network failure.
        val authenticationResponse = AuthenticationResponse()
        try {
            val resp = response.execute()

            if (!resp.isSuccessful && resp.errorBody() != null) {
                authenticationResponse.errorCode = resp.code()
            } else if (resp.isSuccessful && resp.body() != null) {
                // customerUuid ends up null if the header is absent.
                if (resp.body() != null && resp.headers() != null) {
                    val wsAuthenticationResponse = resp.body()
                    wsAuthenticationResponse?.customerUuid = resp.headers().get("X-SC-CustomerUUID")
                    return wsAuthenticationResponse
                } else {
                    return resp.body()
                }
            }
        } catch (e: java.lang.Exception) {
            CrashlyticsLogger.logError("Authentication error", e)
            return null
        }

        return authenticationResponse
    }

    /**
     * True if either the stored email or password is null or empty, in which case
     * reLoginWithStoredCredentials cannot succeed.
     */
    fun isSocialUser(): Boolean {
        return secureUserInfoManager.email.isNullOrEmpty() || secureUserInfoManager.password.isNullOrEmpty()
    }

    /**
     * Equality and hashCode use the four constructor values, comparing the service and manager by
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RefreshTokenProvider) return false

        if (wsAuthenticationClientSecret != other.wsAuthenticationClientSecret) return false
        if (constTokenType != other.constTokenType) return false
        if (authenticationService != other.authenticationService) return false
        if (secureUserInfoManager != other.secureUserInfoManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = wsAuthenticationClientSecret.hashCode()
        result = 31 * result + constTokenType.hashCode()
        result = 31 * result + authenticationService.hashCode()
        result = 31 * result + secureUserInfoManager.hashCode()
        return result
    }

    override fun toString(): String {
        return "RefreshTokenProvider(wsAuthenticationClientSecret=$wsAuthenticationClientSecret, constTokenType=$constTokenType, authenticationService=$authenticationService, secureUserInfoManager=$secureUserInfoManager)"
    }


}
