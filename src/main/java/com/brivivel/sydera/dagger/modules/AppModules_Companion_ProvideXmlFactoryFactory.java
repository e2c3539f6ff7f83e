/*
 * Supplies a retrofit2 Converter.Factory taken from AppModules.Companion.provideXmlFactory. The
 * factory has no dependencies, so every create() call returns the same instance.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class AppModules_Companion_ProvideXmlFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    return provideXmlFactory();
  }

  public static AppModules_Companion_ProvideXmlFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Converter.Factory provideXmlFactory() {
    // A null from the Companion method becomes a NullPointerException here rather than being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideXmlFactory());
  }

  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideXmlFactoryFactory INSTANCE = new AppModules_Companion_ProvideXmlFactoryFactory();
  }
}
