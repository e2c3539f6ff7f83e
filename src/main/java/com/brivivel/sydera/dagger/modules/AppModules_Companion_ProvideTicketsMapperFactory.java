/*
 * Supplies the tickets ObjectMapper to Dagger. Both get() and provideTicketsMapper() call
 * AppModules.Companion again on each use, with nothing cached here. create() returns a single
 * shared factory instance.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class AppModules_Companion_ProvideTicketsMapperFactory implements Factory<ObjectMapper> {
  @Override
  public ObjectMapper get() {
    return provideTicketsMapper();
  }

  public static AppModules_Companion_ProvideTicketsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectMapper provideTicketsMapper() {
    // Preconditions.checkNotNullFromProvides guards the companion method's return value.
    return (ObjectMapper) Preconditions.checkNotNullFromProvides(AppModules.Companion.provideTicketsMapper());
  }

  /**
   * Lazy holder: the factory is created when create() first reads INSTANCE, and is reused after
   * that.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideTicketsMapperFactory INSTANCE = new AppModules_Companion_ProvideTicketsMapperFactory();
  }
}
