/*
 * Factory subclass that stores the given context, copies it into the parent's field and only then
 * builds the geocoder, the order that createGeocoder depends on.
 */
package com.sydera.logic.location;

import android.content.Context;

public final class GoogleGeocodeCityResolver_ extends GoogleGeocodeCityResolver {
  private Context rootContext;

  public static GoogleGeocodeCityResolver_ create(Context context) {
    return new GoogleGeocodeCityResolver_(context);
  }

  private GoogleGeocodeCityResolver_(Context context) {
    rootContext = context;
    initFields();
  }

  private void initFields() {
    context = rootContext;
    createGeocoder();
  }

}
