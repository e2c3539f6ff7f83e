/*
 * Tracks the device position and whether location is enabled, and exposes both as observable
 * properties. Platform updates run only while something observes either property. observerCount
 * comes from the observers-observer hook that attach installs, and the location observer count
 * comes from the add and remove methods. Each incoming fix goes through onLocationChanged, which
 * keeps the best current fix by accuracy, provider and age. The class also runs location searches
 * against a remote service and offers distance and freshness helpers.
 */
package com.sydera.logic.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.logic.SCServiceFactory;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;
import com.sydera.model.location.LocationQuery;
import com.sydera.model.location.LocationResult;
import com.sydera.service.TisService;
import com.sydera.utils.CLog;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class SCLocationManager implements LocationListener, BaseObservableProperty.ObserversObserver<ObservableProperty.Observer<Boolean>>  {

    private static final String TAG = SCLocationManager.class.getCanonicalName();

    /**
     * Decides whether searchLocations sends the saved my-location along with the query.
     */
    public enum MyLocationInclusion {
        Included,
        Excluded
    }

    LocationManager locationManager;
    Context context;

    MyLocationManager myLocationManager;
    NetworkManager networkManager;
    SCServiceFactory serviceFactory;

    private ObservableProperty<Location> currentLocation = new ObservableProperty<>();
    private ObservableProperty<Boolean> locationEnabled = new ObservableProperty<Boolean>(false);

    /**
     * Enabled non-passive providers; its size decides the locationEnabled value.
     */
    private Set<String> enabledProviders = new HashSet<>();
    /**
     * The latest search call, cancelled when a newer search starts.
     */
    private Call<LocationResult> locationCall;

    private boolean updatesRunning = false;
    /**
     * Number of observers of locationEnabled, as last reported through onObserversChanged.
     */
    private int observerCount;

    public ObservableProperty<Boolean> getLocationEnabled() {
        return locationEnabled;
    }

    /**
     * Until this runs, changes in observers of locationEnabled do not start or stop updates.
     */
    public void attach() {
        CLog.debug(TAG, "injected");
        locationEnabled.setObserversObserver(this);
    }

    private void startLocationUpdates() {
        // getProviders(false) also lists disabled providers. Each provider gets its last known fix
        // fed through onLocationChanged and is asked for updates every 1000 ms or 50 m.
        for (String provider : locationManager.getProviders(false)) {

            if (locationManager.isProviderEnabled(provider) && !provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                enabledProviders.add(provider);
            }

            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                onLocationChanged(location);
            }

            try {
                locationManager.requestLocationUpdates(provider, 1000, 50, this);
            } catch (NullPointerException ex) {
                // A failure for one provider is logged, and the loop goes on to the next one.
                CLog.exception(TAG, ex.getMessage(), ex);
            }
        }

        locationEnabled.set(enabledProviders.size() > 0);

        updatesRunning = true;

        CLog.debug(TAG, "startLocationUpdates");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    private void stopLocationUpdates() {
        CLog.debug(TAG, "stopLocationUpdates");
        // Removes this listener from every provider at once.
        locationManager.removeUpdates(this);
        updatesRunning = false;
    }

    private boolean isSameProvider(Location location, Location newLocation) {
        // A missing provider on either side counts as different providers.
        if (location.getProvider() == null || newLocation.getProvider() == null) {
            return false;
        }
        return location.getProvider().equals(newLocation.getProvider());
    }

    @Override
    public void onObserversChanged(List<ObservableProperty.Observer<Boolean>> observers) {
        observerCount = observers.size();
        // Updates start with the first enabled-state observer. They stop only when neither kind of
        // observer remains.
        if (observerCount > 0 && !updatesRunning) {
            startLocationUpdates();
        }
        if (observerCount == 0 && currentLocation.getObserverCount() == 0 && updatesRunning) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onLocationChanged(@NonNull final Location newLocation) {

        // The first fix is adopted at once. The checks below then compare it against itself and
        // set it again.
        if (currentLocation.get() == null) {
            currentLocation.set(newLocation);
        }

        // If either fix lacks accuracy, the new one always replaces the current one. If both have
        // accuracy, a more accurate fix wins, and so does a fix from the same provider. Any other
        // fix must be more than 30 seconds newer to replace the current one.
        if (currentLocation.get().hasAccuracy() && newLocation.hasAccuracy()) {

            if (currentLocation.get().getAccuracy() > newLocation.getAccuracy()) {
                currentLocation.set(newLocation);
                return;
            }

            if (isSameProvider(currentLocation.get(), newLocation)) {
                currentLocation.set(newLocation);
                return;
            }

        } else {
            currentLocation.set(newLocation);
            return;
        }

        // Negated, so the value is positive when the new fix is newer. It uses the
        // elapsed-realtime clock from API 17 and wall-clock time before that.
        long locationAge = -(Build.VERSION.SDK_INT >= 17
                             ? currentLocation.get().getElapsedRealtimeNanos() - newLocation.getElapsedRealtimeNanos()
                             : TimeUnit.MILLISECONDS.toNanos(currentLocation.get().getTime() - newLocation.getTime()));

        // Truncated to whole seconds. For example, current at 100 s and new at 145 s gives 45 and
        // replaces, while a gap of 30.9 s gives 30 and does not.
        long nanosPerSecond = TimeUnit.NANOSECONDS.toSeconds(locationAge);
        //Replace if the new location is more than 30 seconds newer than the current one
        if (nanosPerSecond > 30) {
            currentLocation.set(newLocation);
        }

    }

    public Location getOnlyCurrentLocation() {
        if(currentLocation == null) return null;

        Location existingLocation = currentLocation.get();
        if (existingLocation == null) {
            return null;
        }

        // The age is measured against now, on the same clock choice as in onLocationChanged.
        long locationAge = Build.VERSION.SDK_INT >= 17
                           ? SystemClock.elapsedRealtimeNanos() - existingLocation.getElapsedRealtimeNanos()
                           : TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() - existingLocation.getTime());

        // Whole seconds, truncated: 299.9 s gives 299 and the fix is returned, while 300 s or more
        // returns null.
        long nanosPerSecond = TimeUnit.NANOSECONDS.toSeconds(locationAge);
        //Only return the location if it is less than 5 mins old
        if (nanosPerSecond < 300) {
            return existingLocation;
        }
        return null;
    }

    @Override
    public void onProviderEnabled(String provider) {
        enabledProviders.add(provider);

        // Only a switch from disabled to enabled is written here.
        if (!locationEnabled.get()) {
            locationEnabled.set(enabledProviders.size() > 0);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        enabledProviders.remove(provider);

        // Only a switch from enabled to disabled is written here, so the property turns false only
        // when the set becomes empty.
        if (locationEnabled.get()) {
            locationEnabled.set(enabledProviders.size() > 0);
        }
    }

    public Location getCurrentUserLocation() {
        return currentLocation == null ? null : currentLocation.get();
    }

    public void addLocationObserver(ObservableProperty.Observer<Location> observer) {
        CLog.debug(TAG, "observer add: " + observer);

        // Updates are started here only if no observer of either kind existed before this one.
        if (currentLocation.getObserverCount() == 0 && observerCount == 0) {
            startLocationUpdates();
        }

        currentLocation.addObserver(observer);

        CLog.debug(TAG, "observer on add " + currentLocation.getObserverCount());
    }

    public void removeLocationObserver(ObservableProperty.Observer<Location> observer) {
        CLog.debug(TAG, "observer remove: " + observer);

        currentLocation.removeObserver(observer);

        // Updates stop only when this removal leaves no observer of either kind.
        if (currentLocation.getObserverCount() == 0 && observerCount == 0) {
            stopLocationUpdates();
        }

        CLog.debug(TAG, "observer on remove " + currentLocation.getObserverCount());
    }

    /**
     * Returns the matching locations, or null when no service is available, the call yields no
     * result or the result has no locations. The result of executeCall is returned directly from
     * this method.
     */
    @Nullable
    public List<SCLocation> searchLocations(String query,
                                            MyLocationInclusion locationInclusion,
                                            List<SCLocation.LocationCategory> categories,
                                            boolean includePostcodes) {

        LocationQuery locationQuery = new LocationQuery(query,
                "third-party-44",
                locationInclusion == MyLocationInclusion.Included ? myLocationManager.getMyLocation().get() : null,
                categories,
                includePostcodes);

        TisService tisService = serviceFactory.getTisService();
        if(tisService == null) {
            CLog.warning(TAG, "searchForLocation: serviceFactory.getTisService() == null");
            return null;
        }

        // The previous call is cancelled before it is replaced, so only the newest search is left
        // running.
        if(locationCall != null) {
            locationCall.cancel();
        }

        locationCall = tisService.queryLocation(locationQuery);
        LocationResult locationResult = networkManager.executeCall(locationCall);

        return locationResult == null || locationResult.getLocations() == null
                ? null
                : locationResult.getLocations().getLocation();
    }

    /**
     * Returns the distance in metres, truncated toward zero, so 12.9 m gives 12. A missing geocode
     * gives Integer.MAX_VALUE, which sorts it after any real distance.
     */
    public static int distanceMetres(GeoCode geocode1, GeoCode geocode2) {
        if (geocode1 == null || geocode2 == null) return Integer.MAX_VALUE;
        float[] distance = new float[1];
        android.location.Location.distanceBetween(
                geocode1.getLatitude(),
                geocode1.getLongitude(),
                geocode2.getLatitude(),
                geocode2.getLongitude(),
                distance);
        return (int) distance[0];
    }

    public boolean isLocationEnabled() {

        // With no observers, no updates or provider callbacks keep the set current, so providers
        // are rescanned here and disabled ones removed. With observers, the stored value is
        // returned unchanged.
        if (locationEnabled.getObserverCount() == 0) {

            for (String provider : locationManager.getProviders(false)) {
                if (locationManager.isProviderEnabled(provider) && !provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                    enabledProviders.add(provider);
                } else {
                    enabledProviders.remove(provider);
                }
            }

            locationEnabled.set(enabledProviders.size() > 0);
        }

        return locationEnabled.get();
    }

    /**
     * Copies only latitude and longitude into a new GeoCode. Unlike getOnlyCurrentLocation, the
     * fix's age is not checked.
     */
    public GeoCode getCurrentLocationAsGeoCode() {

        if (getCurrentUserLocation() == null) {
            return null;
        }

        Location location = getCurrentUserLocation();
        GeoCode geoCode = new GeoCode();
        geoCode.setLatitude(location.getLatitude());
        geoCode.setLongitude(location.getLongitude());
        return geoCode;
    }

}
