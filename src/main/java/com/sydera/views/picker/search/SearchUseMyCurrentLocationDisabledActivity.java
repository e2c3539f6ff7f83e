/*
 * Screen shown when location is off: it logs the screen on resume, opens the system location
 * settings when asked and closes in either case.
 */
package com.sydera.views.picker.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.utils.CLog;
import com.sydera.views.common.SCActivity;

public class SearchUseMyCurrentLocationDisabledActivity extends SCActivity {

    @Override
    protected void onResume() {
        super.onResume();
        appSeeUtils.logScreen("locationDisabledAlert");
    }

    /**
     * The activity finishes after the attempt whether or not settings opened; if no activity
     * handles the settings intent, the exception goes to CLog.a and a long toast is shown.
     */
    void openLocationSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CLog.a(logTag, "ActivityNotFoundException:" + e.getMessage(), e);
            Toast.makeText(this, R.string.error_system_location_settings, Toast.LENGTH_LONG).show();
        }

        finish();
    }

    /**
     * Empty, so background touches have no effect here, although the touch listener still consumes
     * them.
     */
    void onBackgroundTouched() {

    }

    void dismiss() {
        finish();
    }
}
