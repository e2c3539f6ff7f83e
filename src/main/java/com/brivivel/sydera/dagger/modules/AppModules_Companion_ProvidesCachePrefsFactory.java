package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.SCApplication;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for CachePrefs that depends only on the application context.
 */
public final class AppModules_Companion_ProvidesCachePrefsFactory implements e_2<CachePrefs> {
  private final j_2<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesCachePrefsFactory(
      j_2<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CachePrefs get() {
    // Each call fetches the context and goes back through the module method.
    return providesCachePrefs(contextProvider.get());
  }

  public static AppModules_Companion_ProvidesCachePrefsFactory create(
      j_2<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesCachePrefsFactory(contextProvider);
  }

  public static CachePrefs providesCachePrefs(SCApplication context) {
    return i_2.d(AppModules.Companion.providesCachePrefs(context));
  }
}
