/*
 * Builds the SecurelyUtils object by reading the application and an AES256Cipher from their
 * providers. It then passes both to AppModules.providesSecurelyUtils, and it makes these calls on
 * every get.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.utils.AES256Cipher;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.utils.SecurelyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidesSecurelyUtilsFactory implements Factory<SecurelyUtils> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<AES256Cipher> aes256CipherProvider;

  public AppModules_ProvidesSecurelyUtilsFactory(
      Provider<SCApplication> contextProvider, Provider<AES256Cipher> aes256CipherProvider) {  
    this.contextProvider = contextProvider;
    this.aes256CipherProvider = aes256CipherProvider;
  }

  @Override 
  public SecurelyUtils get() {  
    // Fetches both dependencies fresh on each call; this factory caches nothing.
    return providesSecurelyUtils(contextProvider.get(), aes256CipherProvider.get());
  }

  public static AppModules_ProvidesSecurelyUtilsFactory create(
      Provider<SCApplication> contextProvider, Provider<AES256Cipher> aes256CipherProvider) {  
    return new AppModules_ProvidesSecurelyUtilsFactory(contextProvider, aes256CipherProvider);
  }

  public static SecurelyUtils providesSecurelyUtils(SCApplication context, AES256Cipher aes256Cipher) {  
    // Throws NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(
        AppModules.providesSecurelyUtils(context, aes256Cipher));
  }
}
