/*
 * Gives typed, keyed access to a private preferences file holding the customer's account, device,
 * token, ticket-area and audit values. Each accessor returns a field bound to one fixed key, with
 * a default that is returned while the key is absent: an empty string, 0, false or an empty set.
 * serverTime is the one exception, with a default of -1. There is no editor class here, so values
 * are written through the returned field's own put.
 */
package com.brivivel.core.model.preferences

import android.content.Context

import org.androidannotations.api.sharedpreferences.BooleanPrefField
import org.androidannotations.api.sharedpreferences.LongPrefField
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import org.androidannotations.api.sharedpreferences.StringPrefField
import org.androidannotations.api.sharedpreferences.StringSetPrefField

/**
 * Bound to its own file name, kept apart from the cache and favourite-event files.
 */
class CustomerAccountPrefs(context: Context) :
    SharedPreferencesHelper(context.getSharedPreferences("com.sydera.SCApplication_CustomerAccountPrefs", Context.MODE_PRIVATE)) {
    fun email(): StringPrefField {
        return stringField("email", "")
    }

    fun password(): StringPrefField {
        return stringField("password", "")
    }

    fun merchantReference(): StringPrefField {
        return stringField("merchantReference", "")
    }

    fun userAppCode(): StringPrefField {
        return stringField("userAppCode", "")
    }

    fun appKey(): StringPrefField {
        return stringField("appKey", "")
    }

    fun appVersion(): StringPrefField {
        return stringField("appVersion", "")
    }

    fun model(): StringPrefField {
        return stringField("model", "")
    }

    fun carrier(): StringPrefField {
        return stringField("carrier", "")
    }

    fun systemVersion(): StringPrefField {
        return stringField("systemVersion", "")
    }

    fun refCode(): StringPrefField {
        return stringField("refCode", "")
    }

    fun basketUuid(): StringPrefField {
        return stringField("basketUuid", "")
    }

    fun customerUuid(): StringPrefField {
        return stringField("customerUuid", "")
    }

    /**
     * Stored as an entry separate from refreshToken and the three token timing longs below, and
     * nothing in this class updates them together.
     */
    fun accessToken(): StringPrefField {
        return stringField("accessToken", "")
    }

    fun refreshToken(): StringPrefField {
        return stringField("refreshToken", "")
    }

    /**
     * Defaults to 0, so an absent value reads the same as a stored 0.
     */
    fun tokenExpiresIn(): LongPrefField {
        return longField("tokenExpiresIn", 0)
    }

    fun tokenIssuedAt(): LongPrefField {
        return longField("tokenIssuedAt", 0)
    }

    fun tokenQueryLocalTime(): LongPrefField {
        return longField("tokenQueryLocalTime", 0)
    }

    fun fingerprint(): StringPrefField {
        return stringField("fingerprint", "")
    }

    /**
     * Unlike the other fields, this holds a set of strings; an absent key reads as an empty set.
     */
    fun qrCodeClientSessionKey(): StringSetPrefField {
        return stringSetField("qrCodeClientSessionKey", emptySet())
    }

    fun androidPayActivated(): BooleanPrefField {
        return booleanField("androidPayActivated", false)
    }

    /**
     * The seven ticket-area keys are separate entries; for example, writing ticketAreaCode leaves
     * ticketChosenAreaCode unchanged.
     */
    fun ticketAreaCode(): StringPrefField {
        return stringField("ticketAreaCode", "")
    }

    fun ticketAreaName(): StringPrefField {
        return stringField("ticketAreaName", "")
    }

    fun ticketAreaCodeFromMyLocation(): StringPrefField {
        return stringField("ticketAreaCodeFromMyLocation", "")
    }

    fun ticketChosenAreaCode(): StringPrefField {
        return stringField("ticketChosenAreaCode", "")
    }

    fun ticketChosenAreaCodeFromMyLocation(): StringPrefField {
        return stringField("ticketChosenAreaCodeFromMyLocation", "")
    }

    fun ticketAreaCityName(): StringPrefField {
        return stringField("ticketAreaCityName", "")
    }

    fun ticketChosenAreaCityName(): StringPrefField {
        return stringField("ticketChosenAreaCityName", "");
    }

    /**
     * Kept under keys separate from email and password, so clearing those two leaves these values
     * in place.
     */
    fun lastUsedEmail(): StringPrefField {
        return stringField("lastUsedEmail", "")
    }

    fun lastUsedPassword(): StringPrefField {
        return stringField("lastUsedPassword", "")
    }

    fun isCorporateEnabled(): BooleanPrefField {
        return booleanField("isCorporateEnabled", false)
    }

    fun firstName(): StringPrefField {
        return stringField("firstName", "")
    }

    fun lastName(): StringPrefField {
        return stringField("lastName", "")
    }

    fun fingerprintScannerEnabled(): BooleanPrefField {
        return booleanField("fingerprintScannerEnabled", false)
    }

    /**
     * The list is held as one string value, so any change means reading, rewriting and putting
     * back the whole string; its format is set by the code that writes it.
     */
    fun serializedAuditEventList(): StringPrefField {
        return stringField("serializedAuditEventList", "")
    }

    fun firstUnsuccesfullAuditEventSent(): StringPrefField {
        return stringField("firstUnsuccesfullAuditEventSent", "")
    }

    fun selectedPaymentMethod(): StringPrefField {
        return stringField("selectedPaymentMethod", "")
    }

    fun currentSocialLoginProvider(): StringPrefField {
        return stringField("currentSocialLoginProvider", "")
    }

    /**
     * Defaults to -1 rather than 0, so an absent value can be told apart from a stored 0.
     */
    fun serverTime(): LongPrefField {
        return longField("serverTime", -1L)
    }

    /**
     * Defaults to 0 like the other timestamps; only serverTime uses -1.
     */
    fun elapsedRealtimeTimestamp(): LongPrefField {
        return longField("elapsedRealtimeTimestamp",0L)
    }

    fun verificationEmailSentTimestamp(): LongPrefField {
        return longField("verificationEmailSentTimestamp", 0L)
    }

    fun passwordPromptTimestamp(): LongPrefField {
        return longField("passwordPromptTimestamp", 0L)
    }
}
