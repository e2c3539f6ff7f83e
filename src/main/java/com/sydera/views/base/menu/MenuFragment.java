/*
 * Shows the app menu as an overlay, with a login/logout button and a list of item views built from
 * MenuManager for the current login state. The state is read in onResume. While the fragment is
 * started, an observer on LoginManager's logged-in property rebuilds the button and the list on
 * each change. observeLoginState creates that observer once the views are bound, and onStart and
 * onStop only add or remove it when it exists. Tapping an item runs its MenuCommand with the
 * navigation provider, while the login button opens a logout confirmation overlay or starts the
 * login activity.
 */
package com.sydera.views.base.menu;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.sydera.R;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.model.menu.MenuItem;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.menu.LogOutConfirmationFragment_;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class MenuFragment extends OverlayFragment {

    ViewGroup menuItemContainer;

    View btnClose;

    SCButton btnLoginLogout;

    MenuManager menuManager;

    /**
     * Read in onResume and then cleared, so only the first resume takes the state from the
     * observable property; later resumes ask secureUserInfoManager.
     */
    boolean useLoggedInObserver;

    SecureUserInfoManager secureUserInfoManager;

    LoginManager loginManager;

    ObservableNonNullProperty.Observer<Boolean> loggedInObserver;
    /**
     * Set to true only when the logout confirmation overlay is opened; cleared by a login tap or
     * by any menu item tap.
     */
    private boolean awaitingLogOutConfirmation;

    @Override
    public void onResume() {
        super.onResume();

        appSeeUtils.logScreen("menu");
        Log.i(classCanonicalName, "secureUserInfoManager.isLoggedIn(): " + secureUserInfoManager.isLoggedIn());
        boolean isUserLoggedIn;
        if (useLoggedInObserver) {
            isUserLoggedIn = loginManager.getLoggedInObservable().get();
            useLoggedInObserver = false;
        } else {
            isUserLoggedIn = secureUserInfoManager.isLoggedIn();
        }

        updateLoginButton(isUserLoggedIn);
        setUpMenuItems(isUserLoggedIn);
        // Paired with resumeSession in onDestroyView.
        appSeeUtils.pauseSession();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appSeeUtils.resumeSession();
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    void observeLoginState() {
        // Tells accessibility services the close button has focus once the menu's views are bound.
        btnClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        loggedInObserver = (property, newState) -> {
            Log.d(classCanonicalName, "update: logged in:" + newState + " isAdded:" + isAdded());

            // Change notifications can arrive when the fragment is not added, and those are
            // skipped rather than touching its views.
            if (isAdded()) {
                updateLoginButton(newState);
                setUpMenuItems(newState);
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing here and re-adding in onStart limits observer callbacks to the period when the
        // fragment is started.
        if (loginManager != null && loggedInObserver != null)
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loginManager != null && loggedInObserver != null)
            loginManager.getLoggedInObservable().addObserver(loggedInObserver, BaseObservableProperty.Option.OnUiThread);
    }

    private void setUpMenuItems(boolean isUserLoggedIn) {
        // Cleared first because this runs on every resume and every login change; without it,
        // items would pile up.
        menuItemContainer.removeAllViews();
        // getMenuItems returns null when the menu has no items, so the container is left empty.
        List<MenuItem> items = menuManager.getMenuItems(isUserLoggedIn);
        if (items == null)
            return;

        for (MenuItem item : items) {
            MenuItemView view = MenuItemView_.create(getContext());
            view.setTitle(item.getTitle());
            view.setClickable(true);
            view.setFocusable(true);
            view.setId(item.getId());
            view.setOnClickListener(v -> {
                awaitingLogOutConfirmation = false;
                // Items whose type has no command, or a missing navigation provider, make the tap
                // do nothing.
                if (item.getMenuCommand() != null && getNavigationProvider() != null)
                    item.getMenuCommand().execute(getNavigationProvider(), getActivity());
            });
            menuItemContainer.addView(view);
        }
    }

    void onOverlayTouched() {
        // no-op - we just don't want this event to propagate
    }

    void onCloseClicked() {
        dismissOverlay();
    }

    void onLoginLogoutClicked() {
        // Taps after removal are ignored because getActivity and the navigation provider are
        // needed below.
        if (isAdded() == false){
            return;
        }
        // The action is chosen from secureUserInfoManager at tap time, not from the state used to
        // label the button.
        if (secureUserInfoManager.isLoggedIn()) {
            //start logout process
            awaitingLogOutConfirmation = true;
            getNavigationProvider().displayOverlay(LogOutConfirmationFragment_.builder().build(), false);
        } else {
            awaitingLogOutConfirmation = false;
            // start login process
            LoginRegisterActivity_.intent(getActivity()).source("Menu").start();
        }
    }

    private void updateLoginButton(boolean isUserLoggedIn) {
        if (btnLoginLogout != null) {
            // The button is selected for the logged-out Login label and unselected for Log out.
            if (isUserLoggedIn) {
                btnLoginLogout.setSelected(false);
                btnLoginLogout.setText(R.string.log_out);
            } else {
                btnLoginLogout.setSelected(true);
                btnLoginLogout.setText(R.string.login);
            }
        } else
            Log.e(classCanonicalName, "isUserLoggedIn: btnLoginLogout is null");
    }
}
