/*
 * Shows a stop's upcoming departures as a list of row views, one per BusWithEventsUIModel, under a
 * "last refreshed" time in HH:mm. setStops caches the latest non-null model and builds rows only
 * while the fragment is added. renderIfNotRendered lets a model that arrived before the views
 * existed be drawn later. onDestroyView resets the rendered flag so a recreated view is filled
 * again. Tapping a row builds a route-details fragment for that service and passes it to the
 * navigation provider.
 */
package com.sydera.views.busstop.detail;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.utils.DateUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment_;
import com.sydera.views.common.component.SCTextView;

import java.util.Date;

public class BusStopDetailsTimesFragment extends BaseFragmentWithTopBar implements BusStopDetailsTabsFragment.StopDetailsFragment {

    /**
     * setStops empties this before adding rows, so repeated refreshes replace the rows instead of
     * stacking duplicates.
     */
    LinearLayout container;

    SCTextView lastUpdateTime;

    private StopUIModel stops;

    /**
     * True only while the current view holds rows for the cached model.
     */
    private boolean stopsRendered = false;

    /**
     * Redraws the cached model; does nothing if no model has been cached or the rows are already
     * drawn.
     */
    void renderIfNotRendered() {
        if (!stopsRendered && stops != null)
            setStops(stops);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopsRendered = false;
    }

    @Override
    public void setStops(StopUIModel stops) {
        // A null argument leaves the previous model cached, and because the check below tests the
        // parameter, such a call draws nothing.
        if (stops != null) {
            this.stops = stops;
        }
        if(isAdded() && stops != null) {
            Log.i(className,"setStops: refresh");

            updateLastRefreshed(stops);

            container.removeAllViews();

            for (BusWithEventsUIModel busWithEventsUIModel : stops.getBusWithEvents()) {
                BusStopDetailsTimesSingleRowView busStopDetailsTimesSingleRowView = BusStopDetailsTimesSingleRowView_.create(getContext());
                busStopDetailsTimesSingleRowView.setData(busWithEventsUIModel);
                busStopDetailsTimesSingleRowView.setFocusable(true);
                busStopDetailsTimesSingleRowView.setOnBusStopDetailsSingleRowClicked(busWithEventsUiModel -> {
                    if(busWithEventsUiModel == null){
                        Log.e(className,"busWithEventsUiModel is null");
                        return;
                    }
                    String serviceId = busWithEventsUiModel.getServiceId();
                    // Uses the mode's format resource when it has one (the same label the row
                    // shows), otherwise the raw bus name.
                    String busName = busWithEventsUiModel.getMode().getTransportModeTextForNumberResId() != null
                            ? String.format(getString(busWithEventsUiModel.getMode().getTransportModeTextForNumberResId()), busWithEventsUiModel.getBusName())
                            : busWithEventsUiModel.getBusName();
                    String towards = busWithEventsUiModel.getTowards();
                    // The first event's time is passed on, so the tapped model needs at least one
                    // event.
                    RouteDetailsTabsFragment_.FragmentBuilder_ fragmentBuilder = RouteDetailsTabsFragment_
                            .builder()
                            .serviceId(serviceId)
                            .timeToDisplay(busWithEventsUiModel.getEvents().get(0).getTimeToDisplay())
                            .busName(busName)
                            .towards(towards)
                            .showAllStops(false);
                    // Without a navigation provider the tap is ignored.
                    if(getNavigationProvider() != null){
                        getNavigationProvider().navigateTo(fragmentBuilder);
                    }
                });
                container.addView(busStopDetailsTimesSingleRowView);
            }
            stopsRendered = true;
        }
    }

    void updateLastRefreshed(StopUIModel stops) {
        hideToolbarBasket();
        if (lastUpdateTime.getVisibility() != View.VISIBLE)
            ViewUtils.show(lastUpdateTime);
        // getLastRefreshTime is read as epoch milliseconds, so a time of quarter past two in the
        // afternoon appears as "14:15" with the 24-hour HH:mm pattern.
        Date lastRefreshTime = new Date(stops.getLastRefreshTime());
        lastUpdateTime.setText(String.format(getString(R.string.last_refreshed_at_x), DateUtils.format("HH:mm", lastRefreshTime)));
    }
}
