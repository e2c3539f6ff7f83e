/*
 * Hands out the Gson instance from AppModules.provideGson, which takes no arguments, through one
 * shared factory from InstanceHolder.
 */
package com.brivivel.sydera.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static AppModules_ProvideGsonFactory create() {
    return AppModules_ProvideGsonFactory.InstanceHolder.instance();
  }

  public static Gson provideGson() {
    // A null Gson from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideGson());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded by create().
     */
    private static final AppModules_ProvideGsonFactory INSTANCE = new AppModules_ProvideGsonFactory();

    static AppModules_ProvideGsonFactory instance() {
      return INSTANCE;
    }
  }
}
