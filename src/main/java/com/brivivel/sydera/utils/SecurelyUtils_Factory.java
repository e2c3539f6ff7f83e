/*
 * Dagger factory for SecurelyUtils: create stores the Context and AES256Cipher providers, and each
 * get call takes a current value from both and passes them to newInstance.
 */
package com.brivivel.sydera.utils;

import android.content.Context;

import com.brivivel.core.utils.AES256Cipher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurelyUtils_Factory implements Factory<SecurelyUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AES256Cipher> aes256CipherProvider;

  public SecurelyUtils_Factory(Provider<Context> contextProvider,
      Provider<AES256Cipher> aes256CipherProvider) {
    this.contextProvider = contextProvider;
    this.aes256CipherProvider = aes256CipherProvider;
  }

  @Override
  public SecurelyUtils get() {
    // Nothing is cached here, so every get call constructs a new SecurelyUtils.
    return newInstance(contextProvider.get(), aes256CipherProvider.get());
  }

  public static SecurelyUtils_Factory create(Provider<Context> contextProvider,
      Provider<AES256Cipher> aes256CipherProvider) {
    return new SecurelyUtils_Factory(contextProvider, aes256CipherProvider);
  }

  /**
   * Builds an instance directly from ready values, without going through the providers.
   */
  public static SecurelyUtils newInstance(Context context, AES256Cipher aes256Cipher) {
    return new SecurelyUtils(context, aes256Cipher);
  }
}
