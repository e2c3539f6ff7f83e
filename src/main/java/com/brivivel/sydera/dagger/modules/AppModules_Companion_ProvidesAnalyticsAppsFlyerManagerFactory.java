/*
 * Builds an AnalyticsAppsFlyerManager from the application object alone. get() resolves the
 * SCApplication provider and passes it to the static builder, which delegates to
 * AppModules.Companion.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory implements Factory<AnalyticsAppsFlyerManager> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsAppsFlyerManager get() {
    return providesAnalyticsAppsFlyerManager(contextProvider.get());
  }

  public static AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory(contextProvider);
  }

  public static AnalyticsAppsFlyerManager providesAnalyticsAppsFlyerManager(SCApplication context) {
    // A null return from the Companion method becomes a NullPointerException here, so a value
    // obtained through this factory is never null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesAnalyticsAppsFlyerManager(context));
  }
}
