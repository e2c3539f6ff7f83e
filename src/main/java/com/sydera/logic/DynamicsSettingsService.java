/*
 * Background service that refreshes the dynamic settings. It fetches the settings through
 * mobileSecureApiManager, falls back to the cached copy when the server reports no change, and
 * otherwise saves the new copy. It then refreshes the manager and, when update checks are enabled
 * and the current app version is not allowed, broadcasts APP_NEEDS_UPDATE_BROADCAST.
 */
package com.sydera.logic;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sydera.model.secureapi.DynamicSettingsResponse;

public class DynamicsSettingsService
        extends IntentService {
    private static final String TAG = DynamicsSettingsService.class.getCanonicalName();

    public DynamicsSettingsService() {
        super("DynamicSettingsService");
    }


    /**
     * Both fields are left unset here and must be assigned before an intent is handled.
     */
    MobileSecureApiManager mobileSecureApiManager;

    boolean updateCheckEnabled;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.v(TAG, "Starting Dynamic Settings Service");

        // A null result skips everything below, including refresh.
        DynamicSettingsResponse response = mobileSecureApiManager.getDynamicSettings();

        if (response != null) {

            if (response.isNotChanged()) {
                // The cached copy may itself be null, which is why response is checked again
                // below.
                response = mobileSecureApiManager.getDynamicSettingsFromCache();
            } else {
                mobileSecureApiManager.saveDynamicSettings(response);
            }

            // refresh runs after either branch, so it sees either the newly saved settings or the
            // unchanged cached ones.
            mobileSecureApiManager.refresh();

            if (response != null) {
                // tell the app that this version is no longer allowed
                if (!response.isCurrentVersionAllowed(getApplicationContext())
                        && updateCheckEnabled) {
                    getApplicationContext().sendBroadcast(new Intent("APP_NEEDS_UPDATE_BROADCAST"));
                }
            }
        }
    }
}
