/*
 * get delegates to the static providesAES256Cipher, which calls the module method and throws
 * NullPointerException if it returns null. create hands back the holder's instance instead of
 * constructing a new factory.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.utils.AES256Cipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AES256Cipher from AppModules.providesAES256Cipher; with no dependencies, one shared
 * factory instance is enough.
 */
public final class AppModules_ProvidesAES256CipherFactory implements Factory<AES256Cipher> {
  @Override
  public AES256Cipher get() {
    return providesAES256Cipher();
  }

  public static AppModules_ProvidesAES256CipherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AES256Cipher providesAES256Cipher() {
    return Preconditions.checkNotNullFromProvides(AppModules.providesAES256Cipher());
  }

  /**
   * Initialised only when create is first called, and the JVM runs that initialisation once.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvidesAES256CipherFactory INSTANCE = new AppModules_ProvidesAES256CipherFactory();
  }
}
