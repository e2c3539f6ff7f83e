/*
 * Shows bus stops around a point on a map held in a child fragment, and redraws them when the
 * user's location changes. The first stop list comes from dataCache under stopsListId when
 * loadStops runs, after which the fragment observes locationManager. A location that differs from
 * currentLatLng calls reloadStops, which fetches a new list and calls setUpMapIfNeeded with
 * keepZoom set. When selectedLocation is given the map centres on it, and location updates never
 * trigger a reload; mapInitialized, set at the end of each map setup, also gates that reload path.
 */
package com.sydera.views.busstop;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.maps.a_2;
import com.google.android.gms.maps.b;
import com.google.android.gms.maps.g;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.c;
import com.google.android.gms.maps.model.d;
import com.sydera.R;
import com.sydera.logic.BusServiceManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.SCLocation;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.cache.DataCache;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.utils.maps.BusstopInfoWindowAdapter;
import com.sydera.utils.maps.MapsUtils;
import com.sydera.utils.maps.NearbyStopsUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;

import java.io.Serializable;
import java.util.List;

public class NearbyStopsMapFragment extends BaseFragmentWithTopBar
        implements ObservableProperty.Observer<Location> {

    g mapFragment;

    SCLocationManager locationManager;

    /**
     * Set true at the end of each setUpMapIfNeeded callback; onChanged ignores location updates
     * while it is false.
     */
    boolean mapInitialized = false;

    /**
     * Centre of the walk circle and label marker: taken from selectedLocation when present, else
     * from the last user location, and left unchanged if neither is available.
     */
    private LatLng currentLatLng;

    @Override
    public String getTitle() {
        return getString(R.string.nearby_stops);
    }

    // region FragmentArgs
    Serializable stopsListId;

    /**
     * When non-null the map centres on this location instead of the user's, and onChanged never
     * reloads.
     */
    SCLocation selectedLocation;
    // endregion FragmentArgs

    List<Stop> stops;
    /**
     * Stays null until a map setup has had a currentLatLng; onChanged uses it as one of its
     * guards.
     */
    c stopsOverlay;
    d locationCircle;

    DataCache dataCache;

    BusServiceManager busServiceManager;

    @Override
    public void onResume() {
        super.onResume();

        appSeeUtils.logScreen("nearbyStops");
        sendOpenScreenTag();
    }

    /**
     * The cast is unchecked, so a cached entry of the wrong element type fails only where elements
     * are used. The observer is registered last, so location callbacks already see the cached
     * stops.
     */
    void loadStops() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().updateNavigation();
        }
        stops = (List<Stop>) dataCache.get(stopsListId);
        locationManager.addLocationObserver(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no saved state a new map fragment is placed into mapContainer; after recreation the
        // child fragment manager already holds one, so it is looked up by the same container id
        // instead of being added twice.
        if (savedInstanceState == null) {
            mapFragment = new g();
            FragmentHelper.replaceFragment(mapFragment, R.id.mapContainer, getChildFragmentManager());
            setUpMapIfNeeded(false);
        } else {
            mapFragment = (g) getChildFragmentManager().findFragmentById(R.id.mapContainer);
            setUpMapIfNeeded(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Guarded because locationManager is only set during injection.
        if (locationManager != null) locationManager.removeLocationObserver(this);
    }

    /**
     * Draws the nearby stops on the map. When keepZoom is set the camera is animated
     * instead of moved and the current zoom is kept.
     */
    @SuppressWarnings("MissingPermission")
    protected void setUpMapIfNeeded(boolean keepZoom) {
        // Without a map fragment nothing is drawn and mapInitialized stays false.
        if (mapFragment != null) {
            mapFragment.a(googleMap -> {
                googleMap.c().c(false);
                googleMap.b();

                // Either fine or coarse location permission is enough for the call below.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.a(true);
                }

                // selectedLocation takes priority; if it is null and the location manager has no
                // fix, currentLatLng keeps the value an earlier setup left, which is null on the
                // first run.
                if (selectedLocation != null) {
                    currentLatLng = selectedLocation.getGeocode().toLatLng();
                } else {
                    Location locationRes = locationManager.getCurrentUserLocation();
                    if (locationRes != null) {
                        currentLatLng = new LatLng(locationRes.getLatitude(), locationRes.getLongitude());
                    }
                }

                // The circle and label need a centre, so both are skipped when no position is
                // known; the stops are still drawn below.
                if (currentLatLng != null) {
                    stopsOverlay = googleMap.a(NearbyStopsUtils.buildWalkCircle(getContext(), currentLatLng));
                    locationCircle = MapsUtils.addWalkLabelMarker(getContext(), googleMap, currentLatLng);
                }

                // One adapter, built on the current stops list, is registered through both
                // listener casts.
                final BusstopInfoWindowAdapter adapter = new BusstopInfoWindowAdapter(getContext(), stops);
                googleMap.a((com.google.android.gms.maps.c.b) adapter);
                googleMap.a((com.google.android.gms.maps.c.d) adapter);

                LatLngBounds boundingBox = MapsUtils.drawNearbyStops(getContext(), googleMap, stops, currentLatLng);


                // keepZoom is true only on reloads, so the first setup places the camera on the
                // stop bounds while reloads skip this step.
                if (!keepZoom) {
                    MapsUtils.setLatLngLocation(googleMap, boundingBox);
                }

                // When following the user the camera goes to the stop bounds; with a selected
                // location it targets that point with the value 14, using googleMap.b on reloads
                // and googleMap.a otherwise, and a location marker is added there.
                if (selectedLocation == null) {
                    MapsUtils.animateToBoundsDeferred(googleMap, boundingBox);
                } else {
                    LatLng dest = new LatLng(selectedLocation.getGeocode().getLatitude(), selectedLocation.getGeocode().getLongitude());
                    a_2 mCameraUpdate = b.a(dest, 14);
                    if (keepZoom) googleMap.b(mCameraUpdate);
                    else googleMap.a(mCameraUpdate);
                    googleMap.a(MapsUtils.createLocationMarkerOptions(getContext(), dest));
                }
                mapInitialized = true;
            });
        }
    }

    @Override
    public void onChanged(ObservableProperty<Location> source, Location newValue, Location oldValue) {
        // Reloads only when the map has been drawn around a known centre, no location is selected,
        // and the new fix differs from currentLatLng in either coordinate. The comparison is
        // exact, so a fix that differs only in the sixth decimal place still reloads.
        if (stopsOverlay != null && selectedLocation == null && mapInitialized && currentLatLng != null
                && newValue != null && (newValue.getLatitude() != currentLatLng.a || newValue.getLongitude() != currentLatLng.b))
            reloadStops();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the same id string that the subclass's reloadStops uses for its task.
        org.a.a.a_2.a("id_find_nearby_bus_stops", true);
    }

    @SuppressWarnings("MissingPermission")
    void reloadStops() {
        // The new list replaces stops before the redraw, and keepZoom is true so the camera is not
        // reset to the bounds.
        stops = busServiceManager.findNearbyStopsBlocking();
        setUpMapIfNeeded(true);
    }
}
