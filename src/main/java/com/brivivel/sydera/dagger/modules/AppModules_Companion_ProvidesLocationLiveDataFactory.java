/*
 * Supplies LocationLiveData by passing the Context from its provider to
 * AppModules.Companion.providesLocationLiveData.
 */
package com.brivivel.sydera.dagger.modules;

import android.content.Context;

import com.brivivel.sydera.logic.location.LocationLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesLocationLiveDataFactory implements Factory<LocationLiveData> {
  private final Provider<Context> contextProvider;

  private AppModules_Companion_ProvidesLocationLiveDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationLiveData get() {
    // Each call resolves the context again and runs the module method again; this class holds no
    // instance of its own.
    return providesLocationLiveData(contextProvider.get());
  }

  public static AppModules_Companion_ProvidesLocationLiveDataFactory create(
      Provider<Context> contextProvider) {
    return new AppModules_Companion_ProvidesLocationLiveDataFactory(contextProvider);
  }

  public static LocationLiveData providesLocationLiveData(Context context) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNull(AppModules.Companion.providesLocationLiveData(context));
  }
}
