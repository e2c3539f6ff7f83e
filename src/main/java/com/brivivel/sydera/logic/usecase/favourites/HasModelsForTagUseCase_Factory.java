/*
 * Dagger factory for HasModelsForTagUseCase. get() takes a FavouritesManager from its provider and
 * hands it to newInstance, which builds a new use case on every call.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import dagger.internal.Factory;

import com.brivivel.sydera.logic.FavouritesManager;

import javax.inject.Provider;

public final class HasModelsForTagUseCase_Factory implements Factory<HasModelsForTagUseCase> {
  private final Provider<FavouritesManager> managerProvider;

  public HasModelsForTagUseCase_Factory(Provider<FavouritesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HasModelsForTagUseCase get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Can be called directly with a manager already in hand, without going through the provider.
   */
  public static HasModelsForTagUseCase newInstance(FavouritesManager manager) {
    return new HasModelsForTagUseCase(manager);
  }
}
