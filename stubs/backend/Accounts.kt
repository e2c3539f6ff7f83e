/*
 * Stand-in for the backend's customer-account service (CustomerAccountService,
 * /retail/v2/customer-account/ and /retail/v3/customer-account/): registration, customer details,
 * password check, favourites, app code and account closure, on the accounts kept by State. Part of
 * the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.util.UUID
import kotlinx.serialization.json.JsonObject

class Accounts(private val backend: BackendStandIn) {

    private val state get() = backend.state

    private fun ok(vararg pairs: Pair<String, Any?>) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to emptyList<Any>()), *pairs))

    private fun failed(id: String, description: String) =
        BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to id, "description" to description)))))

    /** The signed-in customer, who must be the one the request names (when it names one). */
    private fun owner(request: BackendStandIn.Request, body: JsonObject?): State.Account {
        val account = state.customer(request)
        val named = body["customerUuid"].str
        if (named != null && named != account.customerUuid) throw BackendStandIn.HttpError(403, "forbidden", "customer mismatch")
        return account
    }

    private fun detailsJson(account: State.Account) = obj(
        "marketingOptIn" to account.marketingOptIn,
        "emailAddress" to account.email,
        "firstName" to account.firstName,
        "lastName" to account.lastName,
        "emailVerified" to account.verified,
        "mobileNumber" to account.details["mobileNumber"]?.get("value").str,
        "socialAccount" to account.firebaseToken?.let { obj("isSocialAccount" to true) }
    )

    fun register() {
        val v2 = "/retail/v2/customer-account/"
        backend.route("POST", v2 + "registration-json") { request ->
            val body = request.json.unwrap("RegistrationRequest")
            val details = body["customerDetails"]
            val email = details["emailAddress"].str?.trim()
            val password = details["password"].str
            when {
                email.isNullOrEmpty() || !email.contains('@') -> failed("INVALID_EMAIL", "Email address is not valid")
                password.isNullOrEmpty() || password.length < 8 -> failed("INVALID_PASSWORD", "Password is too short")
                body["termsAndConditionsConfirmed"].bool != true -> failed("TERMS_NOT_CONFIRMED", "Terms and conditions not confirmed")
                state.accountByEmail(email) != null -> failed("EMAIL_EXISTS", "An account with this email already exists")
                else -> {
                    val account = State.Account(
                        UUID.randomUUID().toString(), email, password, details["firstName"].str, details["lastName"].str,
                        details["marketingOptIn"].bool ?: false
                    )
                    state.accounts[account.customerUuid] = account
                    ok("customerUuid" to account.customerUuid)
                }
            }
        }
        backend.route("POST", v2 + "verifyPassword-json") { request ->
            val body = request.json.unwrap("VerifyPasswordRequest")
            val account = owner(request, body)
            if (account.password != null && account.password == body["password"].str) ok("customerUuid" to account.customerUuid)
            else failed("INVALID_PASSWORD", "Password does not match")
        }
        backend.route("POST", v2 + "getCustomerDetails-json") { request ->
            val account = owner(request, request.json.unwrap("GetCustomerDetailsRequest"))
            ok("customerDetails" to detailsJson(account))
        }
        backend.route("POST", v2 + "storeCustomerDetails-json") { request ->
            val body = request.json.unwrap("StoreCustomerDetailsRequest")
            val account = owner(request, body)
            fun update(key: String): String? = body[key].takeIf { it["update"].bool == true }?.get("value").str
            val newEmail = update("emailAddress")
            if (newEmail != null && newEmail != account.email && state.accountByEmail(newEmail) != null) {
                failed("EMAIL_EXISTS", "An account with this email already exists")
            } else {
                newEmail?.let { account.email = it }
                update("password")?.let { account.password = it }
                update("firstName")?.let { account.firstName = it }
                update("lastName")?.let { account.lastName = it }
                body["marketingOptIn"].takeIf { it["update"].bool == true }?.get("value").bool?.let { account.marketingOptIn = it }
                for (key in listOf("mobileNumber", "title", "studentId", "lengthOfCourse", "yearOfStudy", "university")) {
                    val value = body[key]
                    if (value["update"].bool == true && value is JsonObject) account.details[key] = value
                }
                ok("customerUuid" to account.customerUuid)
            }
        }
        backend.route("POST", v2 + "getCustomerFavourites-json") { request ->
            val account = owner(request, request.json.unwrap("GetCustomerFavouritesRequest", "GetFavouritesRequest"))
            ok("favourites" to obj("favourite" to account.favourites))
        }
        backend.route("POST", v2 + "storeCustomerFavourite-json") { request ->
            val body = request.json.unwrap("StoreCustomerFavouriteRequest")
            val account = owner(request, body)
            val tag = body["favouriteTag"].str ?: throw BackendStandIn.HttpError(400, "bad_request", "no favouriteTag")
            val data = body["favouriteData"].str.orEmpty()
            val existing = account.favourites.indexOfFirst { it["favouriteTag"].str == tag && it["favouriteData"].str == data }
            if (existing >= 0 && body["overwriteIfExists"].bool != true) {
                failed("FAVOURITE_EXISTS", "Favourite already stored")
            } else {
                val uuid = if (existing >= 0) account.favourites[existing]["favouriteUuid"].str!! else UUID.randomUUID().toString()
                val item = obj("favouriteUuid" to uuid, "favouriteTag" to tag, "favouriteData" to data, "sendAlerts" to false)
                if (existing >= 0) account.favourites[existing] = item else account.favourites.add(item)
                ok("uuid" to uuid)
            }
        }
        backend.route("POST", v2 + "deleteCustomerFavourite-json") { request ->
            val body = request.json.unwrap("DeleteCustomerFavouriteRequest")
            val account = owner(request, body)
            if (account.favourites.removeIf { it["favouriteUuid"].str == body["favouriteUuid"].str }) ok()
            else failed("FAVOURITE_NOT_FOUND", "No such favourite")
        }
        backend.route("POST", v2 + "setFavouriteAlert-json") { request ->
            val body = request.json.unwrap("SetFavouriteAlertRequest")
            val account = owner(request, body)
            val index = account.favourites.indexOfFirst { it["favouriteUuid"].str == body["favouriteUuid"].str }
            if (index < 0) failed("FAVOURITE_NOT_FOUND", "No such favourite")
            else {
                val alerts = body["sendAlerts"].bool ?: body["alert"].bool ?: !(account.favourites[index]["sendAlerts"].bool ?: false)
                account.favourites[index] = JsonObject(account.favourites[index] + ("sendAlerts" to toJson(alerts)))
                ok()
            }
        }
        backend.route("POST", v2 + "getUserAppCode-json") { request ->
            val account = owner(request, request.json.unwrap("GetUserAppCodeRequest"))
            BackendStandIn.Response.json(obj("userAppCode" to account.appCode, "errorInfoList" to emptyList<Any>()))
        }
        backend.route("POST", v2 + "closeCustomerAccount-json") { request ->
            val body = request.json.unwrap("CloseCustomerAccountRequest", "request")
            val account = owner(request, body)
            account.closed = true
            ok()
        }
    }
}
