/*
 * Supplies the Gson instance to Dagger. get() forwards to provideGson(), which calls
 * AppModules.Companion on every call and keeps no cache. create() returns one shared factory.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class AppModules_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static AppModules_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // The companion result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return (Gson) Preconditions.checkNotNullFromProvides(AppModules.Companion.provideGson());
  }

  /**
   * INSTANCE is built only when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideGsonFactory INSTANCE = new AppModules_Companion_ProvideGsonFactory();
  }
}
