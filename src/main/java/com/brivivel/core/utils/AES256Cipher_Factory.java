/*
 * Supplies AES256Cipher objects through Dagger's Factory interface. Both get and newInstance build
 * a fresh cipher on every call, while create always returns one shared factory.
 */
package com.brivivel.core.utils;

import dagger.internal.Factory;

public final class AES256Cipher_Factory implements Factory<AES256Cipher> {
  @Override
  public AES256Cipher get() {
    return newInstance();
  }

  public static AES256Cipher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AES256Cipher newInstance() {
    return new AES256Cipher();
  }

  private static final class InstanceHolder {
    private static final AES256Cipher_Factory INSTANCE = new AES256Cipher_Factory();
  }
}
