/*
 * Banner that shows at most one of three ticket-download panels, and only when the alert manager
 * lets the banner be displayed. A close tap reports the dismissal to the manager and hides all the
 * panels. A tap on a panel opens the pending-tickets screen through the navigation provider, if
 * one has been set.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.home.mytickets.MyTicketsFragment_;

public class MyMissingTicketsAlertView extends LinearLayout {

    ViewGroup ticketsCouldNotBeDownloadedPanel;

    ViewGroup someTicketsCouldNotBeDownloadedPanel;

    ViewGroup doneTicketsReadyPanel;

    /**
     * Must be set before showPanel or dismissAlert are called, since both use it without a null
     * check.
     */
    MyMissingTicketsAlertManager alertManager;

    /**
     * Optional; while it is null, panel taps are ignored.
     */
    NavigationProvider navigationProvider;

    public void setNavigationProvider(NavigationProvider navigationProvider) {
        this.navigationProvider = navigationProvider;
    }

    public MyMissingTicketsAlertView(@NonNull Context context) {
        super(context);
    }

    public MyMissingTicketsAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMissingTicketsAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyMissingTicketsAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showPanel(int panel) {
        // Hiding first keeps at most one panel visible, and it also clears the banner when the
        // manager refuses to display it.
        hidePanels();
        if (alertManager.canDisplayBanner()) {
            // 1 shows the tickets-could-not-be-downloaded panel, 2 the some-tickets panel and 3
            // the tickets-ready panel; any other value leaves all of them hidden. Example:
            // showPanel(2) while canDisplayBanner is true leaves only the second panel visible.
            switch (panel) {
                case 1:
                    ticketsCouldNotBeDownloadedPanel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    someTicketsCouldNotBeDownloadedPanel.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    doneTicketsReadyPanel.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private void hidePanels() {
        // The panel fields stay null until the layout is bound, so hiding is skipped for any panel
        // not yet found.
        if (ticketsCouldNotBeDownloadedPanel != null) {
            ticketsCouldNotBeDownloadedPanel.setVisibility(View.GONE);
        }
        if (someTicketsCouldNotBeDownloadedPanel != null) {
            someTicketsCouldNotBeDownloadedPanel.setVisibility(View.GONE);
        }
        if (doneTicketsReadyPanel != null) {
            doneTicketsReadyPanel.setVisibility(View.GONE);
        }
    }

    void dismissAlert() {
        // The manager is told about the dismissal before the panels are hidden, whichever panel
        // was showing.
        alertManager.setTypeFour();

        hidePanels();

    }

    void onTicketsClick(View view) {
        if (navigationProvider != null) {
            // The view argument is not used; every panel leads to the same pending-ticket
            // destination.
            navigationProvider.transitToFragment(MyTicketsFragment_.getPendingTicketHeader());
        }
    }
}
