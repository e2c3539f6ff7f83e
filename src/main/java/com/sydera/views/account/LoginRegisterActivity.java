/*
 * Hosts the login fragment and reacts when login completes. After a successful login it either
 * shows the location prompt or closes, then records the password prompt time and marks the user
 * logged in. Logged-in and location observers are attached in setupContent and removed in
 * onDestroy. Their only action is to log changes.
 */
package com.sydera.views.account;

import android.text.TextUtils;
import android.util.Log;

import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.location.SetLocationPromptManager;
import com.sydera.model.common.SCLocation;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.base.SingleFragmentNoActionBarActivity;
import com.sydera.views.start.SetLocationPromptScreenFragment;
import com.sydera.views.start.SetLocationPromptScreenFragment_;

public class LoginRegisterActivity extends SingleFragmentNoActionBarActivity {

    // Manager
    LoginManager loginManager;
    SetLocationPromptManager locationPromptManager;
    CustomerAccountManager customerAccountManager;

    // Extras
    String loginFromWhere;
    boolean showLocationPrompt = false;

    @Override
    protected void setupContent() {
        // Observers are added before the fragment is shown so no login state change is missed, and
        // are removed in onDestroy.
        loginManager.getLoggedInObservable().addObserver(loggedInObserver);
        locationPromptManager.getMyLocationObservable().addObserver(locationObserver);

        super.setupContent();

        LoginFragment fragment = LoginFragment_.builder()
                .withLoginFromWhere(loginFromWhere)
                .build();

        // Callback order: the account refresh is started first. The screen then either moves to
        // the location prompt or finishes. The timestamp and logged-in flag are set after that;
        // finish only schedules closing, so these lines still run.
        fragment.setLoginObserver(new LoginFragment.LoginObserver() {
            @Override
            public void onLoginComplete() {
                resetSession();

                if (showLocationPrompt) {
                    showLocationPromptScreen();
                } else {
                    finish();
                }
                customerAccountManager.setLastPasswordPromptTimestamp();

                loginManager.setLoggedIn(true);
            }
        });

        showFragment(fragment, false);
    }

    private void showLocationPromptScreen() {
        SetLocationPromptScreenFragment fragment = SetLocationPromptScreenFragment_.builder().fromLogin(true).build();

        // The location is saved before finish so it is stored even though the activity then
        // closes.
        fragment.setOnNewLocationSelectedListener(SCLocation -> {
            locationPromptManager.setMyLocation(SCLocation);
            finish();
        });
        showFragment(fragment, false);
    }

    void resetSession() {
        customerAccountManager.refreshAccount();
    }

    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = (observable, loggedIn) -> {
        Log.d(TAG, "update: logged in:" + loggedIn);
    };

    ObservableProperty.Observer<SCLocation> locationObserver = (observable, newLocation, oldLocation) -> {
        String location = "";

        // Falls back to an empty string when the location is null or has no name, so the log line
        // never prints "null".
        if (newLocation != null && !TextUtils.isEmpty(newLocation.getName())) {
            location = newLocation.getName();
        }
        Log.d(TAG, "update: new location:" + location);
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are removed after super.onDestroy; without this the managers would keep
        // references to this destroyed activity.
        loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        locationPromptManager.getMyLocationObservable().removeObserver(locationObserver);
    }
}
