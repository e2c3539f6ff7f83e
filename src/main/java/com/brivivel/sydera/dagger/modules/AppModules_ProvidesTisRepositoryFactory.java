/*
 * Combines a TisService and a LiveTimesService into a TisRepository via
 * AppModules.providesTisRepository. The two providers are stored at construction and read once
 * each per get() call, TisService first.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTisRepositoryFactory implements Factory {
  private final Provider tisServiceProvider;

  private final Provider liveTimesServiceProvider;

  /**
   * Both arguments are raw Provider, so passing them in swapped order compiles and only fails
   * later, with a ClassCastException in get().
   */
  public AppModules_ProvidesTisRepositoryFactory(Provider tisServiceProvider,
      Provider liveTimesServiceProvider) {
    this.tisServiceProvider = tisServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  @Override
  public TisRepository get() {
    return providesTisRepository((TisService) tisServiceProvider.get(), (LiveTimesService) liveTimesServiceProvider.get());
  }

  public static AppModules_ProvidesTisRepositoryFactory create(
      Provider tisServiceProvider,
      Provider liveTimesServiceProvider) {
    return new AppModules_ProvidesTisRepositoryFactory(tisServiceProvider, liveTimesServiceProvider);
  }

  public static TisRepository providesTisRepository(TisService tisService,
      LiveTimesService liveTimesService) {
    // Throws a NullPointerException if the module method returns null, so callers never get a null
    // TisRepository.
    return (TisRepository) Preconditions.checkNotNullFromProvides(AppModules.providesTisRepository(tisService, liveTimesService));
  }
}
