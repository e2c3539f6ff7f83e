/*
 * Supplies FavouritesManager to dependency injection. get() takes a Context and a
 * BrivivelTagManager from its providers on each call and passes them to newInstance, which calls
 * the public constructor. Any scoping or caching of the result is left to whoever calls get().
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesManager_Factory implements Factory<FavouritesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BrivivelTagManager> tagManagerProvider;

  public FavouritesManager_Factory(Provider<Context> contextProvider,
      Provider<BrivivelTagManager> tagManagerProvider) {
    this.contextProvider = contextProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public FavouritesManager get() {
    return newInstance(contextProvider.get(), tagManagerProvider.get());
  }

  public static FavouritesManager newInstance(Context context, BrivivelTagManager tagManager) {
    return new FavouritesManager(context, tagManager);
  }
}
