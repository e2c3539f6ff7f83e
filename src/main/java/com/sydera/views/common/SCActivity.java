package com.sydera.views.common;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.ViewStub;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.SCApplication;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.DynamicsSettingsService_;
import com.sydera.logic.ErrorManager;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.start.PermissionsRequiredActivity;
import com.sydera.views.start.PermissionsRequiredActivity_;

import java.util.List;

/**
 *
 * This is the abstract base activity for the application. It extends {@link SCBaseActivity}
 * and provides features shared by all the activities in the application.
 */
public abstract class SCActivity extends SCBaseActivity {

    /** Class tag for logging */
    protected String logTag = this.getClass().getCanonicalName();

    /** Connectivity manager for the activity. Initialized in implementation classes. */
    protected NetworkManager networkManager;

    /** The broadcast receiver for the invalid token logout broadcast. */
    InvalidTokenLogoutReceiver logoutReceiver;

    /** The broadcast receiver for connection timeout errors. */
    ConnectionTimeoutReceiver connectionTimeoutReceiver;

    /** Timeout dialog. */
    protected AlertDialog timeoutDialog;

    /** Loading fragment for overlaying the screen in case of need. */
    protected LoadingFragment loadingFragment;

    /** The debugging toolbar stub. */
    protected ViewStub debugToolbarStub;

    /** This value is ued to determine if dynamic settings fragment should be called to fetch some values. */
    private boolean canAskForDynamicSettings = false;

    /**
     * boolean to avoid the issue when calling onBackPressed after
     * onSaveInstanceCalled.
     */
    boolean instanceStateSaved = false;

    /**
     * Gets a value indicating whether dynamic settings fragment should be called to fetch some values.
     * @return {@code true} is dynamic settings information can be asked.
     */
    public boolean isCanAskForDynamicSettings() {
        return canAskForDynamicSettings;
    }

    /**
     * Sets a value indicating whether dynamic settings information can be asked from fragment.
     * @param canAskForDynamicSettings New value.
     */
    public void setCanAskForDynamicSettings(boolean canAskForDynamicSettings) {
        this.canAskForDynamicSettings = canAskForDynamicSettings;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the debug toolbar stub if required. Make sure that debugToolbarStub is bound
     * to a stub before calling this method.
     */
    protected void inflateDebugToolbar() {
        if (debugToolbarStub != null && getResources().getBoolean(R.bool.show_debug_toolbar)) {
            debugToolbarStub.inflate();
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The permission check runs first, so a missing permission ends the whole task before any
        // receiver work matters.
        checkRequiredPermissions();
        // Receivers are registered on every resume and unregistered on every pause, so broadcasts
        // only reach the activity in the foreground.
        registerLogoutReceiver();
        registerConnectionTimeoutReceiver();
        // Resuming means the state is live again, so back presses are allowed once more.
        instanceStateSaved = false;

        // networkManager is only assigned by subclasses, so it must be set before the first
        // onResume or this call throws a NullPointerException.
        networkManager.checkConnection();

        if (getApplication() instanceof SCApplication) {
            ((SCApplication) getApplication()).stopActivityTransitionTimer();
        }

        // Dynamic settings are refreshed only when the application reports it was in the
        // background, not on every switch between activities.
        if (getApplication() instanceof SCApplication) {
            if (((SCApplication) getApplication()).isWasInBackground()) {
                DynamicsSettingsService_.intentBuilder(getApplicationContext()).initFields();
            }
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterLogoutReceiver();
        unregisterConnectionTimeoutReceiver();
        // The transition timer starts on pause and stops on the next resume, so a quick switch to
        // another activity of this app is not counted as going to background.
        if (getApplication() instanceof SCApplication) {
            ((SCApplication) getApplication()).startActivityTransitionTimer();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an overlay while loading data legibly.
     */
    protected void showLoadingOverlay() {
        // Each call builds a new fragment and replaces the one tagged OVERLAY_FRAGMENT, so only
        // the latest overlay is tracked for hiding.
        loadingFragment = LoadingFragment_.builder().build();
        FragmentHelper.replaceFragment(loadingFragment, R.id.overlayContainer, getSupportFragmentManager(), "OVERLAY_FRAGMENT", true, false);
    }

    /**
     * Shows an overlay while loading data legibly.
     * @param opaqueBackground Whether or not the background behind the overlay should be opaque.
     */
    protected void showLoadingOverlay(boolean opaqueBackground) {
        loadingFragment = LoadingFragment_.builder()
            .opaqueBackground(opaqueBackground)
            .build();

        FragmentHelper.replaceFragment(loadingFragment, R.id.overlayContainer, getSupportFragmentManager(), "OVERLAY_FRAGMENT", true, false);
    }

    /**
     * Hides an overlay previously shown using {@link #showLoadingOverlay()} while loading data legibly.
     */
    protected void hideLoadingOverlay() {
        // Removing a fragment while finishing is skipped; a null field means no overlay is
        // tracked, so hiding twice does nothing.
        if (!isFinishing() && loadingFragment != null) {
            FragmentHelper.removeFragment(loadingFragment, getSupportFragmentManager());
            loadingFragment = null;
        }
    }

    /**
     * Registers a receiver for the invalid token logout broadcast. When it is received,
     * the user is logged out.
     */
    protected void registerLogoutReceiver() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("InvalidTokenLogout");
        logoutReceiver = new InvalidTokenLogoutReceiver();
        // A new receiver is made on each register; the field keeps only the latest, so calls must
        // alternate with unregister or an older receiver stays registered.
        registerReceiver(logoutReceiver, iff);
    }

    /**
     * Unregisters {@link InvalidTokenLogoutReceiver}
     */
    protected void unregisterLogoutReceiver() {
        // The null check and reset make unregistering twice harmless, which avoids the exception
        // that unregisterReceiver throws for an unknown receiver.
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
    }

    /**
     * The broad cast receiver for invalid token error.
     */
    public class InvalidTokenLogoutReceiver extends BroadcastReceiver {

        public InvalidTokenLogoutReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("BroadcastReceiver", "received logout broadcast");
            handleLogoutBroadcast(context, intent);
        }
    }

    /**
     * Actual method that handles the invalid token use case
     * @param context Context from broadcast receiver's onReceive method.
     * @param intent intent message from broadcast receiver's onReceive method.
     */
    protected void handleLogoutBroadcast(Context context, Intent intent) {
        Log.d(logTag, "onLogoutBroadcastReceived");
        ErrorManager manager = ErrorManager_.getInstance(this);

        if (manager != null) {
            if (intent != null) {
                String errorCode = intent.getStringExtra("INVALID_TOKEN_LOGOUT_EXTRA_ERROR_CODE");
                // The toast appears only when the broadcast carries an error code; the logout
                // below runs in every case.
                if (errorCode != null) {
                    // Appending an empty string turns a null message into the text "null" rather
                    // than passing null to the toast.
                    String errorMessage = manager.getErrorMessage(ErrorCodes.ErrorGroup.passwordGrant, errorCode, null) + "";
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }

        CustomerAccountManager acMgr = CustomerAccountManager_.getInstance(context);
        // Logout is skipped when no user is logged in, so repeated broadcasts are harmless.
        if (acMgr.isLoggedIn()) {
            acMgr.logout();
        }
    }

    /**
     * Shows a dialog telling the user that the connection timed out, unless one is already showing.
     */
    protected void showConnectionTimeoutDialog() {
        Log.d(logTag, "onConnectionTimeoutBroadcastReceived");

        // Only one timeout dialog is shown at a time; further broadcasts while it is visible are
        // ignored.
        if (timeoutDialog == null || !timeoutDialog.isShowing()) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(R.string.connection_timeout_error)
                .setPositiveButton(R.string.OK, (dialog, which) -> {
                    dialog.dismiss();
                    // Clearing the field lets the next timeout build a new dialog.
                    timeoutDialog = null;
                    FragmentHelper.reattachMainFragment(getSupportFragmentManager());
                });

            timeoutDialog = adb.create();
            timeoutDialog.show();
        }
    }

    /**
     * The connection timeout broadcast receiver. Just calls {@link #showConnectionTimeoutDialog()}
     */
    public class ConnectionTimeoutReceiver extends BroadcastReceiver {

        public ConnectionTimeoutReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("ConnectionTimeoutRcv", "received ConnectionTimeou broadcast");
            showConnectionTimeoutDialog();
        }
    }

    /**
     * Registers the connection timeout broadcast receiver.
     */
    protected void registerConnectionTimeoutReceiver() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("CONNECTION_TIMEOUT_BROADCAST_ACTION");
        connectionTimeoutReceiver = new ConnectionTimeoutReceiver();
        registerReceiver(connectionTimeoutReceiver, iff);
    }

    /**
     * Unregisters connection timeout broadcast receiver
     */
    protected void unregisterConnectionTimeoutReceiver() {
        if (connectionTimeoutReceiver != null) {
            unregisterReceiver(connectionTimeoutReceiver);
            connectionTimeoutReceiver = null;
        }
    }

    /**
     * Hook for subclasses to react to updated dynamic settings; does nothing here.
     */
    public void onSettingsUpdated() {
        return;
    }

    /**
     * Checks whether all required permissions have been given the user, and called {@link PermissionsRequiredActivity} if not.
     */
    protected void checkRequiredPermissions() {
        List<String> missingPermissions = PermissionsRequiredActivity.getMissingPermissions(this);

        // Any single missing permission is enough to close every activity in the task.
        if (missingPermissions.size() > 0) {
            // The intent is only built here and never started.
            PermissionsRequiredActivity_.intentBuilder(this).build();
            ActivityCompat.finishAffinity(this);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {

        // After state has been saved, fragment transactions in the default back handling can
        // throw, so the press is dropped.
        if (instanceStateSaved) {
            return;
        }

        super.onBackPressed();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        instanceStateSaved = false;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after the super call so back presses are blocked until the next resume or restore.
        instanceStateSaved = true;
    }
}
