/*
 * Supplies LRUItineraryDataCache objects to Dagger. Each cache is sized from an Integer provider
 * that is read on every get() call.
 */
package com.brivivel.sydera.utils.cache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LRUItineraryDataCache_Factory implements Factory<LRUItineraryDataCache> {
  private final Provider<Integer> cacheSizeProvider;

  private LRUItineraryDataCache_Factory(Provider<Integer> cacheSizeProvider) {
    this.cacheSizeProvider = cacheSizeProvider;
  }

  @Override
  public LRUItineraryDataCache get() {
    // The boxed Integer is unboxed when it is passed to newInstance(int), so a provider that
    // returns null throws NullPointerException here.
    return newInstance(cacheSizeProvider.get());
  }

  public static LRUItineraryDataCache_Factory create(Provider<Integer> cacheSizeProvider) {
    return new LRUItineraryDataCache_Factory(cacheSizeProvider);
  }

  public static LRUItineraryDataCache newInstance(int cacheSize) {
    return new LRUItineraryDataCache(cacheSize);
  }
}
