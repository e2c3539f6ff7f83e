/*
 * Supplies a GetKmlUseCase by handing a KmlRepository from its provider to
 * AppModules.Companion.provideGetKmlUseCase, with create building the factory and get doing the
 * lookup.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideGetKmlUseCaseFactory implements Factory<GetKmlUseCase> {
  private final Provider<KmlRepository> repositoryProvider;

  private AppModules_Companion_ProvideGetKmlUseCaseFactory(
      Provider<KmlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModules_Companion_ProvideGetKmlUseCaseFactory create(
      Provider<KmlRepository> repositoryProvider) {
    return new AppModules_Companion_ProvideGetKmlUseCaseFactory(repositoryProvider);
  }

  public static GetKmlUseCase provideGetKmlUseCase(KmlRepository repository) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideGetKmlUseCase(repository));
  }

  @Override
  public GetKmlUseCase get() {
    // No caching here: each call asks the repository provider again and reruns the module method.
    return provideGetKmlUseCase(repositoryProvider.get());
  }
}
