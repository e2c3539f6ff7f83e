package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;

import y5.d_2;
import y5.g_2;

/**
 * Builds a TisRepository from a TisService and a LiveTimesService, rebuilding both on each get()
 * call.
 */
public final class AppModules_ProvidesTisRepositoryFactory implements d_2 {
  private final a_2 tisServiceProvider;

  private final a_2 liveTimesServiceProvider;

  /**
   * Both parameters share one type. Swapping them compiles but makes get() fail on its casts.
   */
  public AppModules_ProvidesTisRepositoryFactory(a_2 tisServiceProvider,
      a_2 liveTimesServiceProvider) {
    this.tisServiceProvider = tisServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  @Override
  public TisRepository get() {
    // TisService is fetched before LiveTimesService, matching the parameter order of
    // providesTisRepository.
    return providesTisRepository((TisService) tisServiceProvider.get(), (LiveTimesService) liveTimesServiceProvider.get());
  }

  public static AppModules_ProvidesTisRepositoryFactory create(
      a_2 tisServiceProvider,
      a_2 liveTimesServiceProvider) {
    return new AppModules_ProvidesTisRepositoryFactory(tisServiceProvider, liveTimesServiceProvider);
  }

  /**
   * Static path for callers that already hold both services.
   */
  public static TisRepository providesTisRepository(TisService tisService,
      LiveTimesService liveTimesService) {
    return (TisRepository) g_2.d(AppModules.providesTisRepository(tisService, liveTimesService));
  }
}
