/*
 * Supplies a QrCodeGenerator from AppModules.Companion.provideQrCodeGenerator, which needs no
 * inputs. create therefore returns one shared factory object.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brivivel.core.utils.qrcode.QrCodeGenerator;

public final class AppModules_Companion_ProvideQrCodeGeneratorFactory implements Factory<QrCodeGenerator> {
  @Override
  public QrCodeGenerator get() {
    return provideQrCodeGenerator();
  }

  public static AppModules_Companion_ProvideQrCodeGeneratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrCodeGenerator provideQrCodeGenerator() {
    // Rejects a null generator with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideQrCodeGenerator());
  }

  /**
   * JVM class initialization of this nested class creates the single instance on the first create
   * call.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideQrCodeGeneratorFactory INSTANCE = new AppModules_Companion_ProvideQrCodeGeneratorFactory();
  }
}
