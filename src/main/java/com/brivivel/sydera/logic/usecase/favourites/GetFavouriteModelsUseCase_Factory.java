/*
 * Dagger factory for GetFavouriteModelsUseCase. get() asks the FavouritesManager provider for a
 * manager and passes it to newInstance, which builds a new use case on every call.
 */
package com.brivivel.sydera.logic.usecase.favourites;

import dagger.internal.Factory;

import com.brivivel.sydera.logic.FavouritesManager;

import javax.inject.Provider;

public final class GetFavouriteModelsUseCase_Factory implements Factory<GetFavouriteModelsUseCase> {
  private final Provider<FavouritesManager> managerProvider;

  public GetFavouriteModelsUseCase_Factory(Provider<FavouritesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetFavouriteModelsUseCase get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Can be called directly when a manager is already at hand, without going through the provider.
   */
  public static GetFavouriteModelsUseCase newInstance(FavouritesManager manager) {
    return new GetFavouriteModelsUseCase(manager);
  }
}
