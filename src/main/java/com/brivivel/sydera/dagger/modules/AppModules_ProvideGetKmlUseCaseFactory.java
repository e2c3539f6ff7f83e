/*
 * Builds a GetKmlUseCase from a KmlRepository via AppModules.provideGetKmlUseCase. The repository
 * provider is stored at construction and read only inside get(), which then hands the repository
 * to the static method.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideGetKmlUseCaseFactory implements Factory<GetKmlUseCase> {
  private final Provider<KmlRepository> repositoryProvider;

  @Override
  public GetKmlUseCase get() {
    return provideGetKmlUseCase(repositoryProvider.get());
  }

  public AppModules_ProvideGetKmlUseCaseFactory(Provider<KmlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModules_ProvideGetKmlUseCaseFactory create(
      Provider<KmlRepository> repositoryProvider) {
    return new AppModules_ProvideGetKmlUseCaseFactory(repositoryProvider);
  }

  public static GetKmlUseCase provideGetKmlUseCase(KmlRepository repository) {
    // If the module yields null, checkNotNull throws NullPointerException here instead of
    // returning it.
    return Preconditions.checkNotNull(AppModules.provideGetKmlUseCase(repository));
  }
}
