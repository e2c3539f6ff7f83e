/*
 * Supplies CachePrefs by resolving the application from its provider on every get call and handing
 * it to AppModules.providesCachePrefs.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesCachePrefsFactory implements Factory<CachePrefs> {
  private final Provider<SCApplication> contextProvider;

  public AppModules_ProvidesCachePrefsFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CachePrefs get() {
    return providesCachePrefs(contextProvider.get());
  }

  public static AppModules_ProvidesCachePrefsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_ProvidesCachePrefsFactory(contextProvider);
  }

  public static CachePrefs providesCachePrefs(SCApplication context) {
    // The module's result is returned as is when non-null; a null result raises a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModules.providesCachePrefs(context));
  }
}
