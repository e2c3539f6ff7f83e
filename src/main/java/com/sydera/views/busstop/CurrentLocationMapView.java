/*
 * Shows a Google map centred on the user's current location, with touches blocked so it cannot be
 * panned. initMap passes the saved state to the MapView and requests the map. The map arrives in a
 * callback, which centres it at zoom 10 on the location manager's current location. While the view
 * is resumed it is registered as a location observer, and each update re-centres the map. pause
 * and stop unregister it. The remaining lifecycle methods are forwarded directly to the MapView.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.utils.maps.MapsUtils;

public class CurrentLocationMapView extends RelativeLayout implements ObservableProperty.Observer<Location> {

    private static final String logTag = CurrentLocationMapView.class.getCanonicalName();
    /**
     * Bound from the layout after inflation and null until then. locationManager is also set from
     * outside this class.
     */
    MapView mapView;
    SCLocationManager locationManager;

    /**
     * Set only in the map callback. Until then onLocationChanged does nothing.
     */
    private GoogleMap googleMap;

    public CurrentLocationMapView(Context context) {
        super(context);
    }

    public CurrentLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentLocationMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requests the map from the MapView unless it has already been obtained.
     */
    public void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (googleMap == null) {
            // Try to obtain the map from the MapView.
            if(mapView != null) {
                // The map is delivered asynchronously, so googleMap is still null when this call
                // returns.
                mapView.a(map -> {
                    googleMap = map;
                    // Checking if we have got the map or not
                    if (googleMap != null) {
                        googleMap.c().c(false);
                        MapsUtils.setDefaultLocation(googleMap);
                        // Centres the map at once with the current location instead of waiting for
                        // an update. If that location is null, nothing moves.
                        onLocationChanged(null, locationManager.getCurrentUserLocation(), null);
                        setUpMap();
                    }
                });
            }
        }
    }

    private void setUpMap() {
        try {
            googleMap.c().b(false);
            googleMap.c().a(false);

            googleMap.a(true);
            // Any exception thrown during map setup is logged and not rethrown.
            MapsInitializer.initialize(getContext());
        } catch (Exception e) {
            Log.e(logTag, "Error setting up map view ", e);
        }
    }

    @Override
    public void onLocationChanged(ObservableProperty<Location> property, Location newValue, Location extra) {
        if (googleMap != null && newValue != null) {
            // Zoom level 10 is used for every centring, both the first one and later ones on
            // location updates.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(newValue.getLatitude(), newValue.getLongitude()), 10.0F);
            googleMap.a(cameraUpdate);
        }
    }

    // Consumes all touches so the map cannot be moved by the user.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void initMap(Bundle savedInstanceState) {
        if ( mapView != null ) {
            try{
                mapView.setClickable(false);
                // The saved state must reach the MapView before the map is requested below.
                mapView.a(savedInstanceState);
            }catch(NullPointerException ex){
                Log.e(logTag, "Map is null", ex);
            }
        }

        setUpMapIfNeeded();

        // On the first call this is usually still null, because the map callback has not run yet.
        if (googleMap != null) {
            googleMap.a(true);
        }
    }

    public void destroy() {
        // Unlike initMap, these lifecycle forwards do not check for null, so mapView must already
        // be bound.
        mapView.d();
    }

    public void resume() {
        // Registers as an observer before resuming the map, so location updates start with the
        // resumed view.
        locationManager.addLocationObserver(this);
        mapView.a();
    }

    public void pause() {
        locationManager.removeLocationObserver(this);
        mapView.b();
    }

    public void stop() {
        mapView.e();
        locationManager.removeLocationObserver(this);
    }

    public void lowMemory() {
        mapView.f();
    }

    public void start() {
        mapView.c();
    }
}
