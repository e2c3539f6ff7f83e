/*
 * Stand-in for the backend's customer-account service (CustomerAccountService,
 * /retail/v2/customer-account/ and /retail/v3/customer-account/): registration, customer details,
 * password check, the social customer check, addresses, favourites, corporate scheme enrolment, app code, account closure,
 * forgotten-password and verification emails (kept in the outbox `emails`) and purchase history, on the
 * accounts kept by State; and the universities list of the ticket service (/retail/v2/ticket/,
 * data.json "universities") that student details pick from. Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import java.util.Random
import java.util.UUID
import kotlinx.serialization.json.JsonObject

class Accounts(private val backend: BackendStandIn) {

    private val state get() = backend.state

    /** An email the service sent: its kind ("passwordReset", "verification"), and the one-time token of its link. */
    class Email(val to: String, val kind: String, val token: String)

    /** Emails sent, in order. */
    val emails = ArrayList<Email>()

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
        "socialAccount" to account.firebaseToken?.let { obj("isSocialAccount" to true) },
        "student" to account.details["customerIsStudent"]?.get("value").bool?.takeIf { it }?.let {
            obj(*studentKeys.map { it to account.details[it]?.get("value").str }.toTypedArray())
        }
    )

    private val studentKeys = listOf("studentId", "studentFirstName", "studentLastName", "lengthOfCourse", "yearOfStudy", "university")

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
        // A Firebase id token names its user (data.json "firebaseUsers", whose uid the Firebase Auth stand-in gives as the
        // token): a social customer signs in with it; a password account may already hold the user's email.
        backend.route("POST", v2 + "checkSocialCustomerExists-json") { request ->
            val token = request.json.unwrap("CheckSocialCustomerExistsRequest")["firebaseToken"].str
            val email = state.firebaseUserEmail(token)
            ok(
                "customerExists" to (state.accountByFirebaseToken(token) != null),
                "emailAddressInUse" to (state.accountByEmail(email)?.password != null)
            )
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
            // ValueUpdate's "update" defaults to true, and the app encodes no defaults.
            fun update(key: String): String? = body[key].takeIf { it is JsonObject && it["update"].bool != false }?.get("value").str
            val newEmail = update("emailAddress")
            if (newEmail != null && newEmail != account.email && state.accountByEmail(newEmail) != null) {
                failed("EMAIL_EXISTS", "An account with this email already exists")
            } else {
                newEmail?.let { account.email = it }
                update("password")?.let { account.password = it }
                update("firstName")?.let { account.firstName = it }
                update("lastName")?.let { account.lastName = it }
                body["marketingOptIn"].takeIf { it is JsonObject && it["update"].bool != false }?.get("value").bool?.let { account.marketingOptIn = it }
                for (key in listOf("mobileNumber", "title", "customerIsStudent") + studentKeys) {
                    val value = body[key]
                    if (value is JsonObject && value["update"].bool != false) account.details[key] = value
                }
                ok("customerUuid" to account.customerUuid)
            }
        }
        backend.route("POST", v2 + "getAddresses-json") { request ->
            val account = owner(request, request.json.unwrap("GetAddressesRequest"))
            ok("customerAddresses" to obj("customerAddress" to account.addresses))
        }
        backend.route("POST", v2 + "storeAddress-json") { request ->
            val body = request.json.unwrap("StoreAddressRequest")
            val account = owner(request, body)
            val address = body["address"] as? JsonObject ?: throw BackendStandIn.HttpError(400, "bad_request", "no address")
            val index = account.addresses.indexOfFirst { it["addressUuid"].str != null && it["addressUuid"].str == address["addressUuid"].str }
            val uuid = if (index >= 0) address["addressUuid"].str!! else UUID.randomUUID().toString()
            val stored = JsonObject(address + ("addressUuid" to toJson(uuid)))
            if (index >= 0) account.addresses[index] = stored else account.addresses.add(stored)
            ok("customerUuid" to account.customerUuid)
        }
        backend.route("POST", v2 + "deleteAddress-json") { request ->
            val body = request.json.unwrap("DeleteAddressRequest")
            val account = owner(request, body)
            if (account.addresses.removeIf { it["addressUuid"].str == body["addressUuid"].str }) ok("customerUuid" to account.customerUuid)
            else failed("ADDRESS_NOT_FOUND", "No such address")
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
            // Home and work are one each on an account: a stored one is the one that exists, whatever its data.
            val single = tag == "home" || tag == "work"
            val existing = account.favourites.indexOfFirst { it["favouriteTag"].str == tag && (single || it["favouriteData"].str == data) }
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
        backend.route("POST", v2 + "getCustomerCorporateStatus-json") { request ->
            val account = owner(request, request.json.unwrap("GetCustomerCorporateStatusRequest"))
            val company = account.corporate?.get("companyName").str
            ok(
                "status" to if (company != null) "CORPORATE" else "NOT_CORPORATE",
                "messages" to obj("message" to listOfNotNull(company?.let { obj("messageType" to "ASSOCIATION", "messageText" to it) }))
            )
        }
        // Joining a scheme: the scheme id first (a code is sent to the customer's email, kept here
        // as the pending association, details["corporatePending"]), then the code with the mfaUuid the first answer gave.
        backend.route("POST", "/retail/v3/customer-account/storeCustomerCorporateTravelAssociation-query") { request ->
            val body = request.json.unwrap("StoreCustomerCorporateTravelAssociationV3Request")
            val account = owner(request, body)
            val scheme = backend.data["corporateSchemes"].list.firstOrNull { it["schemeId"].str == body["schemeId"].str }
            val pending = account.details["corporatePending"]
            val code = body["verificationCode"].str
            fun refused(id: String, text: String) =
                BackendStandIn.Response.json(obj("header" to obj("Error" to listOf(obj("id" to id, "description" to text))), "result" to false))
            when {
                scheme == null -> refused("CAB24", "Scheme ID is not valid")
                code == null -> {
                    val mfaUuid = UUID.randomUUID().toString()
                    val sent = (100000 + Random().nextInt(900000)).toString()
                    account.details["corporatePending"] = obj("schemeId" to scheme["schemeId"].str, "companyName" to scheme["companyName"].str,
                        "mfaUuid" to mfaUuid, "code" to sent)
                    ok("result" to true, "msg1" to scheme["companyName"].str, "msg2" to mfaUuid)
                }
                pending == null || pending["mfaUuid"].str != body["mfaUuid"].str || pending["code"].str != code ->
                    refused("CAB54", "Verification code is not valid")
                else -> {
                    account.details.remove("corporatePending")
                    account.corporate = pending
                    ok("result" to true, "msg1" to pending["companyName"].str)
                }
            }
        }
        backend.route("POST", v2 + "finishCustomerCorporateTravelAssociation-query") { request ->
            val account = owner(request, request.json.unwrap("FinishCustomerCorporateTravelAssociationV3Request"))
            account.corporate = null
            ok()
        }
        backend.route("POST", v2 + "getUserAppCode-json") { request ->
            val account = owner(request, request.json.unwrap("GetUserAppCodeRequest"))
            BackendStandIn.Response.json(obj("userAppCode" to account.appCode, "errorInfoList" to emptyList<Any>()))
        }
        backend.route("POST", v2 + "sendForgottenPasswordEmail-json") { request ->
            val email = request.json.unwrap("SendForgottenPasswordEmailRequest")["email"].str?.trim()
            val account = state.accountByEmail(email)
            when {
                email.isNullOrEmpty() || !email.contains('@') -> failed("INVALID_EMAIL", "Email address is not valid")
                account == null || account.password == null -> failed("CAB41", "No account with a password for this email address")
                else -> {
                    emails.add(Email(account.email, "passwordReset", UUID.randomUUID().toString()))
                    ok()
                }
            }
        }
        backend.route("POST", v2 + "resendVerificationEmail-json") { request ->
            val account = owner(request, request.json.unwrap("ResendVerificationEmailRequest"))
            if (account.verified) failed("ALREADY_VERIFIED", "Email address is already verified")
            else {
                emails.add(Email(account.email, "verification", UUID.randomUUID().toString()))
                ok("customerUuid" to account.customerUuid)
            }
        }
        // Counts and revenue of the customer's paid orders (Baskets.orders) by age: up to 3, 6 and 9 months, and older.
        backend.route("POST", v2 + "getPurchaseHistory-json") { request ->
            val account = owner(request, request.json.unwrap("GetPurchaseHistoryRequest"))
            val now = backend.clock.millis()
            val month = 30L * 24 * 3600 * 1000
            val orders = backend.baskets.orders.values.filter { it.customerUuid == account.customerUuid }
            val byBucket = orders.groupBy {
                val months = (now - it.paidAt) / month
                if (months < 3) "3m" else if (months < 6) "6m" else if (months < 9) "9m" else "12mPlus"
            }
            val history = listOf("3m", "6m", "9m", "12mPlus").flatMap { key ->
                val list = byBucket[key].orEmpty()
                listOf("transactions$key" to list.size, "revenue$key" to list.sumOf { it.total })
            }
            ok("purchaseHistory" to obj("userUuid" to account.customerUuid, "status" to "ACTIVE", *history.toTypedArray()))
        }
        backend.route("POST", "/retail/v2/ticket/getUniversities-query") { _ ->
            ok("universities" to obj("university" to backend.data["universities"].list))
        }
        backend.route("POST", v2 + "closeCustomerAccount-json") { request ->
            val body = request.json.unwrap("CloseCustomerAccountRequest", "request")
            val account = owner(request, body)
            account.closed = true
            ok()
        }
    }
}
