/*
 * Creates UIPrefs from the application object: get() reads the stored provider, casts its value to
 * SCApplication and calls AppModules.providesUIPrefs through the null-checking static method.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesUIPrefsFactory implements Factory {
  private final Provider contextProvider;

  public AppModules_ProvidesUIPrefsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UIPrefs get() {
    // The provider is read on every call; a value that is not an SCApplication fails the cast with
    // a ClassCastException.
    return providesUIPrefs((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesUIPrefsFactory create(Provider contextProvider) {
    return new AppModules_ProvidesUIPrefsFactory(contextProvider);
  }

  /**
   * Forwards to AppModules, then passes the result through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static UIPrefs providesUIPrefs(SCApplication context) {
    return (UIPrefs) Preconditions.checkNotNullFromProvides(AppModules.providesUIPrefs(context));
  }
}
