/*
 * Holds the user's chosen city. It reverse-geocodes a location to a city name, looks up that
 * city's operator codes and ticket area, publishes the result as an observable property and saves
 * it to file under the same key it is loaded from at start-up. A second observable flag is true
 * while a resolve is in progress. The collaborator fields are assigned by a subclass, and
 * loadSavedLocation needs context to be set first.
 */
package com.sydera.logic.location;

import android.content.Context;
import android.text.TextUtils;

import com.sydera.logic.OperatorsManagerDB;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.model.common.SCLocation;
import com.sydera.utils.FileUtils;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.utils.framework.ObservableProperty;

import java.util.List;

public class MyLocationManager {

    /**
     * The implementation shown can return null, and updateCurrentCity treats a null city name as a
     * failed resolve.
     */
    interface CityResolver {
        String resolveCityName(double latitude, double longitude);
    }

    private static final String TAG = MyLocationManager.class.getCanonicalName();

    Context context;

    OperatorsManagerDB operatorsManagerDb;
    CityResolver cityResolver;
    SecureUserInfoManager secureUserInfoManager;

    private ObservableProperty<MyLocation> myLocation = new ObservableProperty<MyLocation>();
    /**
     * True only while updateCurrentCity runs; it starts as false.
     */
    private ObservableNonNullProperty<Boolean> processing = new ObservableNonNullProperty<Boolean>(false);

    void loadSavedLocation() {
        myLocation.set(FileUtils.loadObject(context, "my_location", MyLocation.class, null));
    }

    public ObservableProperty<MyLocation> getMyLocation() {
        return myLocation;
    }

    public ObservableNonNullProperty<Boolean> getProcessing() {
        return processing;
    }

    /**
     * Returns the resolved city name. It returns null when the input has no geocode or no city is
     * resolved, and in those cases the published location and ticket area stay as they were. The
     * finally block resets processing on every exit, including the early returns and any
     * exception.
     */
    public String updateCurrentCity(SCLocation scLocation) {
        String cityName = null;
        try {
            processing.set(true);

            if(scLocation == null || scLocation.getGeocode() == null) {
                return null;
            }

            cityName = cityResolver.resolveCityName(scLocation.getGeocode().getLatitude(), scLocation.getGeocode().getLongitude());
            if (cityName == null) {
                return null;
            }
            List<String> operatorCodes = operatorsManagerDb.findMergedTisCodes(cityName);
            myLocation.set(MyLocation
                    .builder()
                    .displayName(cityName)
                    .operatorCodes(operatorCodes)
                    .geoCode(scLocation.getGeocode())
                    .build());
            // Saved only after the property is set, so the file holds the value that observers
            // have just received.
            FileUtils.saveObject(context, "my_location", myLocation.get());
            // Ticket area settings are updated from the same city name once the location has been
            // saved.
            setAreaForCity(cityName);
        } finally {
            processing.set(false);
        }
        return cityName;
    }

    private void setAreaForCity(String cityName) {
        String contentAreaCode = operatorsManagerDb.findContentAreaCode(cityName);
        String areaName = operatorsManagerDb.findContentAreaName(cityName);
        secureUserInfoManager.setTicketAreaCityName(areaName);
        secureUserInfoManager.setTicketAreaCode(contentAreaCode);
        // The same area code is stored both as the current ticket area and as the area derived
        // from my location.
        secureUserInfoManager.setTicketAreaCodeFromMyLocation(contentAreaCode);
    }

    public boolean isChosenCityLondon() {
        MyLocation loc = getMyLocation().get();
        return loc != null && isLondon(loc.getDisplayName());
    }

    /**
     * Exact match ignoring case: "LONDON" matches, but "Greater London" does not.
     */
    public boolean isLondon(String name) {
        return !TextUtils.isEmpty(name) && name.equalsIgnoreCase("London");
    }

    public boolean isOxfordshire(String name) {
        return !TextUtils.isEmpty(name) && name.equalsIgnoreCase("Oxfordshire");
    }

}
