/*
 * Builds CachePrefs from the application object. get() resolves the SCApplication provider and
 * passes it to providesCachePrefs, which calls AppModules.Companion and rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesCachePrefsFactory implements Factory<CachePrefs> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesCachePrefsFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CachePrefs get() {
    // Each get() makes a new call into the Companion method; this factory keeps no CachePrefs of
    // its own between calls.
    return providesCachePrefs(contextProvider.get());
  }

  public static AppModules_Companion_ProvidesCachePrefsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesCachePrefsFactory(contextProvider);
  }

  public static CachePrefs providesCachePrefs(SCApplication context) {
    // A null from the Companion method becomes a NullPointerException rather than a null
    // CachePrefs.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesCachePrefs(context));
  }
}
