package com.brivivel.sydera.logic.favourites;

import android.content.Context;

import inject.DaggerProvider;
import inject.Factory;

import store.Store;

/**
 * Supplies LocalFavouritesRepository from a Store provider and a Context provider.
 */
public final class LocalFavouritesRepository_Factory implements Factory {
  private final DaggerProvider storeProvider;

  private final DaggerProvider contextProvider;

  /**
   * Store comes first, then Context. Both are raw providers, so the compiler cannot catch a
   * swapped pair.
   */
  private LocalFavouritesRepository_Factory(DaggerProvider storeProvider,
      DaggerProvider contextProvider) {
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalFavouritesRepository get() {
    // Each call resolves both providers again and builds a new repository. A wrong provider type
    // surfaces as ClassCastException here.
    return newInstance((Store) storeProvider.get(), (Context) contextProvider.get());
  }

  public static LocalFavouritesRepository_Factory create(DaggerProvider storeProvider,
      DaggerProvider contextProvider) {
    return new LocalFavouritesRepository_Factory(storeProvider, contextProvider);
  }

  public static LocalFavouritesRepository newInstance(Store store, Context context) {
    return new LocalFavouritesRepository(store, context);
  }
}
