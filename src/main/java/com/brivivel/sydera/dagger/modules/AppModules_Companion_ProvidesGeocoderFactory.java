/*
 * Supplies an android.location.Geocoder built from the application object: get() resolves the
 * application, and the static helper asks AppModules.Companion for the Geocoder, rejecting null.
 */
package com.brivivel.sydera.dagger.modules;

import android.location.Geocoder;

import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGeocoderFactory implements Factory<Geocoder> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesGeocoderFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Only wraps the provider; no Geocoder exists until get() runs.
   */
  public static AppModules_Companion_ProvidesGeocoderFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesGeocoderFactory(contextProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Geocoder providesGeocoder(SCApplication context) {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesGeocoder(context));
  }

  @Override
  public Geocoder get() {
    // Each call asks the module again with the current application; this factory stores no
    // Geocoder.
    return providesGeocoder(contextProvider.get());
  }
}
