/*
 * Supplies the Jackson ObjectMapper that AppModules.createCamelCaseJsonMapper builds, through the
 * Dagger Factory interface. create() hands out one shared factory held in InstanceHolder, and each
 * get() runs the static method again, so no mapper is kept here.
 */
package com.brivivel.sydera.dagger.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_CreateCamelCaseJsonMapperFactory implements Factory<ObjectMapper> {
  @Override
  public ObjectMapper get() {
    return createCamelCaseJsonMapper();
  }

  public static AppModules_CreateCamelCaseJsonMapperFactory create() {
    return AppModules_CreateCamelCaseJsonMapperFactory.InstanceHolder.instance();
  }

  public static ObjectMapper createCamelCaseJsonMapper() {
    // checkNotNull throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(AppModules.createCamelCaseJsonMapper());
  }

  private static final class InstanceHolder {
    private static final AppModules_CreateCamelCaseJsonMapperFactory INSTANCE = new AppModules_CreateCamelCaseJsonMapperFactory();

    static AppModules_CreateCamelCaseJsonMapperFactory instance() {
      return INSTANCE;
    }
  }
}
