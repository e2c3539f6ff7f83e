/*
 * Supplies TisRepository from TisService and LiveTimesService. create() captures the two
 * providers. get() resolves TisService first, then LiveTimesService, and passes them to
 * AppModules.Companion.providesTisRepository, rejecting a null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTisRepositoryFactory implements Factory<TisRepository> {
  private final Provider<TisService> tisServiceProvider;

  private final Provider<LiveTimesService> liveTimesServiceProvider;

  private AppModules_Companion_ProvidesTisRepositoryFactory(
      Provider<TisService> tisServiceProvider,
      Provider<LiveTimesService> liveTimesServiceProvider) {
    this.tisServiceProvider = tisServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  public static AppModules_Companion_ProvidesTisRepositoryFactory create(
      Provider<TisService> tisServiceProvider,
      Provider<LiveTimesService> liveTimesServiceProvider) {
    return new AppModules_Companion_ProvidesTisRepositoryFactory(tisServiceProvider, liveTimesServiceProvider);
  }

  public static TisRepository providesTisRepository(TisService tisService,
      LiveTimesService liveTimesService) {
    // Static entry for callers that already hold both services; it bypasses the providers but
    // keeps the null check.
    return Preconditions.checkNotNull(AppModules.Companion.providesTisRepository(tisService, liveTimesService));
  }

  @Override
  public TisRepository get() {
    // Both providers are resolved on every call; this factory caches neither the services nor the
    // repository.
    return providesTisRepository(tisServiceProvider.get(), liveTimesServiceProvider.get());
  }
}
