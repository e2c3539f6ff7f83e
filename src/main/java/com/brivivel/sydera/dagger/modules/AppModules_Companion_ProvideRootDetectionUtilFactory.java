/*
 * Supplies a RootDetectionUtil by calling AppModules.Companion.provideRootDetectionUtil. The
 * factory needs no inputs, so create() returns one shared instance.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.RootDetectionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideRootDetectionUtilFactory implements Factory<RootDetectionUtil> {
  @Override
  public RootDetectionUtil get() {
    return provideRootDetectionUtil();
  }

  public static AppModules_Companion_ProvideRootDetectionUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RootDetectionUtil provideRootDetectionUtil() {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideRootDetectionUtil());
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the single factory is
   * built lazily and at most once without explicit locking.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideRootDetectionUtilFactory INSTANCE = new AppModules_Companion_ProvideRootDetectionUtilFactory();
  }
}
