/*
 * Hands out a QrCodeGenerator from AppModules.provideQrCodeGenerator and rejects a null result.
 * The factory needs no inputs, so create returns one shared instance.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.utils.qrcode.QrCodeGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideQrCodeGeneratorFactory implements Factory<QrCodeGenerator> {
  @Override
  public QrCodeGenerator get() {
    return provideQrCodeGenerator();
  }

  public static AppModules_ProvideQrCodeGeneratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrCodeGenerator provideQrCodeGenerator() {
    return Preconditions.checkNotNullFromProvides(AppModules.provideQrCodeGenerator());
  }

  /**
   * Loaded on the first call to create, and the JVM initialises a class once, so only one INSTANCE
   * exists.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvideQrCodeGeneratorFactory INSTANCE = new AppModules_ProvideQrCodeGeneratorFactory();
  }
}
