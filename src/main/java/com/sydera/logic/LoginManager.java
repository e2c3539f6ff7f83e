/*
 * Holds the login state as an observable boolean that starts false. setLoggedIn updates it, and
 * observers of getLoggedInObservable see the change.
 */
package com.sydera.logic;

import com.sydera.utils.framework.ObservableNonNullProperty;

/**
 * Login manager
 */
public class LoginManager {
    private static final String TAG = LoginManager.class.getCanonicalName();

    private ObservableNonNullProperty<Boolean> loggedIn = new ObservableNonNullProperty<>(false);

    public ObservableNonNullProperty<Boolean> getLoggedInObservable() {
        return loggedIn;
    }

    public void setLoggedIn(boolean newValue) {
        loggedIn.set(newValue);
    }
}
