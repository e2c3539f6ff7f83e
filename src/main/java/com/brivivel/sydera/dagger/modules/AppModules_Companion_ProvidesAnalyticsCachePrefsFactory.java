/*
 * Builds FirebaseAnalyticsCachePrefs from the application and a kotlinx.serialization Json
 * instance. get() resolves both providers on each call before handing them to the static builder.
 * The builder delegates to AppModules.Companion and rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AppModules_Companion_ProvidesAnalyticsCachePrefsFactory implements Factory<FirebaseAnalyticsCachePrefs> {
  private final Provider<SCApplication> contextProvider;

  /**
   * The Json instance is injected instead of created here, so the prefs object uses whatever Json
   * configuration the graph binds.
   */
  private final Provider<Json> jsonProvider;

  private AppModules_Companion_ProvidesAnalyticsCachePrefsFactory(
      Provider<SCApplication> contextProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public FirebaseAnalyticsCachePrefs get() {
    return providesAnalyticsCachePrefs(contextProvider.get(), jsonProvider.get());
  }

  public static AppModules_Companion_ProvidesAnalyticsCachePrefsFactory create(
      Provider<SCApplication> contextProvider, Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesAnalyticsCachePrefsFactory(contextProvider, jsonProvider);
  }

  public static FirebaseAnalyticsCachePrefs providesAnalyticsCachePrefs(SCApplication context,
      Json json) {
    // Both arguments pass through unchanged; a null result from the Companion call raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesAnalyticsCachePrefs(context, json));
  }
}
