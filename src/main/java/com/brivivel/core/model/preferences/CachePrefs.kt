/*
 * Gives typed, keyed access to a private preferences file of cached values. The outer class hands
 * out read-side fields, each bound to a fixed key and a default that is returned while the key is
 * absent. edit() wraps the same SharedPreferences in CachePrefsEditor for chained writes. A value
 * written through the editor is read back through the outer accessor with the same key string, so
 * both sides must spell each key identically.
 */
package com.brivivel.core.model.preferences

import android.content.Context
import android.content.SharedPreferences

import org.androidannotations.api.sharedpreferences.EditorHelper
import org.androidannotations.api.sharedpreferences.IntPrefEditorField
import org.androidannotations.api.sharedpreferences.IntPrefField
import org.androidannotations.api.sharedpreferences.LongPrefField
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import org.androidannotations.api.sharedpreferences.StringPrefEditorField
import org.androidannotations.api.sharedpreferences.StringPrefField

/**
 * Every instance, whatever Context it is built from, opens this same named file in private mode.
 */
class CachePrefs(context: Context) :
    SharedPreferencesHelper(context.getSharedPreferences("com.sydera.SCApplication_CachePrefs", Context.MODE_PRIVATE)) {

    /**
     * The key keeps this exact spelling, and the editor's accessor uses the same string; renaming
     * only one side would split reads from writes.
     */
    fun applicaitonTermsAndConditionsObject(): StringPrefField {
        return stringField("applicaitonTermsAndConditionsObject", "")
    }

    fun applicationFAQ(): StringPrefField {
        return stringField("applicationFAQ", "")
    }

    fun applicationFAQResponseObject(): StringPrefField {
        return stringField("applicationFAQResponseObject", "")
    }

    fun opcoCodesETag(): StringPrefField {
        return stringField("opcoCodesETag", "")
    }

    fun settingsETag(): StringPrefField {
        return stringField("settingsETag", "")
    }

    fun wordOfTheDaySavedVersion(): IntPrefField {
        return intField("wordOfTheDaySavedVersion", 0)
    }

    /**
     * The stored key is "lastTimeWasOnline", not the method name, and an unset value reads as 0.
     */
    fun lastTimeWasOnlineInMillis(): LongPrefField {
        return longField("lastTimeWasOnline", 0)
    }

    /**
     * The stored key is "offlineTimeout", and an unset value reads as 0.
     */
    fun offlineTimeoutInSeconds(): LongPrefField {
        return longField("offlineTimeout", 0)
    }

    /**
     * Covers six of the eight keys; the two long values have no accessor here.
     */
    class CachePrefsEditor(sharedPreferences: SharedPreferences) :
        EditorHelper<CachePrefsEditor>(sharedPreferences) {
        fun applicaitonTermsAndConditionsObject(): StringPrefEditorField<CachePrefsEditor> {
            return stringField("applicaitonTermsAndConditionsObject")
        }

        fun applicationFAQ(): StringPrefEditorField<CachePrefsEditor> {
            return stringField("applicationFAQ")
        }

        fun applicationFAQResponseObject(): StringPrefEditorField<CachePrefsEditor> {
            return stringField("applicationFAQResponseObject")
        }

        fun opcoCodesETag(): StringPrefEditorField<CachePrefsEditor> {
            return stringField("opcoCodesETag")
        }

        fun settingsETag(): StringPrefEditorField<CachePrefsEditor> {
            return stringField("settingsETag")
        }

        fun wordOfTheDaySavedVersion(): IntPrefEditorField<CachePrefsEditor> {
            return intField("wordOfTheDaySavedVersion")
        }
    }

    /**
     * Each call returns a new editor over the preferences object this helper was built with.
     */
    fun edit(): CachePrefsEditor {
        return CachePrefsEditor(sharedPreferences)
    }
}
