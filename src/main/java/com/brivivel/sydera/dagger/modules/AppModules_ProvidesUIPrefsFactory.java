package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.model.preferences.UIPrefs;

import y5.d_2;
import y5.g_2;

/**
 * Produces UIPrefs from the application provider, creating a new one on each get() call.
 */
public final class AppModules_ProvidesUIPrefsFactory implements d_2 {
  private final a_2 contextProvider;

  public AppModules_ProvidesUIPrefsFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UIPrefs get() {
    // Requires the provider to supply an SCApplication, or this cast throws.
    return providesUIPrefs((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesUIPrefsFactory create(a_2 contextProvider) {
    return new AppModules_ProvidesUIPrefsFactory(contextProvider);
  }

  /**
   * Forwards to AppModules, then passes the result through g_2.d before the cast.
   */
  public static UIPrefs providesUIPrefs(SCApplication context) {
    return (UIPrefs) g_2.d(AppModules.providesUIPrefs(context));
  }
}
