/*
 * Signs users in and out and obtains anonymous tokens through AuthenticationService. Resulting
 * tokens go into SecureUserInfoManager, and grant times and failure counters are recorded on the
 * application instance. login, revokeSession and fetchClientCredentials execute their calls
 * synchronously, so they block the calling thread; socialLogin returns a Completable that stores
 * tokens when the response arrives. A response is accepted only when its tokenType matches the
 * value decoded at construction. logout chains the others: it revokes on the server, wipes local
 * data, then fetches a client-credentials token so the app keeps an access token.
 */
package com.brivivel.sydera.logic

import android.content.Context
import android.os.Build
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.events.LoggedOutEvent
import com.brivivel.sydera.events.TokenRefreshSuccessEvent
import com.brivivel.sydera.model.authentication.AuthenticationResponse
import com.brivivel.sydera.service.AuthenticationService
import com.brivivel.sydera.utils.HeaderCipher
import kotlinx.serialization.json.Json
import retrofit2.Call
import retrofit2.Response
import io.reactivex.Completable

@ApplicationScope
class AuthenticationManager(
    @ApplicationContext context: Context,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val authenticationService: AuthenticationService,
    private val json: Json,
) {
    /**
     * clientId is decoded from a resource, but is sent as the Content-Type header in clearTokens,
     * not as the client ID.
     */
    private val clientId: String = HeaderCipher().decode(R.string.sc_clientId, context)
    /**
     * Decoded once; login, fetchClientCredentials and socialLogin accept a response only when its
     * tokenType equals this value.
     */
    private val tokenType: String = HeaderCipher().decode(R.string.scb_auth_tokenType, context)
    private val clientSecret: String = context.getString(R.string.sc_clientSecret)
    /**
     * Sent as appVersion in every request.
     */
    private val apiVersion: String = "1.1"
    /**
     * No separator is added, so a release of "13" gives "Android13".
     */
    private val deviceInfo: String = "Android" + Build.VERSION.RELEASE

    /**
     * Returns null only for an empty email or password, with no request made. Otherwise
     * parseAuthResponse returns a default or decoded error object on failure, so callers must
     * check the token fields rather than null.
     */
    fun login(email: String, password: String): AuthenticationResponse? {
        if (email.isEmpty() || password.isEmpty()) {
            return null
        }

        val response: AuthenticationResponse? = parseAuthResponse(
            authenticationService.loginWithPassword(
                appVersion = apiVersion,
                fingerprint = secureUserInfoManager.fingerprint,
                deviceInfo = deviceInfo,
                username = email,
                password = password,
                clientId = "stagecoachmobile",
                clientSecret = clientSecret,
                grantType = "password"
            )
        )

        // On a token-type mismatch nothing is stored, but the response is still returned.
        // expiresIn and issuedAt are written only when present, so missing values keep the earlier
        // ones.
        if (response != null && tokenType == response.tokenType) {
            secureUserInfoManager.accessToken = response.accessToken
            response.expiresIn?.let {
                secureUserInfoManager.setTokenExpiresIn(it)
            }
            secureUserInfoManager.refreshToken = response.refreshToken
            response.issuedAt?.let {
                secureUserInfoManager.setTokenIssuedAt(it)
            }
            secureUserInfoManager.tokenQueryLocalTime = System.currentTimeMillis()
            secureUserInfoManager.email = email
            secureUserInfoManager.password = password
            secureUserInfoManager.customerUUID = response.customerUuid
            // Reset the failure count to zero
            SCApplication.getInstance().setLastPasswordGrantTime(System.currentTimeMillis())
            SCApplication.getInstance().setPWGFailureCount(0)
        }

        return response
    }

    /**
     * Returns true if the server confirmed the revocation and the local tokens were cleared.
     */
    fun revokeSession(): Boolean {
        // Without a customer UUID no request is made; it returns false and leaves the tokens in
        // place.
        if (secureUserInfoManager.customerUUID != null) {
            val deleteTokenResponse = authenticationService.clearTokens(
                appVersion = apiVersion,
                fingerprint = secureUserInfoManager.fingerprint,
                clientId = "stagecoachmobile",
                customerUUID = secureUserInfoManager.customerUUID!!,
                clientSecret = clientSecret,
                contentType = clientId
        )
            try {
                // readResponseString returns "" on any failure, so only a successful body of
                // exactly "OK" clears the tokens.
                val result = readResponseString(deleteTokenResponse)
                if ("OK" == result) {
                    secureUserInfoManager.clearTokens()
                    return true
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Only the access token and its expiry are stored; the refresh token and customer UUID are
     * left untouched. An accepted response resets tokenRefreshFailureCount and posts
     * TokenRefreshSuccessEvent.
     */
    fun fetchClientCredentials(): AuthenticationResponse? {
        val response = parseAuthResponse(
            authenticationService.loginWithClientCredentials(
                appVersion = apiVersion,
                fingerprint = secureUserInfoManager.fingerprint,
                deviceInfo = deviceInfo,
                clientId = "stagecoachmobile",
                clientSecret = clientSecret,
                grantType = "client_credentials")
        )

        if (response != null && tokenType == response.tokenType) {
            secureUserInfoManager.accessToken = response.accessToken
            response.expiresIn?.let {
                secureUserInfoManager.setTokenExpiresIn(it)
            }
            SCApplication.getInstance().tokenRefreshFailureCount = 0
            SCApplication.getInstance().setLastClientCredentialsTime(System.currentTimeMillis())
            SCApplication.getInstance().bus.post(TokenRefreshSuccessEvent())
        }
        return response
    }

    /**
     * revokeSession must run first because clearAll wipes the customer UUID it needs. Its result
     * is ignored, so local data is cleared even without server confirmation. The new anonymous
     * token is stored before LoggedOutEvent is posted.
     */
    fun logout() {
        revokeSession()
        secureUserInfoManager.clearAll()
        SCApplication.getInstance().setLastValidBtTokenTime(0)
        fetchClientCredentials()
        SCApplication.getInstance().bus.post(LoggedOutEvent())
    }

    /**
     * Signs in with the social customer grant. The completable fails when the response body,
     * the customer UUID header or the expected token type is missing, and completes only after
     * the tokens have been stored.
     */
    fun socialLogin(
        firebaseToken: String,
        firstName: String? = null,
        lastName: String? = null,
        scbOptIn: Boolean = false
    ): Completable {
        // An exception thrown in doOnSuccess turns the success into an error. ignoreElement then
        // drops the response, so subscribers see only completion or failure.
        return authenticationService.loginWithSocialCustomerRx(
            appVersion = apiVersion,
            fingerprint = secureUserInfoManager.fingerprint,
            deviceInfo = deviceInfo,
            firebaseToken = firebaseToken,
            isOptIn = scbOptIn,
            firstName = firstName,
            lastName = lastName,
            clientId = "stagecoachmobile",
            clientSecret = clientSecret,
            grantType = "social",
            retailOperation = "UKBUS"
        ).doOnSuccess { apiResponse ->
            val authResponse = apiResponse.body()
                ?: throw IllegalStateException("socialCustomerGrant response body is null.")
            val customerUuid = extractCustomerUuid(apiResponse)
                ?: throw IllegalStateException("CustomerUUID is null.")
            if (tokenType != authResponse.tokenType) throw IllegalStateException()

            // Unlike login, this does not store the email, password or issuedAt.
            storeAuthTokens(authResponse, customerUuid)
        }.ignoreElement()
    }

    fun getDeviceInfo(): String {
        return deviceInfo
    }

    private fun extractCustomerUuid(response: Response<AuthenticationResponse>): String? {
        // Returns null when the header is absent; the customer UUID comes only from this header,
        // never from the body.
        return response.headers().get("X-SC-CustomerUUID")
    }

    /**
     * Every failure, whether a failed status, a null body or an exception, becomes an empty string
     * instead of a thrown error.
     */
    private fun readResponseString(call: Call<String>): String {
        try {
            val response: Response<String> = call.execute()
            if (response.isSuccessful() && response.body() != null) {
                return response.body()!!
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logError("Authentication error", e)
        }

        return ""
    }

    private fun parseAuthResponse(call: Call<AuthenticationResponse>): AuthenticationResponse? {
        // Starts from a default instance, so a failed or unparsed call returns this object instead
        // of null.
        var authenticationResponse: AuthenticationResponse? = AuthenticationResponse()

        try {
            val response: Response<AuthenticationResponse> = call.execute()

            // An error's JSON body is decoded into the same model. Malformed JSON throws, is
            // logged below, and leaves the default instance in place.
            if (!response.isSuccessful() && response.errorBody() != null) {
                val string: String = response.errorBody()!!.string()
                json.serializersModule
                authenticationResponse = json.decodeFromString(AuthenticationResponse.serializer(), string)
            } else if (response.isSuccessful() && response.body() != null) {
                authenticationResponse = response.body()
                // Overwrites any body value with the header's customer UUID.
                authenticationResponse?.let {
                    it.customerUuid = extractCustomerUuid(response)
                } ?: run {
                    authenticationResponse = response.body()
                }
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logError("Authentication error", e)
        }

        return authenticationResponse
    }

    /**
     * Used only by socialLogin, after the body, the UUID header and the token type have been
     * checked.
     */
    private fun storeAuthTokens(response: AuthenticationResponse, customerUuid: String) {
        secureUserInfoManager.accessToken = response.accessToken
        response.expiresIn?.let {
            secureUserInfoManager.setTokenExpiresIn(it)
        }
        secureUserInfoManager.refreshToken = response.refreshToken
        secureUserInfoManager.tokenQueryLocalTime = System.currentTimeMillis()
        secureUserInfoManager.customerUUID = customerUuid
        SCApplication.getInstance().setLastPasswordGrantTime(System.currentTimeMillis())
        SCApplication.getInstance().setPWGFailureCount(0)
    }

    companion object
}
