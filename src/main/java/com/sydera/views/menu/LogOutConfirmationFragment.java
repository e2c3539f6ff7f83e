/*
 * Asks the user to confirm a logout. cancelLogout sends the tag with logoutConfirmed "false" and
 * dismisses the overlay. confirmLogout clears the logged-in flag, sends "true" and asks
 * authenticationManager to broadcast a logout from the menu.
 */
package com.sydera.views.menu;

import com.sydera.R;
import com.sydera.logic.AuthenticationManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.views.base.OverlayFragment;

public class LogOutConfirmationFragment extends OverlayFragment {

    LoginManager loginManager;
    AuthenticationManager authenticationManager;

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.logout_screen_analytics_tag);
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("logOutAlert");
    }

    void cancelLogout() {
        getBrivivelTagManager().sendTag("accountLogoutClickEvent", BrivivelTagManager.Tag.builder().logoutConfirmed("false").build());
        dismissOverlay();
    }

    /**
     * The logged-in flag is cleared before the tag and the broadcast. Unlike cancelLogout, this
     * method makes no dismissOverlay call.
     */
    void confirmLogout() {
        loginManager.setLoggedIn(false);
        getBrivivelTagManager().sendTag("accountLogoutClickEvent", BrivivelTagManager.Tag.builder().logoutConfirmed("true").build());
        authenticationManager.broadcastLogoutFromMenu((String) null);
    }
}
