/*
 * Dagger factory for AppsFlyerLib that needs no inputs, so one shared factory instance serves
 * every create call.
 */
package com.brivivel.sydera.dagger.modules;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideAppsFlyerFactory implements Factory<AppsFlyerLib> {
  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyer();
  }

  public static AppModules_Companion_ProvideAppsFlyerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerLib provideAppsFlyer() {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideAppsFlyer());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on first use of create, not when the factory
   * class loads.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideAppsFlyerFactory INSTANCE = new AppModules_Companion_ProvideAppsFlyerFactory();
  }
}
