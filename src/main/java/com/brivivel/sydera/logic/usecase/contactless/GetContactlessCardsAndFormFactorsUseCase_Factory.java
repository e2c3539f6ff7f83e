/*
 * Builds GetContactlessCardsAndFormFactorsUseCase objects whose two dependencies are themselves
 * use cases: a GetContactlessCardsUseCase and a GetFormFactorsFromRemoteUseCase, each of which has
 * its own factory in this package. create stores a provider for each, and get() resolves both and
 * passes them to the constructor through newInstance, so every call yields a new composite use
 * case.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetContactlessCardsAndFormFactorsUseCase_Factory implements Factory {
  private final Provider cardsUseCaseProvider;

  private final Provider formFactorsUseCaseProvider;

  private GetContactlessCardsAndFormFactorsUseCase_Factory(Provider cardsUseCaseProvider,
      Provider formFactorsUseCaseProvider) {
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.formFactorsUseCaseProvider = formFactorsUseCaseProvider;
  }

  public static GetContactlessCardsAndFormFactorsUseCase_Factory create(
      Provider cardsUseCaseProvider, Provider formFactorsUseCaseProvider) {
    return new GetContactlessCardsAndFormFactorsUseCase_Factory(cardsUseCaseProvider, formFactorsUseCaseProvider);
  }

  public static GetContactlessCardsAndFormFactorsUseCase newInstance(
      GetContactlessCardsUseCase cardsUseCase, GetFormFactorsFromRemoteUseCase formFactorsUseCase) {
    return new GetContactlessCardsAndFormFactorsUseCase(cardsUseCase, formFactorsUseCase);
  }

  @Override
  public GetContactlessCardsAndFormFactorsUseCase get() {
    // The cards use case is resolved first because Java evaluates arguments left to right,
    // matching the constructor's parameter order; each get() call may resolve fresh inner use
    // cases.
    return newInstance((GetContactlessCardsUseCase) cardsUseCaseProvider.get(),
        (GetFormFactorsFromRemoteUseCase) formFactorsUseCaseProvider.get());
  }
}
