/*
 * Drives the bus route timeline screen. It shows a route handed in through setRouteModel and
 * follows the user's position along it through LiveBusManager callbacks. It also keeps the
 * location and selection widgets in step with SCLocationManager's location-enabled property. The
 * chosen stop index and distance are kept in the view state, with -1 meaning none, so
 * restoreViewState can replay them. bindView registers the location observer, unbind removes it
 * and stops live tracking, and dispose cancels the chain started by subscribeNearestStop.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.logic.LiveBusManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.model.common.GeoCode;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import io.reactivex.a.b.a_2;
import io.reactivex.b.j;
import io.reactivex.disposables.Disposable;
import io.reactivex.n;

public class BusRouteTimelinePresenter extends BasePresenter<BusRouteTimelineView, BusTimelineViewState> implements LiveBusManager.LocationOnRouteObserver {

    /**
     * Set from BusRouteTimelinePresenter_.injectDependencies, as is liveBusManager.
     */
    SCLocationManager locationManager;

    LiveBusManager liveBusManager;

    /**
     * Becomes true in onPositionUpdated and false in onOutOfRange, and is sent to the view as the
     * second argument of showSelectionState.
     */
    private ObservableProperty<Boolean> stopSelected = new ObservableProperty<>(false);

    /**
     * Acts only on a change to false, when it turns the location toggle off and clears the
     * selection; a change to true does nothing here.
     */
    private ObservableProperty.Observer<Boolean> locationEnabledObserver = (property, newValue, oldValue) -> {
        if (oldValue != newValue && !newValue) {
            whenViewBound(view -> {
                view.setLocationEnabled(false);
                view.showSelectionState(false, false);
            });
        }
    };

    /**
     * Holds the latest subscribeNearestStop chain so that a newer call or dispose can cancel it.
     */
    private Disposable routeDisposable;
    private BusRouteUIModel routeModel;

    @Override
    public void bindView(@NonNull BusRouteTimelineView view, @Nullable BusTimelineViewState viewState) {
        super.bindView(view, viewState);
        // Must be matched by the removeObserver call in unbind, since both use the same observer
        // instance.
        locationManager.getLocationEnabled().addObserver(locationEnabledObserver, BaseObservableProperty.Option.InitialValue);
    }

    @Override
    protected void restoreViewState(@Nullable BusTimelineViewState viewState) {
        super.restoreViewState(viewState);
        // Both fields start at -1 and onOutOfRange resets them to -1. So a restored state with
        // stopIndex 3 and distance 120.5 replays showStopDistance(3, 120.5, location), while one
        // with stopIndex -1 shows nothing.
        if(viewState != null && viewState.stopIndex > -1 && viewState.distance > -1) {
            whenViewBound(view -> {
                view.showStopDistance(viewState.stopIndex, viewState.distance, locationManager.getCurrentUserLocation());
            });
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        // The chain in routeDisposable is not cancelled here; that happens only in dispose.
        liveBusManager.stopTracking();
        locationManager.getLocationEnabled().removeObserver(locationEnabledObserver);
    }

    @Override
    protected void dispose() {
        super.dispose();
        if (routeDisposable != null && !routeDisposable.isDisposed()) {
            routeDisposable.dispose();
        }
    }

    @NonNull
    @Override
    protected BusTimelineViewState createViewState() {
        return new BusTimelineViewState();
    }

    @Override
    public void onPositionUpdated(int stopIndex, double distance) {
        // Receives positions after startLiveTracking registers this presenter. The values are
        // saved in the view state before they are shown so that restoreViewState can replay them.
        stopSelected.set(true);
        viewState.stopIndex = stopIndex;
        viewState.distance = distance;
        whenViewBound(view -> {
            view.showStopDistance(viewState.stopIndex, viewState.distance, locationManager.getCurrentUserLocation());
        });

        // The null check guards the boxed Boolean before it is unboxed.
        whenViewBound(view -> view.showSelectionState(locationManager.isLocationEnabled(), stopSelected.get() != null && stopSelected.get()));

        refreshLocationState();
    }

    /**
     * Reads isLocationEnabled separately for the view update and for the decision to subscribe.
     */
    private void refreshLocationState() {
        whenViewBound(view -> {
            view.setLocationEnabled(locationManager.isLocationEnabled());
            // if the user turned their location off then we need to reset stuff back
            if(!locationManager.isLocationEnabled()) {
                view.showSelectionState(false, false);
            }
        });

        // The route distance chain is started only while location is on.
        if(locationManager.isLocationEnabled()) {
            subscribeNearestStop();
        }
    }

    @Override
    public void onOutOfRange() {
        stopSelected.set(false);
        // -1 marks no selected stop, which restoreViewState skips.
        viewState.stopIndex = -1;
        viewState.distance = -1;
        whenViewBound(BusRouteTimelineView::clearSelection);
    }

    /**
     * Shows the not-near-route state at once when there is no current location, no route model or
     * no route rows.
     */
    void subscribeNearestStop() {
        final GeoCode currentLocation = locationManager.getCurrentLocationAsGeoCode();
        if (currentLocation == null || routeModel == null || routeModel.getRouteRows() == null) {
            whenViewBound(BusRouteTimelineView::showNotNearRoute);
            return;
        }

        // Cancels the previous chain first so that only the newest one stays subscribed.
        if (routeDisposable != null && !routeDisposable.isDisposed()) {
            routeDisposable.dispose();
        }

        // The lambdas turn each route row into SCLocationManager.distanceMetres from the captured
        // location to that row's stop, accept a value only when it is above 670, and on delivery
        // show the not-near-route state. The location is captured once, so later movement needs a
        // new call.
        routeDisposable = n.a(routeModel.getRouteRows())
                .f(x -> SCLocationManager.distanceMetres(currentLocation, x.getStopGeoCode()))
                .j()
                .e(Integer.MAX_VALUE)
                .a((j<Integer>) dist -> dist > 670)
                .b(io.reactivex.f.a_2.b())
                .a(a_2.a())
                .a(dist -> whenViewBound(BusRouteTimelineView::showNotNearRoute));
    }

    public void setRouteModel(BusRouteUIModel routeModel) {
        this.routeModel = routeModel;
        whenViewBound(view -> view.setRouteLoading(false));
        whenViewBound(view -> view.showRoute(routeModel));
        // With no rows there is nothing to measure, so the location refresh is skipped.
        if (!routeModel.getRouteRows().isEmpty()) {
            refreshLocationState();
        }
    }

    public void startLiveTracking() {
        // Passes routeModel as stored, which is null until setRouteModel has run.
        liveBusManager.startTracking(routeModel, this);
    }
}
