/*
 * Shows a bus route as a vertical timeline. Each stop is a BusStopRouteView row inside
 * busTripView, and these rows are reused across updates. An image dot marks the user's position
 * between stops. The route model reaches the presenter through setTimetable or, if the presenter
 * is created later, through onPresenterReady. The presenter calls back showRoute, which fills the
 * rows and starts live tracking, and showStopDistance, which moves the dot and dims passed stops.
 * routeRowCount ties the two together, because distance updates skip dimming until the row views
 * match it.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sydera.R;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.model.common.GeoCode;
import com.sydera.utils.DateUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.views.alert.ButtonSetAlertView;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;
import com.sydera.views.busstop.busroute.BusStopRouteView;
import com.sydera.views.busstop.busroute.BusStopRouteView_;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment;
import com.sydera.views.common.component.SCTextView;

import java.util.Date;

public class BusRouteTimelineFragment extends BasePresenterFragment<BusRouteTimelinePresenter, BusRouteTimelineView, BusTimelineViewState>
        implements RouteDetailsTabsFragment.TimetableFragment, BusRouteTimelineView{

    FrameLayout tripContainer;

    LinearLayout busTripView;

    ImageView userLocationDot;

    ViewGroup mainPanel;

    /**
     * True means the next distance update may scroll to the dot. It is reset in onStart and
     * onPageHidden and cleared after one scroll.
     */
    boolean scrollToUserLocation = true;

    ScrollView scrollView;

    /**
     * Row count of the last route shown. showStopDistance compares it with the number of
     * busTripView children.
     */
    int routeRowCount = 0;

    ViewGroup noResultsPanel;

    ButtonSetAlertView buttonSetAlertView;

    ViewGroup progressPanel;

    SCTextView lastUpdateTime;

    SCTextView locationAlertText;

    private BusRouteUIModel routeModel;

    public interface OnRefreshClickListener{
        public abstract void onRefresh();
    }

    private OnRefreshClickListener refreshClickListener;

    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        refreshClickListener = onRefreshClickListener;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    protected PresenterFactory<BusRouteTimelinePresenter> getPresenterFactory() {
        return new BusRouteTimelinePresenterFactory(BusRouteTimelineFragment.this.getContext().getApplicationContext());
    }

    @Override
    protected void onPresenterReady(@NonNull BusRouteTimelinePresenter presenter) {
        // Covers the case where setTimetable ran before the presenter existed; setTimetable itself
        // covers the opposite order.
        if (null != routeModel) {
            presenter.setRouteModel(routeModel);
        }
    }

    // region Lifecycle
    @Override
    public void onStart() {
        super.onStart();

        // showGetOfAlert is read from a boolean resource during onCreate, so it is set by the time
        // onStart runs.
        buttonSetAlertView.setVisibility(showGetOfAlert ? View.VISIBLE : View.GONE);

        scrollToUserLocation = true;
    }

    boolean showGetOfAlert;

    @Override
    public void onPause() {
        super.onPause();

        buttonSetAlertView.removeObserver();
    }
    // endregion

    // region Fragment interface
    @Override
    public void setTimetable(BusRouteUIModel busRouteUIModel) {
        routeModel = busRouteUIModel;
        if (null != presenter) {
            presenter.setRouteModel(routeModel);
        }
    }

    /**
     * Start station index from the latest distance update; rows before it count as passed.
     */
    private int stationFromIndex = 0;

    @Override
    public void showStopDistance(int stationFrom, double progress, @Nullable Location location) {
        stationFromIndex = stationFrom;
        Log.v(className, String.format("Updated location, got: stationFrom: %d, progress: %f", stationFrom, progress));

        // The first time the dot becomes visible it appears after 300 ms; when it is already shown
        // it appears at once. The delayed check covers the activity or the dot being gone by then.
        final boolean visiblePreviously = userLocationDot.getVisibility() == View.VISIBLE;
        userLocationDot.postDelayed(() -> {
            if (null != getActivity() && null != userLocationDot) {
                userLocationDot.setVisibility(View.VISIBLE);
            }
        }, visiblePreviously ? 0 : 300);

        int heightOfRow = (int) getResources().getDimension(R.dimen.bus_stop_route_cell_height);
        int halfIconSize = (int) getResources().getDimension(R.dimen.bus_stop_route_user_location_icon_size)/2;
        // Row i is centred at heightOfRow/2 + i*heightOfRow, and progress moves the dot toward the
        // next row's centre. Subtracting half the icon size centres the icon on that point. For
        // 100 px rows, a 20 px icon, stationFrom 2 and progress 0.5: 50 + 200 + 50 - 10 = 290.
        int locationX = (int) (((heightOfRow/2) + ((stationFrom) * heightOfRow) + (heightOfRow * progress)) - halfIconSize);
        userLocationDot.setY(locationX);

        // Scrolls at most once per reset, leaving two rows of space above the dot.
        if (scrollToUserLocation && !ViewUtils.isWithinVisibleRect(scrollView, userLocationDot)) {
            scrollToUserLocation = false;
            int rowHeight = (int) getResources().getDimension(R.dimen.bus_stop_route_cell_height);
            scrollView.scrollTo((int) userLocationDot.getX(), (int) userLocationDot.getY() - 2*rowHeight);
        }

        // Dimming waits until the row views match the route, for example before populateRows has
        // run or after onPageHidden has cleared the rows.
        if (null == busTripView || busTripView.getChildCount() != routeRowCount) {
            return;
        }

        GeoCode userLocGeo = location == null ? null : GeoCode.createNew(location.getLatitude(), location.getLongitude());
        for (int i = 0; i < routeRowCount; i++) {
            BusStopRouteView childAt = (BusStopRouteView) busTripView.getChildAt(i);
            int distance = SCLocationManager.distanceMetres(userLocGeo, childAt.getBusRouteRowUIModel().getStopGeoCode());
            // Stops already passed are dimmed unless the user is still within 10 metres of them
            if ((i < stationFromIndex || (i == stationFromIndex && progress > 0)) && distance > 10) {
                childAt.setDimmed();
            } else {
                Log.d(className, "distance: " + distance + " " + childAt.getBusRouteRowUIModel().getName());
                childAt.setNoDimmed();
                childAt.refreshDate();
            }
        }
    }

    @Override
    public void clearSelection() {
        showSelectionState(false, true);
        userLocationDot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSelectionState(boolean timesVisible, boolean update) {
        Log.d(className, "setTimesVisibile " + timesVisible + " " + timesVisible);
        // The dot is shown only while times are shown.
        userLocationDot.setVisibility(timesVisible ? View.VISIBLE : View.INVISIBLE);
        for (int i = 0; i < busTripView.getChildCount(); i++) {
            BusStopRouteView childAt = (BusStopRouteView) busTripView.getChildAt(i);
            childAt.setTimeVisible(timesVisible, update);
        }
    }
    // endregion

    @Override
    public void showRoute(@NonNull BusRouteUIModel busRouteUIModel) {
        setLastRefreshed(busRouteUIModel.getLastUpdateTime());

        routeRowCount = busRouteUIModel.getRouteRows().size();
        // An empty route shows the no-results panel and returns without starting live tracking.
        if (routeRowCount <= 0) {
            updateResultsVisibility(false);
            return;
        }
        updateResultsVisibility(true);

        // When rows were added or removed, live tracking waits for the next pre-draw so the new
        // rows are laid out first. The listener removes itself after it fires once.
        if (populateRows(busRouteUIModel)) {
            //noinspection ConstantConditions
            mainPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (null != presenter) {
                        presenter.startLiveTracking();
                    }

                    if (null != mainPanel) {
                        mainPanel.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
        } else {
            presenter.startLiveTracking();
        }
    }

    /**
     * Reuses existing row views by index, builds the missing ones and removes any left over. It
     * returns true only when rows were added or removed. For example, with 5 old rows and 3 new
     * stops, rows 0 to 2 are rebound, two rows are removed at index 3, and the result is true.
     */
    private boolean populateRows(@NonNull BusRouteUIModel busRouteUIModel) {
        boolean populated = false;
        int routeRowIndex = 0;
        for (; routeRowIndex < routeRowCount; routeRowIndex++) {
            BusStopRouteView busViewToUpdate = (BusStopRouteView) busTripView.getChildAt(routeRowIndex);
            boolean newView = false;
            if (null == busViewToUpdate) {
                busViewToUpdate = BusStopRouteView_.build(getContext());
                newView = true;
            }

            BusRouteRowUIModel uiModel = busRouteUIModel.getRouteRows().get(routeRowIndex);
            busViewToUpdate.setData(uiModel);
            // A one-row route gets only the first-row style, because index 0 is checked first.
            if (routeRowIndex == 0) {
                busViewToUpdate.setAsFirstView();
            } else if (routeRowIndex == routeRowCount - 1) {
                busViewToUpdate.setAsLastView();
            } else {
                busViewToUpdate.setAsInsideView();
            }

            if (newView) {
                busTripView.addView(busViewToUpdate);
                populated = true;
            }

            // The host activity must implement NavigationProvider, or this cast throws
            // ClassCastException.
            busViewToUpdate.setNavigationProvider((NavigationProvider) getActivity());
        }

        // Remove rows left over from a longer previous route
        while (routeRowIndex < busTripView.getChildCount()) {
            busTripView.removeViewAt(routeRowIndex);
            populated = true;
        }

        return populated;
    }

    @Override
    public void onPageHidden() {
        // Resets scrolling, shows progress and empties the rows, so the next showRoute builds
        // every row again. Without a listener nothing is reloaded and only an error is logged.
        if(refreshClickListener != null) {
            scrollToUserLocation = true;
            progressPanel.setVisibility(View.VISIBLE);
            busTripView.removeAllViews();
            refreshClickListener.onRefresh();
        } else {
            Log.e(className, "onClickRefreshButton: refresh");
        }
    }

    private void updateResultsVisibility(boolean hasResults) {
        scrollView.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        if (hasResults && toolbar != null) {
            toolbar.b(true);
        }
        else if (!hasResults && toolbar != null) {
            toolbar.b(false);
        }

        noResultsPanel.setVisibility(hasResults ? View.GONE : View.VISIBLE);
    }

    void setLastRefreshed(Date date) {
        // Expands the label only when it is not already visible.
        if(lastUpdateTime.getVisibility() != View.VISIBLE) {
            ViewUtils.expandView(lastUpdateTime);
        }

        // The time is formatted as HH:mm and inserted into the last-refreshed string.
        lastUpdateTime.setText(String.format(getString(R.string.last_refreshed_at_x), DateUtils.formatDate("HH:mm", date)));
        hideToolbarBasket();
    }

    @Override
    public void setLocationEnabled(boolean isAvailable) {
        // Both alerts share locationAlertText, so enabling location also hides a not-near-route
        // message.
        if(isAvailable == false) {
            locationAlertText.setVisibility(ViewGroup.VISIBLE);
            locationAlertText.setText(R.string.to_see_bus_times_please_enable_location_access_in_settings);
        } else {
            locationAlertText.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public void showNotNearRoute() {
        locationAlertText.setVisibility(ViewGroup.VISIBLE);
        locationAlertText.setText(R.string.you_need_to_be_close_to_the_bus_route_to_see_bus_times);
    }

    @Override
    public void setRouteLoading(boolean loading) {
        if(loading == false) {
            hideProgress();
        }else {
            showProgress();
        }
    }

    /**
     * hideProgress and showProgress only switch between VISIBLE and GONE; a panel left INVISIBLE
     * is changed by neither.
     */
    void hideProgress(){

        if(progressPanel != null && progressPanel.getVisibility() == View.VISIBLE)
            progressPanel.setVisibility(View.GONE);

    }

    void showProgress(){

        if(progressPanel != null && progressPanel.getVisibility() == View.GONE)
            progressPanel.setVisibility(View.VISIBLE);
    }
}
