/*
 * Builds GetContactlessCardActivitiesUseCase objects from a CustomerAccountService provider and a
 * FormFactorsRepository provider. create stores both, and each get() resolves them in that order
 * and passes them to newInstance, which calls the constructor. No use case is cached, so each call
 * returns a fresh object.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.logic.FormFactorsRepository;
import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetContactlessCardActivitiesUseCase_Factory implements Factory {
  private final Provider serviceProvider;

  private final Provider repositoryProvider;

  private GetContactlessCardActivitiesUseCase_Factory(Provider serviceProvider,
      Provider repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetContactlessCardActivitiesUseCase_Factory create(Provider serviceProvider,
      Provider repositoryProvider) {
    return new GetContactlessCardActivitiesUseCase_Factory(serviceProvider, repositoryProvider);
  }

  public static GetContactlessCardActivitiesUseCase newInstance(CustomerAccountService service,
      FormFactorsRepository repository) {
    return new GetContactlessCardActivitiesUseCase(service, repository);
  }

  @Override
  public GetContactlessCardActivitiesUseCase get() {
    // Both casts are needed because the raw providers return Object; swapping the arguments to
    // create would make them throw ClassCastException.
    return newInstance((CustomerAccountService) serviceProvider.get(),
        (FormFactorsRepository) repositoryProvider.get());
  }
}
