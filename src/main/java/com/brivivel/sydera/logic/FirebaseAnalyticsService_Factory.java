/*
 * Supplies FirebaseAnalyticsService instances that wrap a FirebaseAnalytics object. A factory is
 * obtained through create, which wraps a Provider. newInstance builds the service directly from a
 * FirebaseAnalytics a caller already holds.
 */
package com.brivivel.sydera.logic;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseAnalyticsService_Factory implements Factory<FirebaseAnalyticsService> {
  private final Provider analyticsProvider;

  private FirebaseAnalyticsService_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static FirebaseAnalyticsService_Factory create(Provider analyticsProvider) {
    return new FirebaseAnalyticsService_Factory(analyticsProvider);
  }

  public static FirebaseAnalyticsService newInstance(FirebaseAnalytics analytics) {
    return new FirebaseAnalyticsService(analytics);
  }

  /**
   * The provider is consulted on every call, and a new service is returned each time.
   */
  @Override
  public FirebaseAnalyticsService get() {
    return newInstance((FirebaseAnalytics) analyticsProvider.get());
  }
}
