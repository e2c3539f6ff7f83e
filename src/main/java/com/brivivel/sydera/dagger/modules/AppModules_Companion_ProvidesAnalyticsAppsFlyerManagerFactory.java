package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Single-dependency factory. The application context is read only when get() runs.
 */
public final class AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory implements e_2<AnalyticsAppsFlyerManager> {
  private final j_2<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory(
      j_2<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsAppsFlyerManager get() {
    // Fetches the context fresh on every call. No result is stored in this factory.
    return providesAnalyticsAppsFlyerManager(contextProvider.get());
  }

  public static AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory create(
      j_2<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory(contextProvider);
  }

  public static AnalyticsAppsFlyerManager providesAnalyticsAppsFlyerManager(SCApplication context) {
    return i_2.d(AppModules.Companion.providesAnalyticsAppsFlyerManager(context));
  }
}
