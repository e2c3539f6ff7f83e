/*
 * Builds GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase objects from a FormFactorsRepository
 * and a GetFormFactorsFromRemoteUseCase; get() resolves both providers and passes them to
 * newInstance, which calls the constructor, giving a new use case each time.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import com.brivivel.sydera.logic.FormFactorsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Both providers are assigned by the constructor, before get() is called.
 */
public final class GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase_Factory implements Factory {
  /**
   * Supplies the FormFactorsRepository passed as the first constructor argument.
   */
  private Provider repositoryProvider;

  /**
   * Supplies the GetFormFactorsFromRemoteUseCase, a use case built in this package by
   * GetFormFactorsFromRemoteUseCase_Factory.
   */
  private Provider formFactorsUseCaseProvider;

  public GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase_Factory(Provider repositoryProvider,
      Provider formFactorsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formFactorsUseCaseProvider = formFactorsUseCaseProvider;
  }

  public static GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase newInstance(
      FormFactorsRepository repository, GetFormFactorsFromRemoteUseCase formFactorsUseCase) {
    return new GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase(repository, formFactorsUseCase);
  }

  @Override
  public GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase get() {
    // The casts are needed because the raw providers return Object; passing the providers to the
    // constructor in the wrong order makes them throw ClassCastException.
    return newInstance((FormFactorsRepository) repositoryProvider.get(),
        (GetFormFactorsFromRemoteUseCase) formFactorsUseCaseProvider.get());
  }
}
