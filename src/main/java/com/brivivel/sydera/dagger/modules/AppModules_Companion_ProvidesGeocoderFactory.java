package com.brivivel.sydera.dagger.modules;

import android.location.Geocoder;

import com.brivivel.sydera.SCApplication;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for an Android Geocoder built from the application instance.
 */
public final class AppModules_Companion_ProvidesGeocoderFactory implements e_2<Geocoder> {
  private final j_2<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesGeocoderFactory(j_2<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesGeocoderFactory create(
      j_2<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesGeocoderFactory(contextProvider);
  }

  /**
   * The module's result is passed through i_2.d before it is returned.
   */
  public static Geocoder providesGeocoder(SCApplication context) {
    return i_2.d(
        AppModules.Companion.providesGeocoder(context));
  }

  /**
   * Whether each call yields a new Geocoder depends on the module and on any scoping around this
   * factory.
   */
  @Override
  public Geocoder get() {
    return providesGeocoder(contextProvider.get());
  }
}
