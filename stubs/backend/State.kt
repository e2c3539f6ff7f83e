/*
 * Stand-in for the backend's accounts and token service (AuthenticationService paths under
 * /authentication/): accounts, access and refresh tokens, kept in memory. Part of the backend
 * stand-in, see BackendStandIn.
 */
package stubs.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject

class State(private val backend: BackendStandIn) {

    class Account(
        val customerUuid: String,
        var email: String,
        var password: String?,
        var firstName: String?,
        var lastName: String?,
        var marketingOptIn: Boolean = false,
        var firebaseToken: String? = null
    ) {
        var verified = true
        var closed = false
        val details = LinkedHashMap<String, JsonObject>()
        val addresses = ArrayList<JsonObject>()
        val favourites = ArrayList<JsonObject>()
        val cards = ArrayList<JsonObject>()
        var corporate: JsonObject? = null
        val appCode: String = customerUuid.takeLast(6).uppercase()
    }

    class Token(val value: String, val customerUuid: String?, val clientId: String, var expiresAt: Long)

    val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Token>()

    /** Lifetime of new access tokens, in seconds. */
    @Volatile
    var accessTokenLifetime: Long = 3600

    init {
        backend.data["accounts"].list.forEach {
            val account = Account(
                it["customerUuid"].str ?: UUID.randomUUID().toString(),
                it["email"].str!!, it["password"].str, it["firstName"].str, it["lastName"].str,
                firebaseToken = it["firebaseToken"].str
            )
            accounts[account.customerUuid] = account
        }
    }

    fun accountByEmail(email: String?): Account? =
        accounts.values.firstOrNull { !it.closed && it.email.equals(email?.trim(), ignoreCase = true) }

    /** The email of the Firebase user this id token names (data.json "firebaseUsers", whose uid is the stand-in's id token). */
    fun firebaseUserEmail(token: String?): String? =
        backend.data["firebaseUsers"].list.firstOrNull { it["uid"].str == token }?.get("email").str

    /** The open social account that signs in with this Firebase id token. */
    fun accountByFirebaseToken(token: String?): Account? =
        accounts.values.firstOrNull { !it.closed && token != null && it.firebaseToken == token }

    /** Makes every access token issued so far expired, so the next service call answers 401. */
    fun expireAccessTokens() {
        accessTokens.values.forEach { it.expiresAt = 0 }
    }

    /** Revokes the customer's session: every access and refresh token issued to them; gives how many. */
    fun revokeTokens(customerUuid: String?): Int {
        var cleared = 0
        listOf(accessTokens, refreshTokens).forEach { tokens ->
            tokens.values.filter { it.customerUuid != null && it.customerUuid == customerUuid }.forEach {
                tokens.remove(it.value)
                cleared++
            }
        }
        return cleared
    }

    private fun now() = backend.clock.millis()

    private fun issue(customerUuid: String?, clientId: String): JsonObject {
        val access = Token(UUID.randomUUID().toString(), customerUuid, clientId, now() + accessTokenLifetime * 1000)
        val refresh = Token(UUID.randomUUID().toString(), customerUuid, clientId, Long.MAX_VALUE)
        accessTokens[access.value] = access
        refreshTokens[refresh.value] = refresh
        return obj(
            "access_token" to access.value,
            "token_type" to "Bearer",
            // The app reads expires_in as the expiry time in epoch milliseconds, as issued_at.
            "expires_in" to (now() + accessTokenLifetime * 1000).toString(),
            "refresh_token" to refresh.value,
            "issued_at" to now().toString(),
            "customerUuid" to customerUuid
        )
    }

    /**
     * The token of a service call: the interceptor sends it under an encoded header name as
     * "<scheme> <token>", so every header value is looked at. An expired or unknown token that
     * looks like one of ours answers 401; no token at all is an anonymous call.
     */
    fun token(request: BackendStandIn.Request): Token? {
        var stale = false
        for (value in request.headerValues()) {
            val candidate = value.trim().substringAfterLast(' ')
            val token = accessTokens[candidate]
            if (token != null) {
                if (token.expiresAt > now()) return token
                stale = true
            }
        }
        if (stale) throw BackendStandIn.HttpError(401, "invalid_token", "access token expired")
        return null
    }

    /** The signed-in customer of a call; calls that need one answer 401 without it. */
    fun customer(request: BackendStandIn.Request): Account {
        val uuid = token(request)?.customerUuid
            ?: throw BackendStandIn.HttpError(401, "invalid_token", "no signed-in customer")
        return accounts[uuid]?.takeIf { !it.closed }
            ?: throw BackendStandIn.HttpError(401, "invalid_token", "account closed")
    }

    fun register() {
        val base = "/authentication/"
        backend.route("POST", base + "passwordGrant") { request ->
            val form = request.form
            val account = accountByEmail(form["username"])
            if (form["grant_type"] != "password") grantError("unsupported_grant_type")
            else if (account == null || account.password != form["password"]) grantError("CAB4", "Email or password are incorrect")
            else if (!account.verified) grantError("unverified_account", "Account not verified")
            else granted(issue(account.customerUuid, form["client_id"].orEmpty()))
        }
        backend.route("POST", base + "refreshToken") { request ->
            val form = request.form
            val old = refreshTokens.remove(form["refresh_token"].orEmpty())
            if (form["grant_type"] != "refresh_token") grantError("unsupported_grant_type")
            // A refresh token no longer accepted answers 401, the code on which the app's interceptor re-logs in or logs out.
            else if (old == null) grantError("invalid_grant", "Unknown refresh token", 401)
            else if (old.customerUuid != null && accounts[old.customerUuid]?.closed != false) grantError("invalid_grant", "Account closed", 401)
            else granted(issue(old.customerUuid, form["client_id"] ?: old.clientId))
        }
        backend.route("POST", base + "clientCredentialsGrant") { request ->
            val form = request.form
            if (form["grant_type"] != "client_credentials") grantError("unsupported_grant_type")
            else granted(issue(null, form["client_id"].orEmpty()))
        }
        backend.route("POST", base + "serverTime") { _ ->
            // The app reads the HTTP Date header; the body gives the same time in milliseconds.
            BackendStandIn.Response.json(obj("serverTime" to now()))
        }
        backend.route("POST", base + "clearTokens") { request ->
            val cleared = revokeTokens(request.header("X-SC-CustomerUUID"))
            BackendStandIn.Response(200, if (cleared > 0) "OK" else "none", "text/plain; charset=utf-8")
        }
        backend.route("POST", base + "socialCustomerGrant") { request ->
            val form = request.form
            val firebaseToken = form["firebase_token"]
            if (firebaseToken.isNullOrBlank()) grantError("invalid_grant", "Missing social token")
            else {
                val account = accountByFirebaseToken(firebaseToken)
                    ?: Account(
                        UUID.randomUUID().toString(),
                        firebaseUserEmail(firebaseToken) ?: "social-${firebaseToken.hashCode().toUInt()}@social.test",
                        null, form["first_name"], form["last_name"], form["marketing_opt_in"] == "true", firebaseToken
                    ).also { accounts[it.customerUuid] = it }
                granted(issue(account.customerUuid, form["client_id"].orEmpty()))
            }
        }
    }

    /** A grant's tokens; the app reads the customer's UUID from the X-SC-CustomerUUID response header. */
    private fun granted(tokens: JsonObject) = BackendStandIn.Response(
        200, tokens.toString(), headers = tokens["customerUuid"].str?.let { mapOf("X-SC-CustomerUUID" to it) } ?: emptyMap()
    )

    private fun grantError(code: String, message: String = code, status: Int = 400) =
        BackendStandIn.Response.json(obj("error" to code, "error_description" to message), status)
}
