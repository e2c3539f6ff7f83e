/*
 * Hands out the DispatchersProvider returned by AppModules.provideDispatchersProvider. The method
 * needs no inputs, so create() returns one shared factory from InstanceHolder instead of building
 * a new one.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.core.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  @Override
  public DispatchersProvider get() {
    return provideDispatchersProvider();
  }

  public static AppModules_ProvideDispatchersProviderFactory create() {
    return AppModules_ProvideDispatchersProviderFactory.InstanceHolder.instance();
  }

  public static DispatchersProvider provideDispatchersProvider() {
    return Preconditions.checkNotNull(AppModules.provideDispatchersProvider());
  }

  /**
   * The JVM initializes this holder class once, on first access through create(), so INSTANCE is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvideDispatchersProviderFactory INSTANCE = new AppModules_ProvideDispatchersProviderFactory();

    static AppModules_ProvideDispatchersProviderFactory instance() {
      return INSTANCE;
    }
  }
}
