/*
 * Maps app-side screen keys to the names reported to Appsee. The map is read once from the
 * appsee_screens.json asset by loadScreens, which needs context set first.
 */
package com.sydera.utils.appsee;

import android.content.Context;
import android.util.Log;

import com.sydera.utils.FileUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class AppSeeScreenNameMatcher {
    private static final String logTag = AppSeeScreenNameMatcher.class.getSimpleName();

    public Map<String, String> screenNames;

    Context context;

    public void loadScreens() {
        parseScreens(FileUtils.readAssetText("appsee_screens.json", context));
    }

    private void parseScreens(String appSeeScreens) {
        if (appSeeScreens != null) {
            screenNames = FileUtils.parseJsonMap(appSeeScreens, String.class, String.class);
        } else {
            Log.e(logTag, "No appsee_screens.json!");
        }
    }

    /**
     * An unknown key throws IllegalStateException rather than yielding a null name. If the asset
     * was missing, screenNames is still null and the lookup throws NullPointerException.
     */
    public String getScreenName(String screenName) {
        String tmp = screenNames.get(screenName);
        if (tmp == null) {
            throw new IllegalStateException("AppSee screen name is null for passed key");
        }
        return tmp;
    }

    /**
     * Source-only marker for parameters that hold a screen key.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppScreensName {
    }

}
