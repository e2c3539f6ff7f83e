/*
 * Turns a list of key/value settings parts into a lookup map and offers typed getters over it,
 * each with its own fallback. The init block reads the first part: if it reports failure, its
 * error results become the header; if no parts exist, errorText becomes the header; otherwise
 * every part is copied into valueMap. The getters only read valueMap, so they give their defaults
 * or null when the response was an error. Several values hold "|"-separated lists that the getters
 * split.
 */
package com.brivivel.core.model.secureapi

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.brivivel.core.utils.CrashlyticsLogger
import timber.log.Timber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

@Serializable
class DynamicSettingsResponse (
    private val errorText: String? = null,
    private val response: Array<DynamicSettingsResponsePart>? = null
) : BaseHeaderResponse(), java.io.Serializable {

    /**
     * Must stay declared above the init block, since initializers run in order and createValueMap
     * writes into this map during init.
     */
    var valueMap: HashMap<String?, String?> = hashMapOf()

    // The first part decides whether the response carries settings or error details.
    init {
        // firstOrNull() yields null on an empty array, so an empty "response" falls to the
        // errorText branch.
        val firstResponse = response?.firstOrNull()
        // Checking response as well lets it be smart-cast to non-null for createValueMap.
        if (response != null && firstResponse != null) {
            if (!firstResponse.success()) {
                header = (
                    ResponseHeader(
                        response[0].header?.errorResults
                    )
                )
            } else {
                createValueMap(response)
            }
        } else {
            // Covers both a missing and an empty array; errorText may itself be null.
            header = (
                ResponseHeader(arrayListOf(ResponseErrorMessage(null, errorText)))
            )
        }
    }

    protected fun getAllowedVersionAndroid(): String? {
        return valueMap["AllowedVersionAndroid"]
    }

    /**
     * Returns true when no allowed list is configured or the package lookup fails, so the check
     * only blocks when a list exists and does not match.
     */
    fun isCurrentVersionAllowed(context: Context): Boolean {
        val allowedVersions = getAllowedVersionAndroid()

        val packageManager = context.packageManager
        try {
            var version = packageManager.getPackageInfo(context.packageName, 0).versionName
            if (version == null) {
                version = ""
            }
            if (allowedVersions != null) {
                return isExactVersionAllowed(version, allowedVersions)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            CrashlyticsLogger.e(e)
        }

        return true
    }

    /**
     * Exact string match of the numeric prefix. For example, "3.12.1-beta" is cut to "3.12.1",
     * which matches "3.12|3.12.1|" but not "3.12|".
     */
    fun isExactVersionAllowed(version: String?, allowed: String): Boolean {
        val logger = Timber
        logger.d("isVersionAllowed current:$version allowed:$allowed")

        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(allowed)) {
            logger.w("Error checking current version, current or allowed empty")
            return false
        }
        var versionName = ""
        // Only the leading major.minor with an optional patch is kept, and suffixes are ignored.
        val versionPattern = Pattern.compile("^\\d+\\.\\d+(\\.\\d+)?")
        val matcher = versionPattern.matcher(version.toString())
        if (matcher.find()) {
            versionName = matcher.group()
        } else {
            logger.w("Incorrect version name: %s", version)
            return false
        }

        // dropLastWhile removes the empty trailing items left by a trailing "|".
        val allowedVersionsArray = allowed.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return Arrays.asList(*allowedVersionsArray).contains(versionName)
    }

    fun getForbiddenVersionCodes(): List<String> {
        val forbiddenVersions = ArrayList<String>()
        val forbiddenValue = valueMap["forbiddenVersionsAndroid"]
        if (forbiddenValue != null) {
            // An empty string would split into one empty item, so it is returned as an empty list
            // instead.
            if (forbiddenValue.isEmpty()) {
                return forbiddenVersions
            }
            // Trailing empty items are not dropped here, so "a|b|" yields "a", "b" and "".
            val forbiddenArray = forbiddenValue.split("\\|".toRegex()).toTypedArray()
            forbiddenVersions.addAll(Arrays.asList(*forbiddenArray))
        }
        return forbiddenVersions
    }

    fun getPollTimer(): Long {
        val pollTimerSettings = valueMap["EnableAVL|PollTimer"]

        // Holds seconds: it is converted below, so the default is 60
        // seconds.
        var pollTimer: Long = 60
        if (!TextUtils.isEmpty(pollTimerSettings)) {
            pollTimer = try {
                pollTimerSettings!!.toLong()
            } catch (e: NumberFormatException) {
                Timber.e(e, "getPollTimer: NumberFormatException")
                60
            } catch (e: NullPointerException) {
                Timber.e(e, "getPollTimer: NullPointerException")
                60
            }
        }
        // For example, "90" becomes 90000 ms, while a blank or unparsable value becomes 60000 ms.
        return TimeUnit.SECONDS.toMillis(pollTimer)
    }

    fun isPollTimerEnabled(): Boolean {
        val settings = valueMap["EnableAVL|PollEnabled"]
        // Case-sensitive: "Yes" enables it, but "yes" and "N" do not.
        return !TextUtils.isEmpty(settings) &&
                settings!!.startsWith("Y")
    }

    /**
     * A missing, empty or non-numeric value gives 5.
     */
    fun getMaxStudentCourseLength(): Int {
        try {
            val studentCourseLength = valueMap["maxStudentCourseLength"]
            return if (studentCourseLength.isNullOrEmpty())
                MAX_STUDENT_COURSE_LENGTH
            else
                studentCourseLength.toInt()
        } catch (e: NumberFormatException) {
            return MAX_STUDENT_COURSE_LENGTH
        }
    }

    fun getTicketOpco(): Array<String>? {
        val getTicketOpcoString = valueMap["TicketOPCO"]
        // Null when the key is absent, which isOpcoCodeAvailable treats as no match.
        return if (getTicketOpcoString != null) getTicketOpcoString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() else null
    }

    fun isOpcoCodeAvailable(opcoCode: String?): Boolean {
        if (opcoCode.isNullOrEmpty() || getTicketOpco() == null) {
            return false
        }

        // Whole-element match on the split list, so "AB" does not match a list holding "A" and
        // "B".
        val contains = getTicketOpco()?.contains(opcoCode)

        return if (contains != null) contains else false
    }

    /**
     * A missing key gives 30, but a non-numeric value throws NumberFormatException to the caller.
     */
    fun getRotationDegree(): Int = valueMap["RotationDegree"]?.toInt() ?: ROTATION_DEGREE_DEFAULT

    fun getQRCodeRefreshTime(): Int {
        val QRCodeRefreshTime = valueMap["QRCodeRefreshTime"]
        // An empty or missing value gives 10; a non-numeric one throws.
        return if (QRCodeRefreshTime.isNullOrEmpty()) QR_CODE_REFRESH_TIME_DEFAULT else QRCodeRefreshTime.toInt()
    }

    fun getAppContactFormUrl(key: String?): String? = valueMap[key]

    /**
     * The key is built from the code, so a null code looks up "FeedbackForm|null".
     */
    fun getFeedbackCode(opcoCode: String?): String? = valueMap["FeedbackForm|$opcoCode"]

    fun getLostPropertyCode(opcoCode: String?): String? = valueMap["LostPropertyForm|$opcoCode"]

    fun getEarlyActivationLimit(): Int {
        var earlyActivationLimit = valueMap["earlyActivationLimit"]

        // Unlike the other list and number getters, a non-numeric value here is not caught.
        return if (earlyActivationLimit.isNullOrEmpty())
            MAX_OFFSET_BEFORE_CANNOT_ACTIVATE_QR_TICKET
        else
            earlyActivationLimit.toInt()

    }

    fun getGeneralLookAheadDays(): String? = valueMap["General|LookAheadDays"]

    fun getAccountClosureReasonsValue(): MutableList<String> {
        val reasons = ArrayList<String>()
        val reasonsValue = valueMap["closeAccountReasons"]
        if (reasonsValue != null) {
            if (reasonsValue.isEmpty()) {
                return reasons
            }
            val reasonsArray = reasonsValue.split("\\|".toRegex()).toTypedArray()
            reasons.addAll(Arrays.asList(*reasonsArray))
        }
        return reasons
    }

    /**
     * A missing key returns null rather than the default; only an unparsable value returns 28800.
     */
    fun getTimeoutInterval(): Long? {
        return try {
            valueMap["SBTOfflineTimeout"]?.toLong()
        } catch (e: NumberFormatException) {
            return SBT_DEFAULT_TIMEOUT_INTERVAL
        }
    }

    @Serializable
    data class AccountClosureReasonsSetting(
        @SerialName("closeAccountReasons") var reasons: List<String>? = null
    )

    @Serializable
    data class DynamicSettingsResponsePart(
        @SerialName("Key") var key: String? = null,
        @SerialName("Value") var value: String? = null
    ) : BaseHeaderResponse(), java.io.Serializable

    /**
     * A later part with the same key overwrites an earlier one, and calling this again merges into
     * the existing map.
     */
    fun createValueMap(parts: Array<DynamicSettingsResponsePart>) {
        parts.toList().forEach { valueMap[it.key] = it.value }
    }

    companion object {
        const val MAX_STUDENT_COURSE_LENGTH = 5
        const val QR_CODE_REFRESH_TIME_DEFAULT = 10
        const val ROTATION_DEGREE_DEFAULT = 30
        const val MAX_OFFSET_BEFORE_CANNOT_ACTIVATE_QR_TICKET = 1800
        const val SBT_DEFAULT_TIMEOUT_INTERVAL = 28800L
    }

}
