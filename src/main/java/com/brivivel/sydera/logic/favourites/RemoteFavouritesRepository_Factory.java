/*
 * Wires a RemoteFavouritesRepository in two steps. The static create() wraps three providers in a
 * factory, and each get() then draws one value from each provider and passes them to
 * newInstance(), which constructs the repository.
 */
package com.brivivel.sydera.logic.favourites;

import com.brivivel.core.model.preferences.FavouriteItemEventsPrefs;
import com.brivivel.sydera.service.CustomerAccountService;

import javax.inject.Provider;
import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

/**
 * Supplies RemoteFavouritesRepository from the account service, the favourite-event prefs and the
 * Json.
 */
public final class RemoteFavouritesRepository_Factory implements Factory {
  private final Provider serviceProvider;

  private final Provider prefsProvider;

  private final Provider storeProvider;

  private RemoteFavouritesRepository_Factory(Provider serviceProvider,
      Provider prefsProvider, Provider storeProvider) {
    this.serviceProvider = serviceProvider;
    this.prefsProvider = prefsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RemoteFavouritesRepository get() {
    // The order service, prefs, Json must match newInstance(). The raw providers give no
    // compile-time check, so a misplaced one fails here with a ClassCastException.
    return newInstance((CustomerAccountService) serviceProvider.get(), (FavouriteItemEventsPrefs) prefsProvider.get(), (Json) storeProvider.get());
  }

  public static RemoteFavouritesRepository_Factory create(
      Provider serviceProvider,
      Provider prefsProvider, Provider storeProvider) {
    return new RemoteFavouritesRepository_Factory(serviceProvider, prefsProvider, storeProvider);
  }

  /**
   * Usable without providers when all three objects already exist.
   */
  public static RemoteFavouritesRepository newInstance(CustomerAccountService service,
      FavouriteItemEventsPrefs prefs, Json store) {
    return new RemoteFavouritesRepository(service, prefs, store);
  }
}
