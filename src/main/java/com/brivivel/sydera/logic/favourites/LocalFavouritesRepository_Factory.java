package com.brivivel.sydera.logic.favourites;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

/**
 * Supplies LocalFavouritesRepository from a Json provider and a Context provider.
 */
public final class LocalFavouritesRepository_Factory implements Factory {
  private final Provider storeProvider;

  private final Provider contextProvider;

  /**
   * Json comes first, then Context. Both are raw providers, so the compiler cannot catch a
   * swapped pair.
   */
  private LocalFavouritesRepository_Factory(Provider storeProvider,
      Provider contextProvider) {
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalFavouritesRepository get() {
    // Each call resolves both providers again and builds a new repository. A wrong provider type
    // surfaces as ClassCastException here.
    return newInstance((Json) storeProvider.get(), (Context) contextProvider.get());
  }

  public static LocalFavouritesRepository_Factory create(Provider storeProvider,
      Provider contextProvider) {
    return new LocalFavouritesRepository_Factory(storeProvider, contextProvider);
  }

  public static LocalFavouritesRepository newInstance(Json store, Context context) {
    return new LocalFavouritesRepository(store, context);
  }
}
