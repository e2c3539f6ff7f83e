/*
 * Builds AnalyticsAppsFlyerManager instances from a Context that a Provider supplies on demand.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsAppsFlyerManager_Factory implements Factory<AnalyticsAppsFlyerManager> {
  private Provider contextProvider;

  public AnalyticsAppsFlyerManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AnalyticsAppsFlyerManager create(Context context) {
    return new AnalyticsAppsFlyerManager(context);
  }

  /**
   * Reads the Context provider on each call and passes the result to create, so every call returns
   * a new manager.
   */
  @Override
  public AnalyticsAppsFlyerManager get() {
    return create((Context) contextProvider.get());
  }
}
