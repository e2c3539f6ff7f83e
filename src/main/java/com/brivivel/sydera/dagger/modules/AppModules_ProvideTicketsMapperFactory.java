/*
 * Supplies the Jackson ObjectMapper from AppModules.provideTicketsMapper, with a null check. The
 * factory has no dependencies, so create always returns one lazily created instance.
 */
package com.brivivel.sydera.dagger.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideTicketsMapperFactory implements Factory<ObjectMapper> {
  @Override
  public ObjectMapper get() {
    return provideTicketsMapper();
  }

  public static AppModules_ProvideTicketsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectMapper provideTicketsMapper() {
    return Preconditions.checkNotNullFromProvides(AppModules.provideTicketsMapper());
  }

  private static final class InstanceHolder {
    private static final AppModules_ProvideTicketsMapperFactory INSTANCE = new AppModules_ProvideTicketsMapperFactory();
  }
}
