/*
 * Builds GetFormFactorsFromRemoteUseCase objects from a CustomerAccountService provider and a
 * FormFactorsRepository provider, the same pair GetContactlessCardActivitiesUseCase takes. create
 * stores them, and get() resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.logic.FormFactorsRepository;
import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetFormFactorsFromRemoteUseCase_Factory implements Factory {
  private final Provider serviceProvider;

  private final Provider repositoryProvider;

  private GetFormFactorsFromRemoteUseCase_Factory(Provider serviceProvider,
      Provider repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFormFactorsFromRemoteUseCase_Factory create(Provider serviceProvider,
      Provider repositoryProvider) {
    return new GetFormFactorsFromRemoteUseCase_Factory(serviceProvider, repositoryProvider);
  }

  public static GetFormFactorsFromRemoteUseCase newInstance(CustomerAccountService service,
      FormFactorsRepository repository) {
    return new GetFormFactorsFromRemoteUseCase(service, repository);
  }

  @Override
  public GetFormFactorsFromRemoteUseCase get() {
    // Both providers are resolved on every call, so no use case or dependency is kept by this
    // factory.
    return newInstance((CustomerAccountService) serviceProvider.get(),
        (FormFactorsRepository) repositoryProvider.get());
  }
}
