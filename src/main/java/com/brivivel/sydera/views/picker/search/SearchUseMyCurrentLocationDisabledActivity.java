/*
 * Screen shown when using the current location is disabled. It offers two buttons: one opens the
 * system location settings and the other just closes the screen. Dependencies are injected first,
 * then the layout is set and both buttons get their click handlers. Both paths end in finish(), so
 * the screen closes either way.
 */
package com.brivivel.sydera.views.picker.search;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.common.component.SCButton;

public class SearchUseMyCurrentLocationDisabledActivity extends SCActivity {
    public final String logTag = SearchUseMyCurrentLocationDisabledActivity.class.getSimpleName();

    SCButton openLocationSettingsButton;
    SCButton cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs.
        getActivityComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_use_my_current_location_disabled);

        // The casts assume that these ids in the layout are SCButton views. Otherwise a
        // ClassCastException is thrown here.
        openLocationSettingsButton = (SCButton) findViewById(R.id.openLocationSettingsButton);
        openLocationSettingsButton.setOnClickListener(this::onOpenSettingsClicked);

        cancelButton = (SCButton) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    void openLocationSettings() {
        try{
            // ACTION_LOCATION_SOURCE_SETTINGS opens the system location settings. If no activity
            // can handle the intent, startActivity throws, and the catch below logs the error and
            // shows a long toast instead.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
        catch(Exception ex){
            CLog.CLe(logTag,"ActivityNotFoundException:"+ex.getMessage(),ex);
            Toast toast = Toast.makeText(this, R.string.performingLocatingFailed, Toast.LENGTH_LONG);
            toast.show();
        }
        // finish() sits outside the try-catch, so the screen closes whether the settings screen
        // opened or failed.
        finish();
    }

    private void onOpenSettingsClicked(View v) {
        openLocationSettings();
    }

    private void onCancelClicked(View v) {
        finish();
    }
}
