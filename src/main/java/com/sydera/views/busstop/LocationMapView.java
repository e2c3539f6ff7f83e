/*
 * Shows a non-interactive Google map of a given location. initMapForLocation passes the saved
 * state to the MapView and requests the map. When the map callback delivers it, the map is centred
 * on the location's geocode at zoom 14, a marker is added there, and the map's settings are
 * applied. All touches are intercepted, and the lifecycle methods are forwarded directly to the
 * MapView. It follows no location updates.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sydera.model.common.SCLocation;
import com.sydera.utils.maps.MapsUtils;

public class LocationMapView extends RelativeLayout {

    private static final String logTag = LocationMapView.class.getCanonicalName();

    /**
     * Bound from the layout after inflation and null until then.
     */
    MapView mapView;

    /**
     * Set in the map callback and null before it.
     */
    private GoogleMap googleMap;

    public LocationMapView(Context context) {
        super(context);
    }

    public LocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Consumes all touches so the map cannot be moved by the user.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void initMapForLocation(@Nullable Bundle savedInstanceState,SCLocation location) {
        if ( mapView != null ) {
            try{
                mapView.setClickable(false);
                // The saved state must reach the MapView before the map is requested.
                mapView.a(savedInstanceState);
            }catch(NullPointerException ex){
                Log.e(logTag, "Map is null", ex);
            }
        }

        setUpMapForLocation(location);

        // Usually null on the first call, because the map arrives asynchronously.
        if (googleMap != null) {
            googleMap.a(true);
        }
    }

    /**
     * These forwards do not check for null, so mapView must already be bound.
     */
    public void destroy() {
        mapView.d();
    }

    public void resume() {
        mapView.a();
    }

    public void pause() {
        mapView.b();
    }

    public void stop() {
        mapView.e();
    }

    public void lowMemory() {
        mapView.f();
    }

    /**
     * Requests the map from the MapView unless it has already been obtained,
     * then centres it on the given location.
     */
    public void setUpMapForLocation(final SCLocation location) {
        // The map is requested only once, and only when both mapView and the location are present.
        // Once googleMap is set, a later call with another location changes nothing.
        if (googleMap == null && mapView != null && location!= null) {
            // Try to obtain the map from the MapView.
            mapView.a(map -> {
                googleMap = map;
                // Checking if we have got the map or not
                if (googleMap != null) {
                    MapsUtils.setDefaultLocation(googleMap);
                    // Safe to use googleMap here because the check above has already confirmed it
                    // is not null.
                    setUpMapIfNeeded(location);
                    setUpMap();
                }
            });
        }
    }

    private void setUpMap() {
        try {
            googleMap.c().b(false);
            googleMap.c().a(false);

            googleMap.a(true);
            MapsInitializer.initialize(getContext());
        } catch (Exception e) {
            Log.e(logTag, "Error setting up map view ", e);
        }
    }

    private void setUpMapIfNeeded(SCLocation location) {
        // Requires location.getGeocode() to be non-null.
        LatLng latLng = new LatLng(location.getGeocode().getLatitude(), location.getGeocode().getLongitude());
        // Zoom level 14 is used to centre on the given point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14.0F);
        googleMap.a(cameraUpdate);


        // The marker is placed at the same point that the camera was centred on.
        googleMap.a(MapsUtils.createLocationMarker(getContext(), latLng));
    }

}
