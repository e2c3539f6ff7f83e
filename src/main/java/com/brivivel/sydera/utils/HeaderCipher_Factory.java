/*
 * Supplies HeaderCipher objects to Dagger. create() returns the single shared factory from
 * InstanceHolder, and get() constructs a new cipher on each call.
 */
package com.brivivel.sydera.utils;

import dagger.internal.Factory;

public final class HeaderCipher_Factory implements Factory<HeaderCipher> {

  @Override
  public HeaderCipher get() {
    return newInstance();
  }

  public static HeaderCipher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderCipher newInstance() {
    return new HeaderCipher();
  }

  private static final class InstanceHolder {
    static final HeaderCipher_Factory INSTANCE = new HeaderCipher_Factory();
  }
}
