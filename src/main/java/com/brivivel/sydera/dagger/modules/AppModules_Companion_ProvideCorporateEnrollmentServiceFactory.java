/*
 * Supplies a CorporateEnrollmentService. On each get it reads an IApiServiceProvider from the
 * stored Provider and hands it to AppModules.Companion.provideCorporateEnrollmentService, which
 * builds the service.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.CorporateEnrollmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvideCorporateEnrollmentServiceFactory implements Factory {
  private final Provider iApiServiceProvider;

  public AppModules_Companion_ProvideCorporateEnrollmentServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public CorporateEnrollmentService get() {
    return provideCorporateEnrollmentService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideCorporateEnrollmentServiceFactory create(
      Provider iApiServiceProvider) {
    return new AppModules_Companion_ProvideCorporateEnrollmentServiceFactory(iApiServiceProvider);
  }

  public static CorporateEnrollmentService provideCorporateEnrollmentService(
      IApiServiceProvider iApiServiceProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither get nor this method returns a null service.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.provideCorporateEnrollmentService(iApiServiceProvider));
  }
}
