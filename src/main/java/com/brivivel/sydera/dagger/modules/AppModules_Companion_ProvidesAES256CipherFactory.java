/*
 * Supplies an AES256Cipher from AppModules.Companion.providesAES256Cipher with no inputs. create()
 * always returns the same dependency-free factory.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.utils.AES256Cipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesAES256CipherFactory implements Factory<AES256Cipher> {
  @Override
  public AES256Cipher get() {
    return providesAES256Cipher();
  }

  public static AppModules_Companion_ProvidesAES256CipherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AES256Cipher providesAES256Cipher() {
    // get() delegates here on every call. Whether callers share one cipher object is therefore
    // decided by the Companion method, not by this factory.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesAES256Cipher());
  }

  private static final class InstanceHolder {
    static final AppModules_Companion_ProvidesAES256CipherFactory INSTANCE = new AppModules_Companion_ProvidesAES256CipherFactory();
  }
}
