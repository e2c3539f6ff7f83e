/*
 * Supplies an LRUItineraryDataCache from AppModules.providesDataCache. It needs no inputs, so a
 * single shared factory instance serves every caller.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesDataCacheFactory implements Factory<LRUItineraryDataCache> {
  @Override
  public LRUItineraryDataCache get() {
    return providesDataCache();
  }

  /**
   * Hands out the one shared instance instead of allocating a new factory; that is possible
   * because the factory holds no state.
   */
  public static AppModules_ProvidesDataCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LRUItineraryDataCache providesDataCache() {
    return Preconditions.checkNotNullFromProvides(AppModules.providesDataCache());
  }

  /**
   * The holder class is initialised only on first access, and the JVM runs that initialisation
   * once and thread-safely, so INSTANCE is built lazily without locking.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvidesDataCacheFactory INSTANCE = new AppModules_ProvidesDataCacheFactory();
  }
}
