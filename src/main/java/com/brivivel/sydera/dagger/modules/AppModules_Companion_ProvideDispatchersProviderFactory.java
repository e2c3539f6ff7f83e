/*
 * Dagger factory for DispatchersProvider with no inputs, so create hands back a single shared
 * factory instance.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.core.DispatchersProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  @Override
  public DispatchersProvider get() {
    return provideDispatchersProvider();
  }

  public static AppModules_Companion_ProvideDispatchersProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersProvider provideDispatchersProvider() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideDispatchersProvider());
  }

  private static final class InstanceHolder {
    /**
     * Built once by the JVM on first access to InstanceHolder, which only create triggers.
     */
    static final AppModules_Companion_ProvideDispatchersProviderFactory INSTANCE = new AppModules_Companion_ProvideDispatchersProviderFactory();
  }
}
