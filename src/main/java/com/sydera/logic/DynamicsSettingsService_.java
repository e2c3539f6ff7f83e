/*
 * Service subclass that fills in the update-check flag and the secure API manager in onCreate. It
 * also offers a builder for intents that start it.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class DynamicsSettingsService_
    extends DynamicsSettingsService
{


    @Override
    public void onCreate() {
        // The fields are set before super.onCreate, so they are ready before onHandleIntent can
        // run.
        initFields();
        super.onCreate();
    }

    private void initFields() {
        updateCheckEnabled = getResources().getBoolean(R.bool.check_new_version_available);
        mobileSecureApiManager = MobileSecureApiManager_.getInstance(this);
    }

    public static DynamicsSettingsService_.IntentBuilder_ intentBuilder(Context context) {
        return new DynamicsSettingsService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<DynamicsSettingsService_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            // The intent targets this subclass, the one whose fields get filled, rather than
            // DynamicsSettingsService.
            super(context, DynamicsSettingsService_.class);
        }

    }

}
