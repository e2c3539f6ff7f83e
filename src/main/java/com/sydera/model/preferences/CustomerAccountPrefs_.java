/*
 * Gives typed access to stored customer account data in a private SharedPreferences file: profile
 * fields, access and refresh tokens with their timing values, favourites, ticket area, basket,
 * payment choices, device details and queued audit events. Each method returns a field object
 * bound to one key. Strings default to empty, longs to 0 and booleans to false, so an unset value
 * reads as that default rather than null. The file is chosen from the Context class, as in the
 * other preference holders.
 */
package com.sydera.model.preferences;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * An SharedPreference holding class for {@link com.sydera.model.preferences.CustomerAccountPrefs}
 */
public final class CustomerAccountPrefs_
    extends SharedPreferencesHelper
{


    public CustomerAccountPrefs_(Context context) {
        // The "_CustomerAccountPrefs" suffix keeps this file apart from the other preference files
        // opened from the same context class.
        super(context.getSharedPreferences(getPrefsFileName(context)+ "_CustomerAccountPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Strips the app package and its dot from the context class name. For example, package
     * "com.example.app" with class "com.example.app.ui.Main" gives "ui.Main".
     */
    private static String getPrefsFileName(Context context) {
        final String appName = context.getPackageName();
        final String fileName = context.getClass().getName();
        final int lengthOfAppName = appName.length();
        if ((fileName.startsWith(appName))&&(fileName.length()> lengthOfAppName)&&(fileName.charAt(lengthOfAppName) == '.')) {
            return fileName.substring((lengthOfAppName + 1));
        }
        return fileName;
    }

    public StringPrefField customerUuid() {
        return stringField("customerUuid","");
    }

    public StringPrefField email() {
        return stringField("email","");
    }

    public StringPrefField firstName() {
        return stringField("firstName","");
    }

    public StringPrefField lastName() {
        return stringField("lastName","");
    }

    public StringPrefField mobileNumber() {
        return stringField("mobileNumber","");
    }

    public StringPrefField title() {
        return stringField("title","");
    }

    /**
     * Reads as an empty string when no token has been stored.
     */
    public StringPrefField accessToken() {
        return stringField("accessToken","");
    }

    /**
     * This value, tokenIssuedAt and tokenQueryLocalTime each read 0 until written, so a stored 0
     * cannot be told apart from an unset value.
     */
    public LongPrefField tokenExpiresIn() {
        return longField("tokenExpiresIn", 0L);
    }

    public LongPrefField tokenIssuedAt() {
        return longField("tokenIssuedAt", 0L);
    }

    public LongPrefField tokenQueryLocalTime() {
        return longField("tokenQueryLocalTime", 0L);
    }

    public StringPrefField refreshToken() {
        return stringField("refreshToken","");
    }

    /**
     * Favourites are kept as a single string, with favouritesTimestamp stored beside it as a
     * separate long.
     */
    public StringPrefField favourites() {
        return stringField("favourites","");
    }

    public LongPrefField favouritesTimestamp() {
        return longField("favouritesTimestamp", 0L);
    }

    /**
     * Both this timestamp and verificationEmailSentTimestamp default to 0 when never set.
     */
    public LongPrefField passwordPromptTimestamp() {
        return longField("passwordPromptTimestamp", 0L);
    }

    public LongPrefField verificationEmailSentTimestamp() {
        return longField("verificationEmailSentTimestamp", 0L);
    }

    public StringPrefField ticketAreaCityName() {
        return stringField("ticketAreaCityName","");
    }

    public StringPrefField ticketAreaCode() {
        return stringField("ticketAreaCode","");
    }

    /**
     * Stored separately from ticketAreaCode, so the two area codes can hold different values.
     */
    public StringPrefField ticketAreaCodeFromMyLocation() {
        return stringField("ticketAreaCodeFromMyLocation","");
    }

    public StringPrefField basketUuid() {
        return stringField("basketUuid","");
    }

    public StringPrefField merchantReference() {
        return stringField("merchantReference","");
    }

    public StringPrefField fingerprint() {
        // fingerprint, model, systemVersion, appVersion and carrier are independent string keys,
        // each empty until set.
        return stringField("fingerprint","");
    }

    public StringPrefField model() {
        return stringField("model","");
    }

    public StringPrefField systemVersion() {
        return stringField("systemVersion","");
    }

    public StringPrefField appVersion() {
        return stringField("appVersion","");
    }

    public StringPrefField carrier() {
        return stringField("carrier","");
    }

    /**
     * Key strings must keep their exact spelling, because renaming one leaves the stored value
     * unread.
     */
    public StringPrefField firstUnsuccesfullAuditEventSent() {
        return stringField("firstUnsuccesfullAuditEventSent","");
    }

    /**
     * The whole audit event list is held as one string value, empty when nothing has been saved.
     */
    public StringPrefField serializedAuditEventList() {
        return stringField("serializedAuditEventList","");
    }

    /**
     * Defaults to false, so the option stays off until it is written.
     */
    public BooleanPrefField fingerprintScannerEnabled() {
        return booleanField("fingerprintScannerEnabled", false);
    }

    public StringPrefField selectedPaymentMethod() {
        return stringField("selectedPaymentMethod","");
    }

    /**
     * Defaults to false until it is set.
     */
    public BooleanPrefField androidPayActivated() {
        return booleanField("androidPayActivated", false);
    }


    public final static class CustomerAccountPrefsEditor_
        extends EditorHelper<CustomerAccountPrefsEditor_>
    {


        protected CustomerAccountPrefsEditor_() {
            super(null);
        }

    }

}
