/*
 * Bridges Dagger's Provider-based wiring to the companion module method
 * AppModules.Companion.providesBrivivelTagManager. A component obtains the factory through the
 * static create(). Code that already holds the three instances can call the static provides method
 * directly and still gets the same null check.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.FirebaseAnalyticsService;
import com.brivivel.sydera.logic.BrivivelTagManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Factory for BrivivelTagManager. It builds a new tag manager from the context, the analytics
 * service and Json on every get() call.
 */
public final class AppModules_Companion_ProvidesBrivivelTagManagerFactory implements Factory<BrivivelTagManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<Json> jsonProvider;

  private AppModules_Companion_ProvidesBrivivelTagManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesBrivivelTagManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesBrivivelTagManagerFactory(contextProvider, firebaseAnalyticsServiceProvider, jsonProvider);
  }

  public static BrivivelTagManager providesBrivivelTagManager(SCApplication context,
      FirebaseAnalyticsService firebaseAnalyticsService, Json json) {
    // Preconditions.checkNotNull throws NullPointerException when the module method returns null.
    // A null return therefore fails here, when the object is injected, rather than later inside a
    // caller.
    return Preconditions.checkNotNull(AppModules.Companion.providesBrivivelTagManager(context, firebaseAnalyticsService, json));
  }

  @Override
  public BrivivelTagManager get() {
    // Providers are read left to right, context first. Each call goes back through all three
    // providers and the module method, so this factory keeps no instance of its own.
    return providesBrivivelTagManager(contextProvider.get(), firebaseAnalyticsServiceProvider.get(), jsonProvider.get());
  }
}
