/*
 * Gives typed access to cached values in a private SharedPreferences file: FAQ data, terms and
 * conditions data, ETags for settings and opco codes, and a saved word-of-the-day version. Each
 * accessor returns a field bound to one fixed key and default value, and reads and writes go
 * through the SharedPreferencesHelper base.
 */
package com.sydera.model.preferences;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * An SharedPreference holding class for {@link com.sydera.model.preferences.CachePrefs}
 */
public final class CachePrefs_
    extends SharedPreferencesHelper
{


    public CachePrefs_(Context context) {
        // The file name depends on the Context class passed in, so contexts of different classes
        // open different files.
        super(context.getSharedPreferences(getPrefsFileName(context)+ "_CachePrefs", Context.MODE_PRIVATE));
    }

    private static String getPrefsFileName(Context context) {
        final String appName = context.getPackageName();
        final String fileName = context.getClass().getName();
        final int lengthOfAppName = appName.length();
        // The package prefix is dropped only when a dot follows it. For package "com.example.app",
        // the class "com.example.app.MainActivity" gives "MainActivity", while
        // "com.example.appx.Main" is kept in full.
        if ((fileName.startsWith(appName))&&(fileName.length()> lengthOfAppName)&&(fileName.charAt(lengthOfAppName) == '.')) {
            return fileName.substring((lengthOfAppName + 1));
        }
        return fileName;
    }

    public StringPrefField applicationFAQ() {
        return stringField("applicationFAQ","");
    }

    public StringPrefField applicationFAQResponseObject() {
        return stringField("applicationFAQResponseObject","");
    }

    /**
     * The key string is what is stored on disk, so changing its spelling leaves existing values
     * unread.
     */
    public StringPrefField applicaitonTermsAndConditionsObject() {
        return stringField("applicaitonTermsAndConditionsObject","");
    }

    public StringPrefField settingsETag() {
        return stringField("settingsETag","");
    }

    public StringPrefField opcoCodesETag() {
        return stringField("opcoCodesETag","");
    }

    /**
     * Reads 0 until a version has been saved.
     */
    public IntPrefField wordOfTheDaySavedVersion() {
        return intField("wordOfTheDaySavedVersion", 0);
    }


    public final static class CachePrefsEditor_
        extends EditorHelper<CachePrefsEditor_>
    {


        protected CachePrefsEditor_() {
            super(null);
        }

    }

}
