/*
 * Shows a bus route or KML data on a map held in a child fragment, under a presenter built by its
 * own factory. onCreate creates or recovers mapFragment. getMapAsyncIfNeeded gives mapFragment.a a
 * callback that stores googleMap and asks the presenter to refresh. setupMap draws the route rows
 * and fits the camera to them, or falls back when there is nothing to draw. A model set through
 * setTimetable is held in timetableModel, so it reaches the presenter whether or not the presenter
 * exists yet.
 */
package com.sydera.views.busstop.busroute.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.c;
import com.google.android.gms.maps.g;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sydera.R;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.logic.mvp.PresenterFactoryBaseContext;
import com.sydera.model.sckml.Kml;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.maps.MapsUtils;
import com.sydera.views.busstop.busroute.BusRouteUIModel;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment;

public class BusRouteMapFragment
        extends BasePresenterFragment<BusRouteMapPresenter, BusRouteMapView, EmptyViewState>
        implements RouteDetailsTabsFragment.TimetableFragment, BusRouteMapView {

    g mapFragment;

    private c googleMap;
    private BusRouteUIModel timetableModel;

    /**
     * Hands out presenters made by BusRouteMapPresenter_.create with the inherited context;
     * createPresenter simply delegates to createBusRoutePresenter.
     */
    private static class BusRouteMapPresenterFactory
            extends PresenterFactoryBaseContext {

        @NonNull
        @Override
        public BasePresenter createPresenter() {
            return createBusRoutePresenter();
        }

        public BusRouteMapPresenterFactory(@NonNull Context context) {
            super(context);
        }

        @NonNull
        public BusRouteMapPresenter createBusRoutePresenter() {
            return BusRouteMapPresenter_.create(context);
        }

        @Override
        public Class<BusRouteMapPresenter> getPresenterClass() {
            return BusRouteMapPresenter.class;
        }
    }

    void initMap() {
        getMapAsyncIfNeeded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (savedInstanceState != null) {
            // restore the reference to the map fragment after recreation
            mapFragment = (g) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        }
        else {
            // On first creation a new g is made and given to FragmentHelper.a with mapContainer
            // and the child fragment manager. initMap relies on mapFragment being set here.
            mapFragment = new g();
            FragmentHelper.a(mapFragment, R.id.mapContainer, getChildFragmentManager());
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPause() {
        // googleMap stays null until the callback in getMapAsyncIfNeeded has run, so pausing or
        // resuming before then skips the call.
        if (googleMap != null) {
            // Called before super.onPause, while onResume calls a(true) only after super.onResume,
            // so these two calls bracket the paused period.
            googleMap.a(false);
        }
        super.onPause();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onResume() {
        super.onResume();
        if (googleMap != null) {
            googleMap.a(true);
        }
    }

    @Override
    public void getMapAsyncIfNeeded() {
        // Each call registers a new callback, and the callback replaces googleMap, calls
        // c().c(false) on it and, if a presenter exists, asks it to refreshMap.
        mapFragment.a(googleMap -> {
            this.googleMap = googleMap;
            this.googleMap.c().c(false);
            if (presenter != null) {
                presenter.refreshMap();
            }
        });
    }

    @Override
    public void setupMap(@Nullable BusRouteUIModel currentTimetableModel) {
        // Draws only with a map, a model and at least one route row; any failed condition, such as
        // a model whose getRouteRows() is empty, takes the else branch.
        if (googleMap != null && currentTimetableModel != null && currentTimetableModel.getRouteRows().size() > 0) {
            LatLngBounds bounds = MapsUtils.drawTimetable(getContext(), googleMap, currentTimetableModel);
            // If moveToBounds throws IllegalStateException, the same bounds are retried with
            // animateToBounds.
            try {
                MapsUtils.moveToBounds(googleMap, bounds);
            }
            catch (IllegalStateException ise) {
                MapsUtils.animateToBounds(googleMap, bounds);
            }
        }
        else {
            MapsUtils.animateToEngland(getContext(), googleMap);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void showKml(Kml kml) {
        googleMap.a(true);
        // The camera animates to the bounds that drawKml returns after drawing.
        MapsUtils.animateToBounds(googleMap, MapsUtils.drawKml(getContext(), googleMap, kml));
    }

    @Override
    public void setTimetable(BusRouteUIModel routeUIModel) {
        // Kept so onPresenterReady can pass the model on if the presenter does not exist yet; an
        // existing presenter gets it straight away.
        timetableModel = routeUIModel;
        if (presenter != null) {
            presenter.setRouteModel(routeUIModel);
        }
    }

    @NonNull
    @Override
    protected PresenterFactory<BusRouteMapPresenter> getPresenterFactory() {
        // The factory is given the application context rather than the fragment's own.
        return new BusRouteMapPresenterFactory(getContext().getApplicationContext());
    }

    @Override
    protected void onPresenterReady(@NonNull BusRouteMapPresenter presenter) {
        // Forwards a model that arrived through setTimetable before the presenter was ready; with
        // none stored, the presenter is left untouched.
        if (timetableModel != null) {
            presenter.setRouteModel(timetableModel);
        }
    }
}
