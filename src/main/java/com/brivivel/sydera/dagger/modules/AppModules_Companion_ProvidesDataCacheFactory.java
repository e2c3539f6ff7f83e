/*
 * Supplies an LRUItineraryDataCache, which needs no dependencies, so one shared factory serves
 * every caller and get() simply calls the module method.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.utils.cache.LRUItineraryDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesDataCacheFactory implements Factory<LRUItineraryDataCache> {
  @Override
  public LRUItineraryDataCache get() {
    return providesDataCache();
  }

  public static AppModules_Companion_ProvidesDataCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LRUItineraryDataCache providesDataCache() {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesDataCache());
  }

  /**
   * The JVM initialises this holder class on first access, so create() builds the single factory
   * lazily and returns that same one on every later call.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvidesDataCacheFactory INSTANCE = new AppModules_Companion_ProvidesDataCacheFactory();
  }
}
