/*
 * Supplies a FirebaseRemoteConfigRepository by taking a FirebaseRemoteConfig and a
 * FirebaseAnalytics from their providers and passing them to
 * AppModules.Companion.provideFirebaseRemoteConfigRepository. The static create method builds the
 * factory, and get resolves both inputs on every call. The static provide method applies the same
 * null check for callers that already hold both values.
 */
package com.brivivel.sydera.dagger.modules;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideFirebaseRemoteConfigRepositoryFactory implements Factory<FirebaseRemoteConfigRepository> {
  /**
   * Asked again on each get call, because this factory keeps no instance of its own.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private AppModules_Companion_ProvideFirebaseRemoteConfigRepositoryFactory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static AppModules_Companion_ProvideFirebaseRemoteConfigRepositoryFactory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModules_Companion_ProvideFirebaseRemoteConfigRepositoryFactory(remoteConfigProvider, firebaseAnalyticsProvider);
  }

  public static FirebaseRemoteConfigRepository provideFirebaseRemoteConfigRepository(FirebaseRemoteConfig remoteConfig,
      FirebaseAnalytics analytics) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideFirebaseRemoteConfigRepository(remoteConfig, analytics));
  }

  @Override
  public FirebaseRemoteConfigRepository get() {
    // Java evaluates arguments left to right, so the remote config is resolved before analytics,
    // and each call runs the module method again.
    return provideFirebaseRemoteConfigRepository(remoteConfigProvider.get(), firebaseAnalyticsProvider.get());
  }
}
