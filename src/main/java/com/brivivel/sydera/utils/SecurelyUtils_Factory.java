package com.brivivel.sydera.utils;

import android.content.Context;

import com.brivivel.core.utils.AES256Cipher;

import xb.d_2;

import xc.a_2;

/**
 * Builds SecurelyUtils from providers. Each get() creates a new instance; any sharing comes from
 * scoping outside this class.
 */
public final class SecurelyUtils_Factory implements d_2<SecurelyUtils> {
  private final a_2<Context> contextProvider;

  private final a_2<AES256Cipher> aes256CipherProvider;

  public SecurelyUtils_Factory(a_2<Context> contextProvider,
      a_2<AES256Cipher> aes256CipherProvider) {
    this.contextProvider = contextProvider;
    this.aes256CipherProvider = aes256CipherProvider;
  }

  @Override
  public SecurelyUtils get() {
    // Providers are asked at each get(), not when the factory is constructed.
    return newInstance(contextProvider.get(), aes256CipherProvider.get());
  }

  public static SecurelyUtils_Factory create(a_2<Context> contextProvider,
      a_2<AES256Cipher> aes256CipherProvider) {
    return new SecurelyUtils_Factory(contextProvider, aes256CipherProvider);
  }

  /**
   * Builds an instance from values already at hand, without providers.
   */
  public static SecurelyUtils newInstance(Context context, AES256Cipher aes256Cipher) {
    return new SecurelyUtils(context, aes256Cipher);
  }
}
