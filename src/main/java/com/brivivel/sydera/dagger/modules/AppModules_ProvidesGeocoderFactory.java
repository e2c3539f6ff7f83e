/*
 * Supplies an Android Geocoder by passing the application, resolved on each get call, to
 * AppModules.providesGeocoder.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import android.location.Geocoder;

import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGeocoderFactory implements Factory<Geocoder> {
  private final Provider<SCApplication> contextProvider;

  public AppModules_ProvidesGeocoderFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Each call asks the provider and the module again; nothing is cached here.
    return providesGeocoder(contextProvider.get());
  }

  public static AppModules_ProvidesGeocoderFactory create(Provider<SCApplication> contextProvider) {
    return new AppModules_ProvidesGeocoderFactory(contextProvider);
  }

  public static Geocoder providesGeocoder(SCApplication context) {
    // A null Geocoder from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.providesGeocoder(context));
  }
}
