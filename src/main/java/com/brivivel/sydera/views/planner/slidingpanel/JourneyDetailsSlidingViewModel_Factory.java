/*
 * Builds JourneyDetailsSlidingViewModel instances from three providers. create passes the
 * providers to the private constructor, which keeps them in fields. Each get() then asks every
 * provider for a value and hands the three results to newInstance, which calls the view model
 * constructor. newInstance can also be called directly with ready-made dependencies, skipping the
 * providers.
 */
package com.brivivel.sydera.views.planner.slidingpanel;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.core.DispatchersProvider;
import com.brivivel.sydera.logic.alerts.AlertManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyDetailsSlidingViewModel_Factory implements Factory<JourneyDetailsSlidingViewModel> {
  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private JourneyDetailsSlidingViewModel_Factory(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Providers are queried on every call, so each get() constructs a new view model. Whether the
   * dependencies inside it are shared depends on how each provider is scoped.
   */
  @Override
  public JourneyDetailsSlidingViewModel get() {
    return newInstance(secureUserInfoManagerProvider.get(), alertManagerProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * This is the only way to obtain a factory from outside, since the constructor is private.
   */
  public static JourneyDetailsSlidingViewModel_Factory create(
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new JourneyDetailsSlidingViewModel_Factory(secureUserInfoManagerProvider, alertManagerProvider, dispatchersProviderProvider);
  }

  public static JourneyDetailsSlidingViewModel newInstance(
      SecureUserInfoManager secureUserInfoManager, AlertManager alertManager,
      DispatchersProvider dispatchersProvider) {
    return new JourneyDetailsSlidingViewModel(secureUserInfoManager, alertManager, dispatchersProvider);
  }
}
