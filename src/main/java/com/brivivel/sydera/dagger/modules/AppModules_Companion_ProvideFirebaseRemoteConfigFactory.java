/*
 * Dagger factory that returns the FirebaseRemoteConfig the module produces from a Context, fetched
 * from the stored provider each time get runs.
 */
package com.brivivel.sydera.dagger.modules;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  /**
   * Raw Provider; get casts its result to Context.
   */
  private final Provider contextProvider;

  private AppModules_Companion_ProvideFirebaseRemoteConfigFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // A non-Context value throws ClassCastException here; nothing is cached, so each call reaches
    // the module again.
    return provideFirebaseRemoteConfig((Context) contextProvider.get());
  }

  public static AppModules_Companion_ProvideFirebaseRemoteConfigFactory create(
      Provider contextProvider) {
    // Only stores the provider.
    return new AppModules_Companion_ProvideFirebaseRemoteConfigFactory(contextProvider);
  }

  /**
   * The delegate's result passes through Preconditions.checkNotNullFromProvides and is cast to FirebaseRemoteConfig.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideFirebaseRemoteConfig(context));
  }
}
