/*
 * Shows, hides and words the no-network alert from the notification audit manager's rule state,
 * but only while the fragment is resumed. onResume subscribes stateObserver and feeds it the
 * current state at once, and onPause unsubscribes. The observer maps NO_INTERNET, DATA_TO_SEND and
 * PAST_RULE to messages, hides the alert for any other state, then calls the onRuleStateChanged
 * hook. The managers and noNetworkAlertView are filled from outside, for example by
 * CheckNetworkConnectionFragment_.
 */
package com.sydera.views.base;

import com.sydera.R;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.NotificationAuditEventManager;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.network.NoNetworkConnectionAlertView;

/**
 * Shows a network alert depending on the notification audit rule state.
 */
public class CheckNetworkConnectionFragment extends BaseFragment {

    public DatabaseManager databaseManager;

    public NotificationAuditEventManager notificationAuditManager;

    protected NoNetworkConnectionAlertView noNetworkAlertView;

    protected String className = getClass().getCanonicalName();

    /**
     * True only after a DATA_TO_SEND or PAST_RULE state. Each observer call resets it first.
     */
    boolean ticketActivationError = false;

    public CheckNetworkConnectionFragment() {
    }

    private ObservableProperty.Observer<NotificationAuditEventManager.RuleState> stateObserver =
            (property, newValue, oldValue) -> {
        ticketActivationError = false;
        switch(newValue) {
            case NO_INTERNET:
                showNetworkAlert(getStringById(R.string.please_connect_to_the_internet));
                break;
            case DATA_TO_SEND:
                ticketActivationError = true;
                showNetworkAlert(getStringById(R.string.please_connect_soon));
                break;
            case PAST_RULE:
                ticketActivationError = true;
                showNetworkAlert(getStringById(R.string.please_connect));
                break;
            default:
                hideNetworkAlert();
                break;
        }
        onRuleStateChanged(newValue);
    };

    public boolean isTicketActivationErrorIsVisible() {
        return ticketActivationError;
    }

    private String getStringById(int id) {
        return getString(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationAuditManager.getCurrentStateOfNotificationData().addObserver(stateObserver, new BaseObservableProperty.Option[0]);
        // The manual call makes the alert match the current state without waiting for a change.
        // property and oldValue are passed as null.
        stateObserver.onChanged(null, notificationAuditManager.getCurrentState(),null);
    }

    @Override
    public void onPause() {
        super.onPause();
        notificationAuditManager.getCurrentStateOfNotificationData().removeObserver(stateObserver);
    }

    /**
     * Runs for every state, after the alert has been updated.
     */
    protected void onRuleStateChanged(NotificationAuditEventManager.RuleState newValue) {
    }

    public void showNetworkAlert(String error) {
        // Null while the view is not yet bound or after it is destroyed; the alert call is then
        // skipped.
        if (noNetworkAlertView != null) {
            noNetworkAlertView.showMessage(error);
        }
    }

    public void hideNetworkAlert() {
        if (noNetworkAlertView != null) {
            noNetworkAlertView.hide();
        }
    }
}
