package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for GetKmlUseCase, which wraps a KmlRepository.
 */
public final class AppModules_ProvideGetKmlUseCaseFactory implements BindingFactory<GetKmlUseCase> {
  private final ValueProvider<KmlRepository> repositoryProvider;

  @Override
  public GetKmlUseCase get() {
    // The repository is fetched from its provider on each get call, not captured at construction.
    return provideGetKmlUseCase(repositoryProvider.get());
  }

  public AppModules_ProvideGetKmlUseCaseFactory(ValueProvider<KmlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModules_ProvideGetKmlUseCaseFactory create(
      ValueProvider<KmlRepository> repositoryProvider) {
    return new AppModules_ProvideGetKmlUseCaseFactory(repositoryProvider);
  }

  public static GetKmlUseCase provideGetKmlUseCase(KmlRepository repository) {
    // Direct construction path that enforces a non-null use case from the module.
    return ProvisionChecks.checkNotNull(AppModules.provideGetKmlUseCase(repository));
  }
}
