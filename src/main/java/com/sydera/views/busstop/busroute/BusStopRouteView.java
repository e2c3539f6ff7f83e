/*
 * Renders one stop as a row on a bus route line: the stop's time (a relative countdown, a live
 * clock time or a plain scheduled time), its name, and the connector lines drawn above and below
 * it. setData stores the row model and renders it. refreshDate, setDimmed and setNoDimmed later
 * re-render from that stored model, so they need setData to have run first. The subclass binds the
 * child views and click handling before any of these calls. Tapping the row opens the stop's
 * details through the navigation provider, which must be set beforehand.
 */
package com.sydera.views.busstop.busroute;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sydera.utils.DateUtils;
import com.sydera.views.base.LiveIcnsAnimateView;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.busstop.detail.BusStopDetailsTabsFragment_;
import com.sydera.views.common.component.MultiStyleTextField;

import java.util.Date;

public class BusStopRouteView extends RelativeLayout {

    MultiStyleTextField timeText;

    MultiStyleTextField stopNameText;

    View centerLeftSeparator;

    View centerRightSeparator;

    View topLine;

    View bottomLine;

    View separator;

    ViewGroup alertIcon;

    BusRouteRowUIModel routeModel;

    LiveIcnsAnimateView liveIconView;

    NavigationProvider navigationProvider;

    public BusRouteRowUIModel getBusRouteRowUIModel() {
        return routeModel;
    }

    public NavigationProvider getNavigationProvider() {
        return navigationProvider;
    }

    public void setNavigationProvider(NavigationProvider navigationProvider) {
        this.navigationProvider = navigationProvider;
    }

    public BusStopRouteView(Context context) {
        super(context);
    }

    void onIconClicked() {
        openStopDetails();
    }

    /**
     * Each call resets the row to the inside-of-route line layout, so a caller marking the first
     * or last stop must call setAsFirstView or setAsLastView after this.
     */
    public void setData(BusRouteRowUIModel rowModel) {
        this.routeModel = rowModel;
        setAsInsideView();
        setUpDate(rowModel);
        stopNameText.setText(String.valueOf(rowModel.getName()));
        setContentDescription(String.valueOf(rowModel.getName()));
    }

    /**
     * Lets a caller re-render the time as the clock advances, for example when an arrival moves
     * inside the half-hour countdown window. Does nothing before setData has stored a model.
     */
    public void refreshDate() {
        if(routeModel != null) {
            setUpDate(routeModel);
        }
    }

    private void setUpDate(BusRouteRowUIModel model) {

        Date realTime = model.getDisplayDate();
        // Hides the icon and selects style 0 first, so a reused row never keeps the live state of
        // its previous render.
        liveIconView.setVisibility(View.INVISIBLE);
        timeText.selectChild(0);

        // Cancelled services show no time at all and skip the formatting below.
        if (model.isCancelled()) {
            timeText.setVisibility(View.INVISIBLE);
            liveIconView.setVisibility(View.INVISIBLE);
            return;
        } else {
            timeText.setVisibility(View.VISIBLE);
        }

        if (model.isLiveTimeRecent()) {
            if (DateUtils.isWithinHalfHour(realTime)) {
                //show only the relative time until arrival
                final String formatTimeUntil = DateUtils.formatTimeUntil(realTime, getContext());

                timeText.setText(formatTimeUntil);
                // The style index follows the text length: a 5-character countdown selects style 2
                // and a 6-character one selects style 3.
                if (formatTimeUntil.length() <= 5) {
                    timeText.selectChild(2);
                } else {
                    timeText.selectChild(3);
                }
            } else {
                //show the formatted live time
                String actualTime = DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(realTime));
                actualTime += " ";
                timeText.setText(actualTime);
                timeText.selectChild(2);
            }

            //show live icon
            liveIconView.setVisibility(View.VISIBLE);
        } else {
            //plain time, no live icon
            timeText.setText(realTime == null ? null : DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(realTime)));
        }
    }

    /**
     * Always uses the absolute HH:mm form with the service offset and never the countdown; a null
     * date gives null text.
     */
    private void setUpStandardFormatDate(BusRouteRowUIModel model) {
        timeText.setText(model.getDisplayDate() == null ? null : DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(model.getDisplayDate())));
    }

    public void setAsFirstView() {
        topLine.setVisibility(View.GONE);
        bottomLine.setVisibility(View.VISIBLE);
        centerRightSeparator.setVisibility(View.VISIBLE);
        centerLeftSeparator.setVisibility(View.VISIBLE);
    }

    public void setAsLastView() {
        topLine.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.GONE);
        centerRightSeparator.setVisibility(View.VISIBLE);
        centerLeftSeparator.setVisibility(View.VISIBLE);
    }

    public void setAsInsideView() {
        topLine.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        centerRightSeparator.setVisibility(View.VISIBLE);
        centerLeftSeparator.setVisibility(View.GONE);
    }

    /**
     * Needs setData first, because the stored model is read here. Drops the live icon and switches
     * both texts to style 1.
     */
    public void setDimmed() {
        timeText.selectChild(1);
        setUpStandardFormatDate(routeModel);
        stopNameText.selectChild(1);

        liveIconView.setVisibility(View.INVISIBLE);

    }

    public void setNoDimmed() {
        // On the live branch the style picked here is provisional, because setUpDate below resets
        // to style 0 and picks its style again from the fresh text.
        if (!routeModel.hasLiveTimeDate || timeText.getText() == null) {
            //no live time - plain text style only
            timeText.selectChild(0);
        } else {
            //live time, pick the style by text length
            if (timeText.getText().length() <= 5) {
                timeText.selectChild(2);
            } else {
                timeText.selectChild(3);
            }
            //refresh the displayed live time
            if (routeModel != null) {
                setUpDate(routeModel);
            }
        }

        stopNameText.selectChild(0);
    }

    public void setTimeVisible(boolean visible, boolean animate) {
        // The live icon shows only when the time is visible and a live style (index 2 or 3) is
        // selected.
        liveIconView.setVisibility(visible && timeText.getSelectedStyle() >= 2 ? View.VISIBLE : View.INVISIBLE);
        timeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reached from both the stop-name and the icon-area click listeners. Needs routeModel and the
     * navigation provider to be set.
     */
    void openStopDetails() {
        final BusStopDetailsTabsFragment_.FragmentBuilder_ builder = BusStopDetailsTabsFragment_.builder()
                .stopLabel(routeModel.getStopLabel());
        getNavigationProvider().transitToFragmentBuilder(builder);
    }
}
