/*
 * Dagger factory for BorderlessQrCodeGenerator, which has no dependencies. Both get and
 * newInstance construct a new generator on each call, while create hands out one shared factory.
 */
package com.brivivel.core.utils.qrcode;

import dagger.internal.Factory;

public final class BorderlessQrCodeGenerator_Factory implements Factory<BorderlessQrCodeGenerator> {
  @Override
  public BorderlessQrCodeGenerator get() {
    return newInstance();
  }

  public static BorderlessQrCodeGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BorderlessQrCodeGenerator newInstance() {
    return new BorderlessQrCodeGenerator();
  }

  /**
   * The holder class defers building the shared factory until create first loads it, and class
   * initialisation makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BorderlessQrCodeGenerator_Factory INSTANCE = new BorderlessQrCodeGenerator_Factory();
  }
}
