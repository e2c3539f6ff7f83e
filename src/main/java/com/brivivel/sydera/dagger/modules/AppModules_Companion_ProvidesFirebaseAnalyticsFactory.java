/*
 * Hands Dagger a FirebaseAnalytics object. On each get() call it resolves the application provider
 * and passes the result to AppModules.Companion.providesFirebaseAnalytics.
 */
package com.brivivel.sydera.dagger.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesFirebaseAnalyticsFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Stores the provider only; nothing touches the application until get().
   */
  public static AppModules_Companion_ProvidesFirebaseAnalyticsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics(SCApplication context) {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesFirebaseAnalytics(context));
  }

  @Override
  public FirebaseAnalytics get() {
    // The factory keeps no FirebaseAnalytics of its own, so each call goes back to the module
    // method with a freshly resolved application.
    return providesFirebaseAnalytics(contextProvider.get());
  }
}
