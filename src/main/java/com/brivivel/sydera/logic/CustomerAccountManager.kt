/*
 * Wraps a Retrofit customer-account service and runs each request synchronously with execute(), so
 * every network method blocks the calling thread. Most calls need a customer UUID from
 * SecureUserInfoManager and quietly return a default result when it is absent. Missing response
 * bodies are turned into response objects whose header carries one error, so callers can read
 * failures the same way as server errors. Results go back into SecureUserInfoManager: session keys
 * as JSON strings, the corporate flag, the app code and several timestamps. The last fetched
 * customer details are also cached in memory.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.customer.CustomerDetails
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.corporate.ChangedStatusEvent
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import com.brivivel.sydera.model.customeraccount.CustomerAccountResponse
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.customeraccount.DeleteAddressQuery
import com.brivivel.sydera.model.customeraccount.DeleteAddressRequest
import com.brivivel.sydera.model.customeraccount.GetAddressesQuery
import com.brivivel.sydera.model.customeraccount.GetAddressesRequest
import com.brivivel.sydera.model.customeraccount.GetAddressesResponse
import com.brivivel.sydera.model.customeraccount.GetClientSessionKeyQuery
import com.brivivel.sydera.model.customeraccount.GetClientSessionKeyRequest
import com.brivivel.sydera.model.customeraccount.GetClientSessionKeyResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusRequest
import com.brivivel.sydera.model.customeraccount.GetCustomerCorporateStatusResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.GetCustomerDetailsRequest
import com.brivivel.sydera.model.customeraccount.GetCustomerDetailsResponse
import com.brivivel.sydera.model.customeraccount.GetUserAppCodeQuery
import com.brivivel.sydera.model.customeraccount.GetUserAppCodeRequest
import com.brivivel.sydera.model.customeraccount.GetUserAppCodeResponse
import com.brivivel.sydera.model.customeraccount.RegistrationQuery
import com.brivivel.sydera.model.customeraccount.RegistrationRequest
import com.brivivel.sydera.model.customeraccount.ResendVerificationEmailQuery
import com.brivivel.sydera.model.customeraccount.ResendVerificationEmailRequest
import com.brivivel.sydera.model.customeraccount.SendForgottenPasswordEmailQuery
import com.brivivel.sydera.model.customeraccount.SendForgottenPasswordEmailRequest
import com.brivivel.sydera.model.customeraccount.SessionKey
import com.brivivel.sydera.model.customeraccount.StoreAddressQuery
import com.brivivel.sydera.model.customeraccount.StoreAddressRequest
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.VerifyPasswordQuery
import com.brivivel.sydera.model.customeraccount.VerifyPasswordRequest
import com.brivivel.sydera.model.exception.NetworkNotAvailableException
import com.brivivel.sydera.service.CustomerAccountService
import com.brivivel.sydera.utils.getCurrentTime
import kotlinx.serialization.json.Json
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Completable

/**
 * Manages API calls and local data related to app users.
 */
class CustomerAccountManager(
    context: Context,
    private val userInfoManager: SecureUserInfoManager,
    private val authenticationManager: AuthenticationManager,
    private val customerAccountService: CustomerAccountService,
    private val secureApiServiceRepository: SecureApiServiceRepository,
    private val json: Json,
) {
    // Fallback message used when a call returns no response.
    private val defaultErrorMessage = context.getString(R.string.api_error_fail)

    /**
     * Returns the response unchanged when present; for null it builds a new response whose header
     * holds a single error with a null id and the localized fallback text, so callers never have
     * to null-check.
     */
    private fun ensureCustomerAccountResponse(response: CustomerAccountResponse?): CustomerAccountResponse {
        return response ?: CustomerAccountResponse().apply {
            header = ResponseHeader(
                errorResults = arrayListOf(
                    ResponseErrorMessage(
                        id = null,
                        description = defaultErrorMessage
                    )
                )
            )
        }
    }

    /**
     * Same null-to-error wrapping as ensureCustomerAccountResponse, for the address list response.
     */
    private fun ensureAddressesResponse(response: GetAddressesResponse?): GetAddressesResponse {
        return response ?: GetAddressesResponse().apply {
            header = ResponseHeader(
                errorResults = arrayListOf(
                    ResponseErrorMessage(
                        id = null,
                        description = defaultErrorMessage
                    )
                )
            )
        }
    }

    /**
     * Same null-to-error wrapping, for the customer details response; customerDetails also uses it
     * when no UUID is stored.
     */
    private fun ensureCustomerDetailsResponse(response: GetCustomerDetailsResponse?): GetCustomerDetailsResponse {
        return response ?: GetCustomerDetailsResponse().apply {
            header = ResponseHeader(
                errorResults = arrayListOf(
                    ResponseErrorMessage(
                        id = null,
                        description = defaultErrorMessage
                    )
                )
            )
        }
    }

    /**
     * Fetch client keys from the server.
     */
    private fun fetchClientSessionKeys(): Unit {
        // Without a stored customer UUID the whole fetch is skipped and nothing is thrown. The
        // request ties the keys to this device through its fingerprint.
        userInfoManager.customerUUID?.let { customerUUID ->
            val request = GetClientSessionKeyRequest(
                customerUuid = customerUUID,
                deviceUniqueIdentifier = userInfoManager.fingerprint
            )

            val query = GetClientSessionKeyQuery(request)
            val clientSessionKeyResponseCall: Call<GetClientSessionKeyResponse> =
                customerAccountService.getClientSessionKey(query)

            (extractResponseBody(clientSessionKeyResponseCall) as GetClientSessionKeyResponse?)?.sessionKey?.let {
                // Each key is serialized to a JSON string and the set replaces whatever was stored
                // before; keys that serialize identically collapse into one entry.
                userInfoManager.clientSessionKeys = it.map { key ->
                    json.encodeToString(SessionKey.serializer(), key)
                }.toSet()
            } ?: Exception("ClientSessionKey could not be downloaded").let { exception ->
                CrashlyticsLogger.recordException(exception)
                // Rethrown after recording, so a missing body or key list reaches the caller;
                // inside refreshSessionKeysRx it becomes the Completable's onError.
                throw exception
            }
        }

    }

    /**
     * Extracts the body of a network response, or returns null.
     * If the network call was not successful, it logs information to Crashlytics, containing the error description.
     */
    private fun extractResponseBody(call: Call<*>): Any? {
        // Any exception from execute(), such as a network failure, is logged and yields null;
        // callers cast the returned Any to the type their Call was declared with.
        return try {
            val response = call.execute()
            // A 2xx response with an empty body is treated the same as a failed one.
            if (response.isSuccessful && response.body() != null) {
                return response.body()
            } else {
                try {
                    response.errorBody()?.let { responseErrorBody ->
                        val errorBodyString = responseErrorBody.string()
                        // The error body is parsed as JSON and, if it has an "error" key, only
                        // that value is logged, otherwise the whole text; a body that is not JSON
                        // makes JSONObject throw, which the catch below logs instead.
                        val responseErrorJsonObject = JSONObject(errorBodyString)
                        val errorBody: String = if (responseErrorJsonObject.has("error")) {
                            responseErrorJsonObject.get("error").toString()
                        } else {
                            errorBodyString
                        }
                        CrashlyticsLogger.logError(
                            "CustomerAccountService call not successful: $errorBody",
                            RuntimeException("CustomerAccountManager")
                        )
                    }
                } catch (e: Exception) {
                    CrashlyticsLogger.logError("JSONObject error, response error body:${response.errorBody()}", e)
                }
                return null
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logError("CustomerAccountService call returned exception", e)
            return null
        }
    }


    /**
     * The check runs only on subscribe, on whatever scheduler the subscriber chooses. Keys are
     * fetched when the user is logged in and fewer than two keys are active now; for example, one
     * valid key plus one expired key gives a size of 1 and triggers a fetch.
     */
    fun refreshSessionKeysRx(): Completable {
        return Completable.fromAction {
            if (userInfoManager.isLoggedIn && clientSessionKeys.size < 2) {
                fetchClientSessionKeys()
            }
        }
    }

    /**
     * Refreshes the customer's corporate status; see [updateCorporateStatus].
     */
    fun checkCorporateStatus(): Boolean {
        // Passes true, so a status of CUST_CHANGE_EMAIL can still post an event when the user was
        // corporate.
        return updateCorporateStatus(true)
    }

    /**
     * Returns true only when the server reports "CORPORATE". It returns false when the user is
     * logged out, no UUID is stored, the HTTP status fails, the body or status is missing, or an
     * exception is thrown.
     */
    fun updateCorporateStatus(inBackground: Boolean): Boolean {
        var result = false

        if (!userInfoManager.isLoggedIn) {
            return result
        }
        userInfoManager.customerUUID?.let { customerUUID ->
            val request = GetCustomerCorporateStatusRequest(customerUuid = customerUUID)
            val query = GetCustomerCorporateStatusQuery(request)
            val call: Call<GetCustomerCorporateStatusResponse> =
                customerAccountService.getCustomerCorporateStatus(query)
            try {
                val response = call.execute()

                if (response.isSuccessful) {
                    val corporateStatusResponse: GetCustomerCorporateStatusResponse? =
                        response.body()

                    corporateStatusResponse?.status?.let { status ->
                        corporateStatusResponse?.let {
                            val newCorporateState =
                                ("CORPORATE" == status)
                            // An event is posted only when the corporate state actually flips.
                            if (userInfoManager.isCorporateEnabled != newCorporateState) {
                                val changedStatusEvent = ChangedStatusEvent(
                                    status = status,
                                    message = corporateStatusResponse.messageText
                                )

                                // CUST_CHANGE_EMAIL is announced only for background checks on a
                                // user who was corporate; for example, a foreground call with this
                                // status on a corporate user clears the flag without posting. Any
                                // other changed status always posts.
                                if (status == "CUST_CHANGE_EMAIL") {
                                    if (inBackground && userInfoManager.isCorporateEnabled) {
                                        SCApplication.getInstance().bus.post(changedStatusEvent)
                                    }
                                } else {
                                    SCApplication.getInstance().bus.post(changedStatusEvent)
                                }
                            }
                            // Written after the event logic so that the check on
                            // isCorporateEnabled above still sees the previous value.
                            userInfoManager.isCorporateEnabled = newCorporateState
                            result = newCorporateState
                        }
                    }
                }
            } catch (e: Exception) {
                CrashlyticsLogger.logError("checkCorporateStatusError: ", e)
            }
        }
        return result
    }

    /**
     * Holds the last non-null body fetched by customerDetails, or null until one has arrived;
     * nothing in this class clears it.
     */
    val cachedCustomerDetails: GetCustomerDetailsResponse?
        get() = cachedCustomerDetailsRef.get()

    val clientSessionKeys: Set<SessionKey>
        get() {
            // The current time comes from the stored server time and the elapsed-realtime stamp,
            // not only from the device clock.
            val calendar: Calendar = Calendar.getInstance()
            val today = calendar.getCurrentTime(
                userInfoManager.serverTime,
                userInfoManager.elapsedRealtimeTimestamp
            )

            val activeSessionKeys = userInfoManager.clientSessionKeys
                .map {
                    // Every stored string is decoded on each read. A key counts as active when its
                    // expiry is after now and its start date is present and not after now; a
                    // missing expiry is read as the epoch, so such a key is dropped.
                    json.decodeFromString(SessionKey.serializer(), it)
                }.filter {
                    (it.expiryDate ?: Date(0)) > today && it.startDate?.let { start -> start <= today } == true
                }.toSortedSet { o1: SessionKey, o2: SessionKey ->
                    o1.expiryDate?.compareTo(o2.expiryDate!!) ?: 0
                }

            // All keys being inactive is logged as a non-fatal error together with the UUID and
            // the computed time, but the empty set is still returned.
            if (activeSessionKeys.isEmpty()) {
                CrashlyticsLogger.logNonFatalError(
                    "getClientSessionKeys",
                    "All keys are inactive ${userInfoManager.customerUUID} $activeSessionKeys $today",
                    emptyList()
                )
            }
            return activeSessionKeys
        }

    /**
     * Makes a network call on every read. It returns an empty list when the UUID is null or empty,
     * the call fails, the response has no success, or the address list is absent.
     */
    val customerAddresses: List<CustomerAddress>
        get() {
            val addresses = mutableListOf<CustomerAddress>()
            val customerUUID = userInfoManager.customerUUID
            if (customerUUID != null && customerUUID.isNotEmpty()) {
                val request = GetAddressesRequest(customerUUID)
                val query = GetAddressesQuery(request)
                val addressesResponseCall: Call<GetAddressesResponse> =
                    customerAccountService.getAddresses(query)
                val response: GetAddressesResponse? =
                    extractResponseBody(addressesResponseCall) as GetAddressesResponse?
                val addressesResponse = ensureAddressesResponse(response)

                if (addressesResponse.success() && addressesResponse.customerAddresses?.customerAddress != null
                ) {
                    return addressesResponse.customerAddresses?.customerAddress!!
                }
            }
            return addresses
        }

    /**
     * Fetches fresh details on every read and caches any non-null body before wrapping, even one
     * whose header reports errors.
     */
    val customerDetails: GetCustomerDetailsResponse
        get() {
            val customerUUID = userInfoManager.customerUUID
            if (customerUUID == null || customerUUID.isEmpty()) {
                return ensureCustomerDetailsResponse(null)
            }

            val request = GetCustomerDetailsRequest(customerUUID)
            val query = GetCustomerDetailsQuery(request)
            val detailsResponseCall: Call<*> = customerAccountService.getCustomerDetails(query)
            val detailsResponse: GetCustomerDetailsResponse? =
                extractResponseBody(detailsResponseCall) as GetCustomerDetailsResponse?

            detailsResponse?.let { detailsResponse ->
                cachedCustomerDetailsRef.set(detailsResponse)
            }
            return ensureCustomerDetailsResponse(detailsResponse)
        }

    /**
     * Exposes the underlying service so callers can build requests that this class does not wrap.
     */
    val customerService: CustomerAccountService
        get() {
            return customerAccountService
        }

    /**
     * Without a UUID the result is the default error response, but a failed call returns null
     * because the result is not wrapped.
     */
    fun deleteAddress(addressUuid: String): CustomerAccountResponse? {
        return if (userInfoManager.customerUUID != null) {
            val deleteAddressCall: Call<CustomerAccountResponse> =
                customerAccountService.deleteAddress(
                    DeleteAddressQuery(
                        DeleteAddressRequest(
                            userInfoManager.customerUUID!!,
                            addressUuid
                        )
                    )
                )
            extractResponseBody(deleteAddressCall) as CustomerAccountResponse?
        } else {
            ensureCustomerAccountResponse(null)
        }
    }

    /**
     * On success the new UUID is stored first and then the user is logged in with the same
     * credentials; the non-null assertions require the email and password to be set whenever
     * registration succeeds.
     */
    fun registerCustomer(customerDetails: CustomerDetails, withNonRailOffers: Boolean):
            BaseHeaderResponse {
        val registrationCall: Call<CustomerAccountResponse> =
            customerAccountService.register(
                RegistrationQuery(
                    RegistrationRequest(
                        customerDetails,
                        withNonRailOffers
                    )
                )
            )
        val registrationResponse: CustomerAccountResponse? =
            extractResponseBody(registrationCall) as CustomerAccountResponse?
        val response = ensureCustomerAccountResponse(registrationResponse)
        if (response.success()) {
            userInfoManager.customerUUID = response.customerUuid
            authenticationManager.login(customerDetails.emailAddress!!, customerDetails.password!!)
        }
        return response
    }

    /**
     * Returns true only for an HTTP success and then records the send time in wall-clock
     * milliseconds; a missing UUID, an error status or an exception all give false.
     */
    fun resendVerificationEmail(): Boolean {

        userInfoManager.customerUUID?.let { customerUuid ->
            val call: Call<CustomerAccountResponse> =
                customerAccountService.resendVerificationEmail(
                    ResendVerificationEmailQuery(
                        ResendVerificationEmailRequest(
                            customerUuid
                        )
                    )
                )
            try {
                val response: Response<CustomerAccountResponse> = call.execute()
                if (response.isSuccessful) return true.also {
                    userInfoManager.verificationEmailSentTimestamp = System.currentTimeMillis()
                }
            } catch (e: Exception) {
                CrashlyticsLogger.recordException(e)
            }
        }
        return false
    }

    fun sendForgottenPasswordEmail(customer: String?): BaseHeaderResponse {
        // Client credentials are fetched before the email request. A null result maps to the
        // fallback error, and a credentials error is copied into the returned header.
        val customerAccountResponse = authenticationManager.fetchClientCredentials()
        if (customerAccountResponse == null) {
            return ensureCustomerAccountResponse(null)
        } else if (customerAccountResponse.hasErrors()) {
            return CustomerAccountResponse().apply {
                header = ResponseHeader(arrayListOf(
                    ResponseErrorMessage(
                        id = customerAccountResponse.error,
                        description = customerAccountResponse.errorDescription
                    )
                ))
            }
        } else {
            // Reached only with valid client credentials; here the customer argument must be
            // non-null.
            val sendForgottenPasswordEmailCall: Call<*> =
                customerAccountService.sendForgottenPasswordEmail(
                    SendForgottenPasswordEmailQuery(
                        SendForgottenPasswordEmailRequest(customer!!)
                    )
                )
            val sendForgottenPasswordEmailResponse: CustomerAccountResponse? =
                extractResponseBody(sendForgottenPasswordEmailCall) as CustomerAccountResponse?

            return ensureCustomerAccountResponse(sendForgottenPasswordEmailResponse)
        }
    }

    /**
     * Retrofit leaves body() null for non-2xx statuses, so those statuses and empty bodies both
     * fall to the fallback error.
     */
    fun storeCustomerDetails(query: StoreCustomerDetailsQuery): CustomerAccountResponse {
        val storeCustomerDetailsResponseCall: Call<CustomerAccountResponse> =
            customerAccountService.storeCustomerDetails(query)
        return try {
            val storeCustomerDetailsResponse: Response<CustomerAccountResponse> =
                storeCustomerDetailsResponseCall.execute()
            if (storeCustomerDetailsResponse.body() != null) {
                storeCustomerDetailsResponse.body()!!
            } else {
                ensureCustomerAccountResponse(null)
            }
        } catch (e: Exception) {
            CrashlyticsLogger.recordException(e)
            // A NetworkNotAvailableException is reported with the error id NETWORK_NOT_AVAILABLE
            // and no description, so callers can tell it apart from the generic failure.
            return when (e) {
                is NetworkNotAvailableException -> {
                    CustomerAccountResponse().apply {
                        header = ResponseHeader(
                            arrayListOf(
                                ResponseErrorMessage(
                                    id = "NETWORK_NOT_AVAILABLE",
                                    description = null
                                )
                            )
                        )
                    }
                }
                else -> ensureCustomerAccountResponse(null)
            }
        }
    }

    /**
     * Fetches the user app code from the server.
     */
    fun fetchUserAppCode() {
        val customerUUID = userInfoManager.customerUUID
        customerUUID?.let {
            val request = GetUserAppCodeRequest(
                customerUuid = customerUUID,
                appId = userInfoManager.fingerprint
            )

            val query = GetUserAppCodeQuery(request)
            val userAppCodeResponseCall: Call<GetUserAppCodeResponse> =
                customerAccountService.getUserAppCode(query)
            try {
                val response: Response<GetUserAppCodeResponse> = userAppCodeResponseCall.execute()
                if (response.isSuccessful) {
                    response.body()?.let {
                        // An empty or null code keeps whatever code was stored before; failures
                        // are only logged.
                        if (!it.userAppCode.isNullOrEmpty()) {
                            userInfoManager.userAppCode = it.userAppCode
                        }
                    }
                }
            } catch (e: Exception) {
                CrashlyticsLogger.logError("GetUserAppCodeResponseError: ", e)
            }
        }
    }

    /**
     * Both the missing-UUID case and a failed call return the fallback error response, never null.
     */
    fun storeAddress(address: CustomerAddress): BaseHeaderResponse {
        return if (userInfoManager.customerUUID != null) {
            val call = customerAccountService.storeAddress(
                StoreAddressQuery(
                    StoreAddressRequest(
                        userInfoManager.customerUUID!!,
                        address
                    )
                )
            )
            ensureCustomerAccountResponse(extractResponseBody(call) as CustomerAccountResponse?)
        } else {
            ensureCustomerAccountResponse(null)
        }
    }

    /**
     * Returns null when no UUID is stored (without touching session times) and when the call
     * fails. On an HTTP success it records the prompt time and returns the body, which may itself
     * be null.
     */
    fun verifyPassword(password: String): CustomerAccountResponse? {
        userInfoManager.customerUUID?.let { customerUUID ->
            val request = VerifyPasswordRequest(
                customerUuid = customerUUID,
                password = password
            )

            val query = VerifyPasswordQuery(request)
            val verifyPasswordResponseCall: Call<CustomerAccountResponse> =
                customerAccountService.verifyPassword(query)
            try {
                val response: Response<CustomerAccountResponse> = verifyPasswordResponseCall.execute()
                if (response.isSuccessful) {
                    userInfoManager.setLastPasswordPromptTimestamp()
                    return response.body()
                }
            } catch (e: Exception) {
                CrashlyticsLogger.logError("verifyPWError: ", e)
            }

            // Reached only after an error status or an exception.
            scheduleSessionSync()
        }

        return null
    }

    /**
     * Resets to zero the password-grant time when the user is logged in, and otherwise the
     * client-credentials time.
     */
    private fun scheduleSessionSync() {
        if (userInfoManager.isLoggedIn) {
            SCApplication.getInstance().setLastPasswordGrantTime(0)
        } else {
            SCApplication.getInstance().setLastClientCredentialsTime(0)
        }
    }

    /**
     * Starts empty; the AtomicReference makes a value set on one thread visible to a reader on
     * another.
     */
    private val cachedCustomerDetailsRef = AtomicReference<GetCustomerDetailsResponse>()

    companion object
}
