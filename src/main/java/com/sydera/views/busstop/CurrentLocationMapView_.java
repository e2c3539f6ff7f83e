/*
 * Inflates the map-button layout into CurrentLocationMapView and binds its mapView field. Each
 * constructor gets the location manager singleton while this instance's notifier is installed,
 * which also registers the instance for view binding. onFinishInflate inflates the layout once and
 * fires the notifier, and onViewChanged then looks up the MapView.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.location.SCLocationManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CurrentLocationMapView_ extends CurrentLocationMapView
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against a second inflation if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    public CurrentLocationMapView_(Context context) {
        super(context);
        init_();
    }

    public CurrentLocationMapView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CurrentLocationMapView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout into this view before firing the notifier, so the lookup in
            // onViewChanged can find the MapView.
            inflate(getContext(), R.layout.view_current_location_map_button, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set during construction, so locationManager is available before inflation and before any
        // lifecycle call.
        locationManager = SCLocationManager_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if the layout has no view with this id.
        mapView = ((com.google.android.gms.maps.MapView) hasViews.internalFindViewById(R.id.mapView));
    }
}
