/*
 * Supplies an OtpService by resolving an IApiServiceProvider and handing it to
 * AppModules.Companion.providesOtpService, once per get() call.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.OtpService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesOtpServiceFactory implements Factory<OtpService> {
  /**
   * The field shares its name with the interface it provides, so iApiServiceProvider.get() in
   * get() yields the IApiServiceProvider instance itself.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesOtpServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvidesOtpServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesOtpServiceFactory(iApiServiceProvider);
  }

  public static OtpService providesOtpService(IApiServiceProvider iApiServiceProvider) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesOtpService(iApiServiceProvider));
  }

  @Override
  public OtpService get() {
    return providesOtpService(iApiServiceProvider.get());
  }
}
