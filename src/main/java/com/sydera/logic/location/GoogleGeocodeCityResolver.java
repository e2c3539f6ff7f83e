/*
 * Reverse-geocodes coordinates with Android's Geocoder, fixed to the UK locale, and asks for at
 * most one address per lookup. createGeocoder must run after context is set and before either
 * resolve method, because both use the geocoder field directly. An exception from a lookup is
 * logged and turned into a null result.
 */
package com.sydera.logic.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.sydera.R;
import com.sydera.utils.CLog;

import java.util.List;
import java.util.Locale;

public class GoogleGeocodeCityResolver implements MyLocationManager.CityResolver {

    private static final String TAG = GoogleGeocodeCityResolver.class.getCanonicalName();

    Context context;

    Geocoder geocoder;

    void createGeocoder() {
        geocoder = new Geocoder(context, Locale.UK);
    }

    @Override
    public String resolveCityName(double latitude, double longitude) {
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                // Falls back to the sub-locality when the locality is missing, so null comes back
                // only when both are null.
                return address.getLocality() == null ? address.getSubLocality() : address.getLocality();
            }
        } catch (Exception ex) {
            CLog.exception(TAG, String.format(Locale.ENGLISH, "Error using geocoder for lat: %f, lon: %f", latitude, longitude), ex);
        }
        return null;
    }

    public String resolveStreetName(double latitude, double longitude) {
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                if (address.getThoroughfare() != null) {
                    // The postcode is appended only when it is non-empty. For example, Main Road
                    // with AB1 2CD gives "Main Road, AB1 2CD", and with no postcode it gives just
                    // "Main Road".
                    return address.getThoroughfare()
                            + (!TextUtils.isEmpty(address.getPostalCode())
                            ? ", " + address.getPostalCode() : "");
                } else {
                    // An address with no thoroughfare yields the localized unknown text rather
                    // than null. Null is kept for an empty result or a failed lookup.
                    return context.getResources().getString(R.string.unknown);
                }
            }
        } catch (Exception ex) {
            CLog.exception(TAG, String.format(Locale.ENGLISH, "Error using geocoder for lat: %f, lon: %f", latitude, longitude), ex);
        }
        return null;
    }

}
