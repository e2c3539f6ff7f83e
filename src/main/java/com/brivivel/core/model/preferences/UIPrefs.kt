/*
 * Stores UI flags as booleans in a private SharedPreferences file and offers read accessors plus a
 * chained editor. Each reader method wraps one key and its default, and the default is returned
 * while the key has never been written. edit() builds UIPrefsEditor_ over the same
 * SharedPreferences, and its methods return writable fields for some of those keys. Key strings
 * must match exactly between the reader and editor sides, or writes land under a different key.
 */
package com.brivivel.core.model.preferences

import android.content.Context
import android.content.SharedPreferences
import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField
import org.androidannotations.api.sharedpreferences.BooleanPrefField
import org.androidannotations.api.sharedpreferences.EditorHelper
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper

/**
 * The preference file name is fixed, so renaming it would start every flag over at its default.
 */
class UIPrefs(context: Context) : SharedPreferencesHelper(
    context.getSharedPreferences(
        "com.sydera.SCApplication_UIPrefs",
        Context.MODE_PRIVATE
    )
) {

    /**
     * Defaults to true, so the tutorial shows until something writes false under this key.
     */
    fun showTutorial(): BooleanPrefField {
        return booleanField("showTutorial", true)
    }

    fun welcomeBoxClicked(): BooleanPrefField {
        return booleanField("welcomeBoxClicked", false)
    }

    fun showPermissionRationale(): BooleanPrefField {
        return booleanField("showPermissionRationale", true)
    }

    fun isUpdatedApp(): BooleanPrefField {
        return booleanField("isUpdatedApp", true)
    }

    fun isFirstTimeWhenUserActivatesMoreThanOneTicket(): BooleanPrefField {
        return booleanField("isFirstTimeWhenUserActivatesMoreThanOneTicket", false)
    }

    fun canDisplayMyMissingTicketsAlert(): BooleanPrefField {
        return booleanField("canDisplayMyMissingTicketsAlert", true)
    }

    fun androidPayInfoWasShown(): BooleanPrefField {
        return booleanField("androidPayInfoWasShown", false)
    }

    fun showTicketAvailableInUserLocationBanner(): BooleanPrefField {
        return booleanField("showTicketAvailableInUserLocationBanner", true)
    }


    /**
     * Changes queued through the returned editor's fields reach storage only after apply() is
     * called on it.
     */
    fun edit(): UIPrefsEditor_ {
        return UIPrefsEditor_(sharedPreferences)
    }

    fun isFirstTimeAccessToMap(): BooleanPrefField {
        return booleanField("isFirstTimeAccessToMap", true)
    }

    /**
     * The generic parameter is this class itself, so each field setter returns UIPrefsEditor_ and
     * calls can be chained.
     */
    class UIPrefsEditor_(sharedPreferences: SharedPreferences) :
        EditorHelper<UIPrefsEditor_>(sharedPreferences) {

        /**
         * The key must equal the reader's key; no default is needed because this side only writes.
         */
        fun showTutorial(): BooleanPrefEditorField<UIPrefsEditor_> {
            return booleanField("showTutorial")
        }

        fun welcomeBoxClicked(): BooleanPrefEditorField<UIPrefsEditor_> {
            return booleanField("welcomeBoxClicked")
        }

        fun isFirstTimeWhenUserActivatesMoreThanOneTicket(): BooleanPrefEditorField<UIPrefsEditor_> {
            return booleanField("isFirstTimeWhenUserActivatesMoreThanOneTicket")
        }

        fun canDisplayMyMissingTicketsAlert(): BooleanPrefEditorField<UIPrefsEditor_> {
            return booleanField("canDisplayMyMissingTicketsAlert")
        }

        fun androidPayInfoWasShown(): BooleanPrefEditorField<UIPrefsEditor_> {
            return booleanField("androidPayInfoWasShown")
        }

        fun showTicketAvailableInUserLocationBanner(): BooleanPrefEditorField<UIPrefsEditor_> {
            return booleanField("showTicketAvailableInUserLocationBanner")
        }
    }
}
