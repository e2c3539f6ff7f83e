/*
 * Inflates the map-button layout into LocationMapView and binds its mapView field. Each
 * constructor installs this instance's notifier just long enough to register the instance for view
 * binding. onFinishInflate inflates the layout once and fires the notifier, and onViewChanged then
 * looks up the MapView. Unlike the current-location variant, no location manager is set up here.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationMapView_ extends LocationMapView
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Ensures the layout is inflated only once, even if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    public LocationMapView_(Context context) {
        super(context);
        init_();
    }

    public LocationMapView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LocationMapView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout into this view, then fires the notifier so that mapView is
            // bound.
            inflate(getContext(), R.layout.view_current_location_map_button, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
