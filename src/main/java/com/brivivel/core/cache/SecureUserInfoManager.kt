/*
 * Keeps a signed-in customer's session, profile, ticket-area, payment and device data in
 * CustomerAccountPrefs, and reads it back through typed properties. Most properties pass straight
 * through to the prefs, while the two tokens and two timestamps also keep an in-memory copy that
 * is reloaded whenever it looks unset. Passwords are stored AES-encrypted and Base64-encoded,
 * using a key taken from remote config with a stored fallback. Time checks compare the wall clock
 * with stored values: token expiry, when the password was last prompted, and a server time carried
 * forward by elapsed realtime. Device identity is derived once from ANDROID_ID, kept in a separate
 * SharedPreferences file, then hashed into the fingerprint sent in DeviceInfo.
 */
package com.brivivel.core.cache

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64

import androidx.annotation.Keep

import remoteconfig.FirebaseRemoteConfigRepository

import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.core.Constants
import com.brivivel.core.model.device.DeviceInfo
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.core.utils.AES256Cipher
import com.brivivel.core.utils.CrashlyticsLogger

import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import timber.log.Timber

/**
 * promptPasswordSessionTimeSeconds sets how long, in seconds, a password prompt stays valid in
 * shouldPromptPassword.
 */
class SecureUserInfoManager(
    private val context: Context,
    private val customerAccountPrefs: CustomerAccountPrefs,
    private val promptPasswordSessionTimeSeconds: Int,
    private val aes256Cipher: AES256Cipher,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
) {
    /**
     * Reloads from prefs only while the cached field is null, so once a token is read it is served
     * from memory until the setter replaces it; the setter writes through to prefs, including
     * null.
     */
    public var accessToken: String? = null
        get() {
            if (field == null) {
                field = customerAccountPrefs.accessToken().get()
            }
            return field
        }
        set(value) {
            field = value
            customerAccountPrefs.accessToken().put(field)
        }

    /**
     * Reloads from prefs on null or on an empty string, so an empty cached refresh token is read
     * again on each access.
     */
    public var refreshToken: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                field = customerAccountPrefs.refreshToken().get()
            }
            return field
        }
        set(value) {
            field = value
            customerAccountPrefs.refreshToken().put(field)
        }

    /**
     * A value of 0 counts as unset and makes each read go back to prefs, so storing 0 never sticks
     * in memory.
     */
    public var tokenQueryLocalTime: Long = 0
        get() {
            if (field == 0L) {
                field = customerAccountPrefs.tokenQueryLocalTime().get()
            }
            return field
        }
        set(value) {
            customerAccountPrefs.tokenQueryLocalTime().put(value)
            field = value
        }


    /**
     * Uses the same zero-means-unset reload as tokenQueryLocalTime, with 0 as the fallback when
     * nothing is stored.
     */
    public var verificationEmailSentTimestamp: Long = 0
        get() {
            if (field == 0L) {
                field = customerAccountPrefs.verificationEmailSentTimestamp().getOr(0)
            }
            return field
        }
        set(value) {
            customerAccountPrefs.verificationEmailSentTimestamp().put(value)
            field = value
        }

    public val appVersion: String
        get() = "1.1"

    /**
     * Reverses the password setter: Base64 DEFAULT decode, then AES decrypt with generatedKey; any
     * failure, such as a bad key or corrupt data, is logged and gives an empty string rather than
     * throwing.
     */
    private val decryptPassword: (encryptedPassword: String) -> String = { encryptedPassword ->
        try {
            aes256Cipher.decryptString(Base64.decode(encryptedPassword, Base64.DEFAULT), generatedKey)
        } catch (e: Exception) {
            Timber.e(e, "Error getPassword")
            ""
        }
    }

    public val auditEventListString: String
        get() = customerAccountPrefs.serializedAuditEventList().get()

    /**
     * An empty stored value is returned as null; several properties below follow this pattern.
     */
    public var basketUuid: String?
        get() = customerAccountPrefs.basketUuid().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.basketUuid().put(value)
        }

    public var clientSessionKeys: Set<String>
        get() = customerAccountPrefs.qrCodeClientSessionKey().get()
        set(value) {
            customerAccountPrefs.qrCodeClientSessionKey().put(value)
        }

    public var currentSocialLoginProvider: String
        get() = customerAccountPrefs.currentSocialLoginProvider().get()
        set(value) {
            customerAccountPrefs.currentSocialLoginProvider().put(value)
        }

    public var customerUUID: String?
        get() = customerAccountPrefs.customerUuid().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.customerUuid().put(value)
        }

    /**
     * Each read rewrites several prefs before building the result, so this getter has side effects
     * and touches the package and telephony services.
     */
    public val deviceInfo: DeviceInfo
        get() {
            val locale = context.resources.configuration.locale
            val deviceID = getNewDeviceUUid(context).toString()

            // The stored fingerprint is the hashed UUID from getNewDeviceUUid, not the raw ID that
            // the fingerprint property returns; it is rewritten only when missing or different.
            if (!customerAccountPrefs.fingerprint().exists() || customerAccountPrefs.fingerprint()
                    .get() != deviceID
            ) {
                customerAccountPrefs.fingerprint().put(deviceID)
            }
            Timber.tag("DEVICE_ID").i("old fingerPrint:${customerAccountPrefs.fingerprint().get()}")
            // Must run before DeviceInfo is built, because model, system version, app version and
            // carrier are read back from the prefs it has just written.
            updateCustomerAccountPrefs()
            return DeviceInfo(
                fingerprint = customerAccountPrefs.fingerprint().getOr("no_info"),
                model = customerAccountPrefs.model().getOr("no_info"),
                systemVersion = customerAccountPrefs.systemVersion().getOr("no_info"),
                appVersion = customerAccountPrefs.appVersion().getOr("no_info"),
                locale = locale.isO3Language,
                country = locale.country.takeUnless { it == null || it.isEmpty() } ?: "no_info",
                carrier = customerAccountPrefs.carrier().get().ifEmpty { null },
                userAppCode = userAppCode
            )
        }

    public val deviceTypeInfo: String
        get() = "Android${Build.VERSION.RELEASE}"

    private fun updateCustomerAccountPrefs() {
        // Falls back to the brand when the model string is empty.
        customerAccountPrefs.model().put(Build.MODEL.takeIf { !it.isNullOrEmpty() } ?: Build.BRAND)
        customerAccountPrefs.systemVersion().put(Build.VERSION.RELEASE)

        val packageManager = context.packageManager
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            customerAccountPrefs.appVersion().put(packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            // The stored app version is left unchanged
        }
        // networkOperatorName can be empty, for example with no SIM; deviceInfo then reports the
        // carrier as null.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        customerAccountPrefs.carrier().put(telephonyManager.networkOperatorName)
    }

    /**
     * Writes the value to lastUsedEmail too, so it outlives clearAll, which removes email but not
     * lastUsedEmail.
     */
    public var email: String?
        get() = customerAccountPrefs.email().get()
        set(value) {
            customerAccountPrefs.email().put(value)
            customerAccountPrefs.lastUsedEmail().put(value)
        }

    public val elapsedRealtimeTimestamp
        get() = customerAccountPrefs.elapsedRealtimeTimestamp().get()

    /**
     * Returns the cached raw device ID, unlike deviceInfo, whose fingerprint is the UUID hashed
     * from this ID.
     */
    public val fingerprint: String
        get() = getDeviceIDWithCache(context)

    public val firstUnsuccesfullAuditEventSentDateString: String
        get() = customerAccountPrefs.firstUnsuccesfullAuditEventSent().get()

    public var firstName: String?
        get() = customerAccountPrefs.firstName().get()
        set(value) {
            customerAccountPrefs.firstName().put(value)
        }

    /**
     * Worked out on every access; each password read or write calls it again.
     */
    public val generatedKey: ByteArray
        get() {
            var key = firebaseRemoteConfigRepository.appKey()

            // An empty remote-config key falls back to the copy stored from the last fetch that
            // had one; a non-empty key replaces that stored copy.
            if (key.isEmpty()) {
                key = customerAccountPrefs.appKey().get()
            } else {
                customerAccountPrefs.appKey().put(key)
            }

            // Decoded with NO_WRAP, whereas password ciphertexts use DEFAULT.
            return Base64.decode(key, Base64.NO_WRAP)
        }

    public val headerTimestamp: Long
        get() = System.currentTimeMillis()

    public var lastName: String?
        get() = customerAccountPrefs.lastName().get()
        set(value) {
            customerAccountPrefs.lastName().put(value)
        }

    /**
     * Gives 0 when no prompt has been recorded, so shouldPromptPassword returns true.
     */
    public val lastPasswordPrompTimestamp: Long
        get() = customerAccountPrefs.passwordPromptTimestamp().getOr(0)

    public val lastUsedEmail get() = customerAccountPrefs.lastUsedEmail().get()

    /**
     * Uses the same decryption as password, so a failure gives an empty string.
     */
    public val lastUsedPassword get() = decryptPassword(customerAccountPrefs.lastUsedPassword().get())

    public var merchantReference: String?
        get() = customerAccountPrefs.merchantReference().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.merchantReference().put(value)
        }

    /**
     * The getter never returns null, since decryptPassword turns failures into an empty string.
     */
    public var password: String?
        get() = decryptPassword(customerAccountPrefs.password().get())
        set(value) {
            val encryptedPassword = aes256Cipher.encryptString(value, generatedKey)
            // When encryption returns null, neither stored password changes; on success both
            // password and lastUsedPassword get the same ciphertext.
            if (encryptedPassword != null) {
                customerAccountPrefs.password().put(Base64.encodeToString(encryptedPassword, Base64.DEFAULT))
                customerAccountPrefs.lastUsedPassword().put(
                    Base64.encodeToString(
                        encryptedPassword, Base64.DEFAULT
                    )
                )
            }
        }

    /**
     * A stored location-based area code wins; only when it is empty or missing is
     * ticketChosenAreaCode used, which is itself "" when unset.
     */
    public val properAreaCode
        get() = customerAccountPrefs.ticketAreaCodeFromMyLocation().getOr("").ifEmpty {
            ticketChosenAreaCode
        }

    /**
     * Creates a new random value on every access.
     */
    public val randomString: String
        get() = UUID.randomUUID().toString().uppercase(Locale.getDefault())

    public var refCode: String
        get() = customerAccountPrefs.refCode().get()
        set(value) {
            customerAccountPrefs.refCode().put(value)
        }

    public val selectedPaymentMethodUUID: String
        get() = customerAccountPrefs.selectedPaymentMethod().get()

    public val serverTime: Long
        get() = customerAccountPrefs.serverTime().get()

    public var ticketAreaCode: String?
        get() = customerAccountPrefs.ticketAreaCode().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.ticketAreaCode().put(value)
        }


    public var ticketChosenAreaCityName: String?
        get() = customerAccountPrefs.ticketChosenAreaCityName().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.ticketChosenAreaCityName().put(value)
        }


    public var ticketAreaCityName: String?
        get() = customerAccountPrefs.ticketAreaCityName().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.ticketAreaCityName().put(value)
        }

    public var ticketAreaName: String?
        get() = customerAccountPrefs.ticketAreaName().get().ifEmpty { null }
        set(value) {
            customerAccountPrefs.ticketAreaName().put(value)
        }

    public var ticketChosenAreaCode: String
        get() = customerAccountPrefs.ticketChosenAreaCode().getOr("")
        set(value) {
            customerAccountPrefs.ticketChosenAreaCode().put(value)
        }

    public fun setTicketChosenAreaCodeFromMyLocation(value: String?) {
        customerAccountPrefs.ticketChosenAreaCodeFromMyLocation().put(value)
    }

    public val tokenExpiresIn: Long
        get() = customerAccountPrefs.tokenExpiresIn().get()

    public var userAppCode: String?
        get() = customerAccountPrefs.userAppCode().get()
        set(value) {
            customerAccountPrefs.userAppCode().put(value)
        }

    public var isCorporateEnabled: Boolean
        get() = customerAccountPrefs.isCorporateEnabled().getOr(false)
        set(value) {
            customerAccountPrefs.isCorporateEnabled().put(value)
        }

    public var isGooglePayActivated: Boolean
        get() = customerAccountPrefs.androidPayActivated().get()
        set(value) {
            customerAccountPrefs.androidPayActivated().put(value)
        }

    private val nonFatalServerTimeExceptionName = "ServerTimeOutOfSync"
    private val nonFatalServerTimeMessage = "server_time_out_of_sync"

    /**
     * Estimates the true time as the saved server time plus the elapsed realtime that has passed
     * since it was saved. Example: server time 1,000,000 saved at elapsed 500,000, now elapsed
     * 560,000, gives an adjusted time of 1,060,000; a wall clock of 1,070,000 gives a delta of
     * 10,000 ms, which is checked against DEVICE_TIME_TOLERANCE_MILLIS.
     */
    public fun isDeviceTimeCorrect(): Boolean {
        val currentTimeToCompare = System.currentTimeMillis()

        val currentTime = SystemClock.elapsedRealtime()
        val savedServerTime = serverTime
        val savedTimeReference =
            customerAccountPrefs.elapsedRealtimeTimestamp().get()
        val elapsedTimeFromSavedReference = currentTime - savedTimeReference
        // Treats the clock as correct when no server time is saved, or when elapsed realtime has
        // gone below the saved reference, since elapsed realtime restarts from zero after a
        // reboot.
        if (savedServerTime <= 0L || elapsedTimeFromSavedReference < 0L) {
            return true
        }
        val adjustedServerTimeUTC = savedServerTime + elapsedTimeFromSavedReference

        val delta = abs(currentTimeToCompare - adjustedServerTimeUTC)
        val isCorrect = delta <= Constants.DEVICE_TIME_TOLERANCE_MILLIS
        val timeZone = TimeZone.getDefault()
        val timezoneOffsetHours = timeZone.rawOffset / (1000 * 60 * 60)
        // Only an out-of-tolerance result builds the diagnostic keys and the log; the timezone
        // values are computed on every call.
        if (!isCorrect) {
            val deltaMinutes = delta / (1000 * 60)

            val valueList: MutableList<kotlin.Pair<String, String>> = mutableListOf()
            valueList.add(kotlin.Pair("sync_current_time", currentTimeToCompare.toString()))
            valueList.add(kotlin.Pair("sync_device_timezone", timeZone.displayName.toString()))
            valueList.add(kotlin.Pair("sync_device_timezone_offset", timezoneOffsetHours.toString()))
            valueList.add(kotlin.Pair("sync_saved_server_time", "${savedServerTime.toString()}"))
            valueList.add(
                kotlin.Pair(
                    "sync_saved_elapsed_realtime",
                    "${savedTimeReference.toString()}"
                )
            )
            valueList.add(
                kotlin.Pair(
                    "sync_current_elapsed_realtime",
                    "${currentTime.toString()}"
                )
            )
            valueList.add(
                kotlin.Pair(
                    "sync_adjusted_server_time",
                    "${adjustedServerTimeUTC.toString()}"
                )
            )
            valueList.add(kotlin.Pair("sync_delta_minutes", "${deltaMinutes.toString()}"))

            // Also log to terminal
            Timber.i(
                """
                 Current Time: ${Date(currentTimeToCompare).toLocaleString()}
                 Current elapsed time: ${currentTime / (60 * 1000)}
                 Saved server time: ${Date(savedServerTime).toLocaleString()}
                 Saved elapsed time: ${savedTimeReference / (60 * 1000)}
                 delta elapsed time: ${elapsedTimeFromSavedReference / (60 * 1000)}
                 adjusted server time: ${Date(adjustedServerTimeUTC).toLocaleString()}
                 total time delta: $deltaMinutes
                 
                 """.trimIndent()
            )

            // Reports the mismatch to Crashlytics as a non-fatal error with the collected values
            // as custom keys; the method still returns false normally.
            CrashlyticsLogger.logNonFatalError(
                exceptionName = nonFatalServerTimeExceptionName,
                message = nonFatalServerTimeMessage,
                customKeys = valueList
            )
        }
        return isCorrect
    }

    /**
     * Depends only on customerUUID; tokens are not checked.
     */
    public val isLoggedIn: Boolean
        get() = customerUUID.isNullOrEmpty().not()


    /**
     * True until VERIFY_EMAIL_HIDE_DURATION_MILLIS after the last send; with no send stored the
     * timestamp is 0, so this is false for any current time past that duration.
     */
    public val isVerifyEmailToHide: Boolean
        get() = System.currentTimeMillis() < (verificationEmailSentTimestamp + Constants.VERIFY_EMAIL_HIDE_DURATION_MILLIS)


    /**
     * Compares the wall clock in milliseconds directly with tokenExpiresIn, with a five-minute
     * margin: if tokenExpiresIn is 1,000,000, renewal is required once the clock passes 700,000.
     * After clearTokens stores 0, this is true for any positive time.
     */
    fun accessTokenRenewRequired(): Boolean {
        return headerTimestamp > tokenExpiresIn - TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Removes profile, password and session data, but not the tokens, lastUsedEmail,
     * lastUsedPassword or ticket-area values; call clearTokens and clearBiometricAndLastUsedData
     * for those.
     */
    public fun clearAll() {
        with(customerAccountPrefs) {
            androidPayActivated().remove()
            firstName().remove()
            lastName().remove()
            email().remove()
            password().remove()
            verificationEmailSentTimestamp().remove()
            passwordPromptTimestamp().remove()
            basketUuid().remove()
            customerUuid().remove()
            isCorporateEnabled().remove()
            refCode().remove()
            qrCodeClientSessionKey().remove()
            userAppCode().remove()
        }
    }

    public fun clearBiometricAndLastUsedData() {
        with(customerAccountPrefs) {
            lastUsedEmail().remove()
            lastUsedPassword().remove()
            fingerprintScannerEnabled().remove()
        }
    }

    /**
     * Going through the setters clears both the cached fields and prefs; expiry and issued-at are
     * reset to 0 through the string parsers.
     */
    public fun clearTokens() {
        accessToken = null
        setTokenExpiresIn("0")
        refreshToken = null
        setTokenIssuedAt("0")
    }

    public fun saveAuditEventListString(listOfAuditEvents: String?) {
        customerAccountPrefs.serializedAuditEventList().put(listOfAuditEvents)
    }

    public fun saveLastUnsuccesfullAuditEventSentDateString(dateString: String?) {
        customerAccountPrefs.firstUnsuccesfullAuditEventSent().put(dateString)
    }

    public fun saveSelectedPaymentMethod(selectedPaymentMethodUUID: String?) {
        customerAccountPrefs.selectedPaymentMethod().put(selectedPaymentMethodUUID)
    }

    /**
     * Parses as decimal milliseconds with no unit conversion; "3600" is stored as 3600, and text
     * that does not parse leaves the previous value in place.
     */
    public fun setTokenExpiresIn(expiresInString: String) {
        try {
            val tokenExpiresIn = expiresInString.toLong()
            customerAccountPrefs.tokenExpiresIn().put(tokenExpiresIn)
        } catch (e: NumberFormatException) {
            // Values that are not numbers are ignored
        }
    }

    public fun setTokenIssuedAt(issuedAt: String) {
        try {
            val tokenIssuedAt = issuedAt.toLong()
            customerAccountPrefs.tokenIssuedAt().put(tokenIssuedAt)
        } catch (e: NumberFormatException) {
            // Values that are not numbers are ignored
        }
    }

    public fun setTicketAreaCodeFromMyLocation(value: String?) {
        customerAccountPrefs.ticketAreaCodeFromMyLocation().put(value)
    }

    /**
     * Starts a new prompt session at the current wall-clock time.
     */
    public fun setLastPasswordPromptTimestamp() {
        customerAccountPrefs.passwordPromptTimestamp().put(System.currentTimeMillis())
    }

    /**
     * Example: a session of 300 seconds gives 300,000 ms; with a last prompt at 1,000,000 this
     * returns true only once the clock passes 1,300,000.
     */
    public fun shouldPromptPassword(): Boolean {
        val localTime = System.currentTimeMillis()
        val prevSavedTime = lastPasswordPrompTimestamp
        val elapsedTime = TimeUnit.SECONDS.toMillis(
            promptPasswordSessionTimeSeconds.toLong()
        )
        return localTime > prevSavedTime + elapsedTime
    }

    companion object {
        /**
         * A SharedPreferences file of its own, separate from CustomerAccountPrefs; clearAll does
         * not touch it.
         */
        private const val DEVICE_PREFS_NAME = "DEVICE_PREFS"
        private const val UNIQUE_DEVICE_ID = "unique_device_id"

        @Keep
        public fun getDeviceIDWithCache(context: Context): String {
            val savedDeviceId = getSavedDeviceID(context)
            if (!TextUtils.isEmpty(savedDeviceId)) {
                return savedDeviceId
            }
            // A null ANDROID_ID becomes an empty string, so every such device gets the same
            // derived UUID.
            val androidId: String? = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // nameUUIDFromBytes builds a name-based (MD5, version 3) UUID, so the same ANDROID_ID
            // always gives the same ID string.
            val uuid =
                UUID.nameUUIDFromBytes((androidId ?: "").toByteArray(Charsets.UTF_8))
            val deviceId = uuid.toString()
            // apply writes in the background, but the in-memory preferences show the new value at
            // once, so the next getSavedDeviceID call finds it.
            saveDeviceID(deviceId, context)
            return deviceId
        }

        /**
         * Returns the same UUID for the same cached device ID; deviceInfo stores it as the
         * fingerprint.
         */
        public fun getNewDeviceUUid(context: Context): UUID {
            val deviceId = getDeviceIDWithCache(context)
            val id = deviceId.hashCode()
            val mostSigBits = id.toLong()
            // Packs the same 32-bit hash into both halves: leastSigBits holds the hash in its upper
            // 32 bits and the bitwise complement in its lower bits, so the UUID depends only on
            // deviceId.hashCode(). Because id.inv().toLong() is sign-extended, a non-negative hash
            // fills the upper half with ones after the or; for example id = 1 gives
            // leastSigBits = -2 (all ones except the lowest bit).
            val leastSigBits: Long = id.toLong() shl 32 or id.inv().toLong()
            return UUID(mostSigBits, leastSigBits)
        }

        /**
         * Gives an empty string when nothing is saved, which getDeviceIDWithCache reads as no ID.
         */
        public fun getSavedDeviceID(context: Context): String {
            val deviceIDPreference =
                context.getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE)
            return deviceIDPreference.getString(UNIQUE_DEVICE_ID, "")!!
        }

        /**
         * Overwrites any saved ID; getDeviceIDWithCache uses it to persist the derived ID.
         */
        public fun saveDeviceID(deviceID: String?, context: Context) {
            val deviceIDPreference =
                context.getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE)
            deviceIDPreference.edit()
                .putString(UNIQUE_DEVICE_ID, deviceID)
                .apply()
        }
    }
}
