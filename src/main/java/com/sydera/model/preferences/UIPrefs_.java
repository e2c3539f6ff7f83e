/*
 * Gives typed access to boolean UI flags in a private SharedPreferences file, named from the
 * Context class plus "_UIPrefs". Each accessor binds one key and default value, and the method
 * names do not always match the stored keys.
 */
package com.sydera.model.preferences;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * An SharedPreference holding class for {@link com.sydera.model.preferences.UIPrefs}
 */
public final class UIPrefs_
    extends SharedPreferencesHelper
{


    public UIPrefs_(Context context) {
        super(context.getSharedPreferences(getPrefsFileName(context)+ "_UIPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Same naming rule as the other holders: the app package prefix and its dot are removed from
     * the context class name when present.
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

    /**
     * The stored key drops the "is" of the method name. It defaults to true, so the banner flag
     * reads as on until it is written false.
     */
    public BooleanPrefField isShowTicketAvailableInUserLocationBanner() {
        return booleanField("showTicketAvailableInUserLocationBanner", true);
    }

    /**
     * Defaults to true until it is written.
     */
    public BooleanPrefField isShowTutorial() {
        return booleanField("showTutorial", true);
    }

    /**
     * Unlike its neighbours, this key keeps the "is" prefix, and it defaults to false.
     */
    public BooleanPrefField isFirstTimeWhenUserActivatesMoreThanOneTicket() {
        return booleanField("isFirstTimeWhenUserActivatesMoreThanOneTicket", false);
    }
    /**
     * The stored key is "androidPayInfoWasShown", and it reads false until set.
     */
    public BooleanPrefField isAndroidPayInfoWasShown() {
        return booleanField("androidPayInfoWasShown", false);
    }

    /**
     * Defaults to true, so the alert counts as allowed until this is cleared.
     */
    public BooleanPrefField isCanDisplayMyMissingTicketsAlert() {
        return booleanField("canDisplayMyMissingTicketsAlert", true);
    }

    public final static class UIPrefsEditor_
        extends EditorHelper<UIPrefsEditor_>
    {


        protected UIPrefsEditor_() {
            super(null);
        }

    }

}
