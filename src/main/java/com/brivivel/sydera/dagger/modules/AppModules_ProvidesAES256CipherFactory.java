package com.brivivel.sydera.dagger.modules;

import crypto.Cipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Cipher from AppModules.providesAES256Cipher; with no dependencies, one shared
 * factory instance is enough.
 */
public final class AppModules_ProvidesAES256CipherFactory implements Factory<Cipher> {
  @Override
  public Cipher get() {
    return providesAES256Cipher();
  }

  public static AppModules_ProvidesAES256CipherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Cipher providesAES256Cipher() {
    return Preconditions.checkNotNullFromProvides(AppModules.providesAES256Cipher());
  }

  /**
   * Holder class defers creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvidesAES256CipherFactory INSTANCE = new AppModules_ProvidesAES256CipherFactory();
  }
}
