/*
 * OkHttp interceptor that adds authentication headers to each request and recovers from expired
 * access tokens. intercept fails at once when offline. If stored user info says renewal is due, it
 * refreshes the token first. It then rebuilds the request with addAuthHeaders and a re-encoded
 * body and sends it. A 401 or 403 on a URL that needs auth calls handleTokenRefresh, and on
 * success the request is resent once with freshly read headers. Refreshes run inside
 * synchronized(this), so calls through one interceptor refresh one at a time.
 */
package com.brivivel.sydera.logic.network

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.StringUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.events.ForceSocialLoggedOutEvent
import com.brivivel.sydera.events.TokenRefreshSuccessEvent
import com.brivivel.sydera.logic.RefreshTokenProvider
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.authentication.AuthenticationResponse
import com.brivivel.sydera.model.exception.NetworkNotAvailableException
import com.brivivel.sydera.service.AuthenticationService
import com.brivivel.sydera.utils.HeaderCipher
import com.brivivel.sydera.utils.isNetworkOnline
import java.io.IOException
import java.nio.charset.StandardCharsets
import okio.Buffer
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ApiKeysInterceptorWithAuthToken(
    @param:ApplicationContext context: Context,
    authenticationService: AuthenticationService,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val brivivelTagManager: BrivivelTagManager,
    private val headerCipher: HeaderCipher
) : Interceptor {
    /**
     * Used for the connectivity check and for every headerCipher.decode in addAuthHeaders.
     */
    private val appContext: Context = context.applicationContext
    private val apiKey: String
    private val refreshTokenProvider: RefreshTokenProvider
    /**
     * Every value is read from secureUserInfoManager at call time, so the retry in intercept picks
     * up a token stored by handleTokenRefresh. The timestamp, random string, fingerprint, customer
     * UUID and access token are added only when present. The other headers are added on every
     * call.
     */
    private fun addAuthHeaders(builder: Request.Builder) {
        val clientTimeStamp = secureUserInfoManager.headerTimestamp.toString()
        if (!TextUtils.isEmpty(clientTimeStamp)) {
            builder.addHeader(headerCipher.decode(R.string._hdr9, appContext), clientTimeStamp)
        }
        val randomByte = secureUserInfoManager.randomString
        if (randomByte != null) {
            builder.addHeader(headerCipher.decode(R.string._hdr8, appContext), randomByte)
        }
        builder.addHeader(
            headerCipher.decode(R.string._hdr7, appContext),
            headerCipher.decode(R.string._val4, appContext)
        )
        val sha256String = secureUserInfoManager.fingerprint
        if (sha256String != null) {
            builder.addHeader(headerCipher.decode(R.string._hdr1, appContext), sha256String)
        }
        builder.addHeader(headerCipher.decode(R.string._hdr0, appContext), "1.1")
        val customerUUID = secureUserInfoManager.customerUUID
        if (!StringUtils.isNullOrEmpty(customerUUID)) {
            val env = headerCipher.decode(R.string._hdr6, appContext)
            builder.addHeader(env, customerUUID!!)
        }
        val oauthToken = secureUserInfoManager.accessToken
        if (oauthToken != null) {
            // The value is the decoded prefix, a space, then the token.
            builder.addHeader(
                headerCipher.decode(R.string._hdr2, appContext),
                headerCipher.decode(R.string._val5, appContext) + " " + oauthToken
            )
        }
        builder.addHeader(headerCipher.decode(R.string.hdrPlSrc, appContext), "API")
        if (apiKey != null) {
            builder.addHeader(headerCipher.decode(R.string.hdrXAPIKey, appContext), apiKey)
        }
    }

    /**
     * Copies the body into a buffer and rewraps it as UTF-8 text typed as form-urlencoded,
     * whatever its original content type. If writeTo throws, the stack trace is printed and the
     * body is built from whatever reached the buffer, which may be nothing.
     */
    private fun buildFormBody(requestBody: RequestBody): RequestBody {
        val buffer = Buffer()
        try {
            requestBody.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val body = buffer.readString(StandardCharsets.UTF_8)
        return body.toRequestBody(FORM_URL_ENCODED.toMediaType())
    }

    /**
     * Returns false for a null response and for any code other than 401 or 403. Otherwise the
     * result of handleTokenRefresh decides whether intercept resends.
     */
    private fun shouldRetryWithRefresh(response: Response?, requestURL: String): Boolean {
        if (null != response) {
            val code = response.code
            synchronized(this) {
                return if (code == 401 || code == 403) {
                    handleTokenRefresh(requestURL)
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Both endpoints are matched by substring on the full URL, so any URL containing either name
     * is treated as needing no auth.
     */
    private fun requiresAuth(url: HttpUrl): Boolean {
        return !url.toString().contains("getClientSessionKey-json") && !url.toString()
            .contains("getCustomerCorporateStatus-json")
    }

    /**
     * Records a forced logout with the social provider and the request URL. The error code is
     * added only when the response reports errors.
     */
    private fun logForcedLogout(authenticationResponse: AuthenticationResponse?, requestURL: String) {
        val data = Bundle()
        val authProvider = secureUserInfoManager.currentSocialLoginProvider
        data.putString("social_account_type", authProvider)
        if (authenticationResponse != null && authenticationResponse.hasErrors()) {
            data.putInt("error_codes", authenticationResponse.errorCode)
        }
        data.putString("api_call", requestURL)
        brivivelTagManager.logEvent("Capture_Forced_Logout_Logs", data)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkOnline(appContext)) {
            throw NetworkNotAvailableException()
        }
        val request = chain.request()
        val requestURL = request.url.toString()
        // If two requests both find renewal due, the second waits here and checks
        // accessTokenRenewRequired again after the first has refreshed.
        synchronized(this) {
            if (secureUserInfoManager.accessTokenRenewRequired()) {
                handleTokenRefresh(requestURL)
            }
        }
        val builder = request.newBuilder()
        addAuthHeaders(builder)
        val requestBody = request.body
        // Requests without a body keep it absent. Any body is re-encoded by buildFormBody with the
        // same method.
        if (requestBody != null) {
            val method = request.method
            builder.method(method, buildFormBody(requestBody))
        }
        val response = chain.proceed(builder.build())
        // requiresAuth is checked before the refresh, so excluded URLs never trigger a token
        // refresh on 401 or 403.
        if (requiresAuth(request.url) && shouldRetryWithRefresh(response, requestURL)) {
            // The builder starts from the chain's original request, not the one already sent.
            // Since addHeader appends, this keeps the first attempt's headers from being doubled.
            val newHeader = chain.request().newBuilder()
            addAuthHeaders(newHeader)
            if (requestBody != null) {
                val method = request.method
                newHeader.method(method, buildFormBody(requestBody))
            }
            // The first response is closed before the resend so its connection is released.
            response.close()
            return chain.proceed(newHeader.build())
        }
        return response
    }

    /**
     * Returns true when refreshAccessToken gives a response without errors, or when a non-social
     * user's stored-credential re-login succeeds. Error code 401 for a social user posts
     * ForceSocialLoggedOutEvent, logs it and returns false. A null response or any other error
     * returns false and posts nothing; for example, code 500 gives success false and needsRelogin
     * false, so it returns false.
     */
    fun handleTokenRefresh(requestURL: String): Boolean {
        val authenticationResponse = refreshTokenProvider.refreshAccessToken()
        val success = authenticationResponse != null && !authenticationResponse.hasErrors()
        val needsRelogin = authenticationResponse != null && authenticationResponse.errorCode == 401
        if (success) {
            //      Token has been refreshed
            SCApplication.getInstance().bus.post(TokenRefreshSuccessEvent())
            return true
        } else if (needsRelogin) {
            //      Social users are logged out instead of re-logging in with stored credentials.
            if (refreshTokenProvider.isSocialUser()) {
                SCApplication.getInstance().bus.post(ForceSocialLoggedOutEvent)
                logForcedLogout(authenticationResponse, requestURL)
                return false
            } else {
                //      Re-login using stored user credentials
                return refreshTokenProvider.reLoginWithStoredCredentials()
            }
        }
        return false
    }

    companion object {
        private const val FORM_URL_ENCODED = "application/x-www-form-urlencoded"
    }

    /**
     * Runs after appContext is set. The provider gets the same API key and decoded token prefix
     * that addAuthHeaders sends.
     */
    init {
        apiKey = context.resources.getString(R.string.xapi_key)
        refreshTokenProvider = RefreshTokenProvider(
            apiKey,
            headerCipher.decode(R.string._val5, context),
            authenticationService,
            secureUserInfoManager
        )
    }
}
