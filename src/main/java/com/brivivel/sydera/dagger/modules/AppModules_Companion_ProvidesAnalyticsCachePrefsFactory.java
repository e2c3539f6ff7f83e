package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.SCApplication;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import lm.a_2;

/**
 * Stores the context and json providers. Neither is resolved until get() is called.
 */
public final class AppModules_Companion_ProvidesAnalyticsCachePrefsFactory implements e_2<FirebaseAnalyticsCachePrefs> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<a_2> jsonProvider;

  private AppModules_Companion_ProvidesAnalyticsCachePrefsFactory(
      j_2<SCApplication> contextProvider, j_2<a_2> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public FirebaseAnalyticsCachePrefs get() {
    // The context is fetched first, then the json value, and both are passed straight to the
    // module method.
    return providesAnalyticsCachePrefs(contextProvider.get(), jsonProvider.get());
  }

  public static AppModules_Companion_ProvidesAnalyticsCachePrefsFactory create(
      j_2<SCApplication> contextProvider, j_2<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesAnalyticsCachePrefsFactory(contextProvider, jsonProvider);
  }

  public static FirebaseAnalyticsCachePrefs providesAnalyticsCachePrefs(SCApplication context,
      a_2 json) {
    return i_2.d(AppModules.Companion.providesAnalyticsCachePrefs(context, json));
  }
}
