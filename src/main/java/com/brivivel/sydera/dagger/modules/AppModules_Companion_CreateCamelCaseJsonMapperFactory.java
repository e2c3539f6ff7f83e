/*
 * Supplies the camel-case Jackson ObjectMapper to Dagger. get() and the static
 * createCamelCaseJsonMapper() both call AppModules.Companion and reject a null result. get() keeps
 * no cache, so each call runs the companion method again. create() always returns one shared
 * factory.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class AppModules_Companion_CreateCamelCaseJsonMapperFactory implements Factory<ObjectMapper> {
  @Override
  public ObjectMapper get() {
    return createCamelCaseJsonMapper();
  }

  public static AppModules_Companion_CreateCamelCaseJsonMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectMapper createCamelCaseJsonMapper() {
    // Preconditions.checkNotNullFromProvides guards the value returned by the companion method before it is handed out.
    return (ObjectMapper) Preconditions.checkNotNullFromProvides(AppModules.Companion.createCamelCaseJsonMapper());
  }

  /**
   * Holder class delays building INSTANCE until create() first reads it, through the JVM's lazy
   * class initialisation.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_CreateCamelCaseJsonMapperFactory INSTANCE = new AppModules_Companion_CreateCamelCaseJsonMapperFactory();
  }
}
