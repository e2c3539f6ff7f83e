/*
 * Supplies UIPrefs from the application object alone. get() resolves the SCApplication provider
 * and passes it to AppModules.Companion.providesUIPrefs, and a null result throws instead of being
 * injected.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesUIPrefsFactory implements Factory<UIPrefs> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesUIPrefsFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesUIPrefsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesUIPrefsFactory(contextProvider);
  }

  public static UIPrefs providesUIPrefs(SCApplication context) {
    // Static entry for callers holding the application; it applies the same null check as get().
    return Preconditions.checkNotNull(AppModules.Companion.providesUIPrefs(context));
  }

  @Override
  public UIPrefs get() {
    // The application provider is queried on every call; this factory caches nothing.
    return providesUIPrefs(contextProvider.get());
  }
}
