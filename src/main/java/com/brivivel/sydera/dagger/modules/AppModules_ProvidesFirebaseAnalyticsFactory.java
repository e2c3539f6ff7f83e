/*
 * Supplies FirebaseAnalytics by resolving the application on each get call and passing it to
 * AppModules.providesFirebaseAnalytics.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<SCApplication> contextProvider;

  public AppModules_ProvidesFirebaseAnalyticsFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Does not keep the analytics object, so any single shared instance depends on the module
    // method or on how the graph scopes this binding.
    return providesFirebaseAnalytics(contextProvider.get());
  }

  public static AppModules_ProvidesFirebaseAnalyticsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(SCApplication context) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModules.providesFirebaseAnalytics(context));
  }
}
