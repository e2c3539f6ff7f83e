/*
 * Screen shown while there is no internet connection, with a retry that checks the connection
 * again and shows a loader in the meantime. It sends tags only while online, goes back once the
 * rule state is OK, and finishes the activity if it becomes visible while already online.
 */
package com.sydera.views.alert;

import com.sydera.logic.NotificationAuditEventManager;
import com.sydera.views.base.BaseFragmentWithTopBar;

/**
 * Fragment with alert message about no internet connection
 */
public class NoInternetConnectionAlertFragment extends BaseFragmentWithTopBar {

    void whiteButtonRetry() {
        // Shows the loader before the check so the user sees activity during it.
        updateBanner(true, 0);
        networkManager.checkConnection();
        // Still offline: the loader is hidden after 400 ms, so it stays up long enough to be
        // noticed.
        if(!networkManager.isOnline())
            updateBanner(false, 400);
    }

    /**
     * A true flag shows the loader and ignores the delay; false hides it at once when delay is 0,
     * or after delay milliseconds posted on progressBar.
     */
    void updateBanner(boolean shouldDisplayLoader, int delay) {
        if(shouldDisplayLoader)
            setLoading(true);
        else {
            if(delay == 0)
                setLoading(false);
            else progressBar.postDelayed(() -> setLoading(false), delay);
        }
    }

    @Override
    public boolean shouldSendTags() {
        // Tags are sent only while the network manager reports the device as online.
        return networkManager.isOnline();
    }

    @Override
    public void onRuleStateChanged(NotificationAuditEventManager.RuleState state) {
        // Only the OK state leaves this screen; any other state keeps it showing.
        if(state == NotificationAuditEventManager.RuleState.OK)
            getActivity().onBackPressed();
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        // Finishes the whole activity if already back online when the view becomes visible.
        if(networkManager.isOnline())
            getActivity().finish();
    }
}
