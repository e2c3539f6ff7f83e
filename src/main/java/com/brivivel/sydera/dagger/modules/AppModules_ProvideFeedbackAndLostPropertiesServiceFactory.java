/*
 * Dagger factory that supplies a FeedbackAndLostPropertiesService. On each get() it pulls an
 * IApiServiceProvider from its Provider and passes it to
 * AppModules.provideFeedbackAndLostPropertiesService. The static create method builds the factory,
 * and the static provide method can also be called without one.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.FeedbackAndLostPropertiesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFeedbackAndLostPropertiesServiceFactory implements Factory<FeedbackAndLostPropertiesService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  public AppModules_ProvideFeedbackAndLostPropertiesServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public FeedbackAndLostPropertiesService get() {
    return provideFeedbackAndLostPropertiesService(iApiServiceProvider.get());
  }

  public static AppModules_ProvideFeedbackAndLostPropertiesServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideFeedbackAndLostPropertiesServiceFactory(iApiServiceProvider);
  }

  public static FeedbackAndLostPropertiesService provideFeedbackAndLostPropertiesService(
      IApiServiceProvider iApiServiceProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service fails
    // at this binding rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(AppModules.provideFeedbackAndLostPropertiesService(iApiServiceProvider));
  }
}
