/*
 * Keeps three Providers and defers every lookup to get(), which casts each result and forwards it
 * to the static create. create alone builds the manager from values a caller already holds.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Builds a BrivivelTagManager on top of FirebaseAnalyticsService and a scope.
 */
public final class BrivivelTagManager_Factory implements Factory<BrivivelTagManager> {
  private Provider contextProvider;

  private Provider firebaseAnalyticsServiceProvider;

  private Provider scopeProvider;

  public BrivivelTagManager_Factory(Provider contextProvider,
      Provider firebaseAnalyticsServiceProvider, Provider scopeProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static BrivivelTagManager create(Context context,
      FirebaseAnalyticsService firebaseAnalyticsService, Json scope) {
    return new BrivivelTagManager(context, firebaseAnalyticsService, scope);
  }

  /**
   * A new BrivivelTagManager is made on every call. The Context, FirebaseAnalyticsService and Json
   * providers are each queried once, in that order.
   */
  @Override
  public BrivivelTagManager get() {
    return create((Context) contextProvider.get(),
        (FirebaseAnalyticsService) firebaseAnalyticsServiceProvider.get(),
        (Json) scopeProvider.get());
  }
}
