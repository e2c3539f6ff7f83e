/*
 * Dagger factory that supplies a FeedbackAndLostPropertiesRepository by passing an
 * IApiServiceProvider to AppModules.providesFeedbackAndLostPropertiesRepository. get() reads the
 * provider and delegates to the static method, and create wraps a provider in a new factory.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository;
import com.brivivel.sydera.logic.IApiServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidesFeedbackAndLostPropertiesRepositoryFactory implements Factory<FeedbackAndLostPropertiesRepository> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  public AppModules_ProvidesFeedbackAndLostPropertiesRepositoryFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public FeedbackAndLostPropertiesRepository get() {
    // The factory keeps no instance: each get() reads the provider again and calls the module
    // method again.
    return providesFeedbackAndLostPropertiesRepository(iApiServiceProvider.get());
  }

  public static AppModules_ProvidesFeedbackAndLostPropertiesRepositoryFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvidesFeedbackAndLostPropertiesRepositoryFactory(iApiServiceProvider);
  }

  public static FeedbackAndLostPropertiesRepository providesFeedbackAndLostPropertiesRepository(
      IApiServiceProvider iApiServiceProvider) {
    // A null return from the module method is turned into an exception here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModules.providesFeedbackAndLostPropertiesRepository(iApiServiceProvider));
  }
}
