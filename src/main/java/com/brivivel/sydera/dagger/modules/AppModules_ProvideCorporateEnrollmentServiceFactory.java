/*
 * Supplies the CorporateEnrollmentService produced by AppModules.provideCorporateEnrollmentService
 * from an IApiServiceProvider. Construction through create() or the public constructor only
 * records the provider. get() is where that provider is resolved and the module method runs. The
 * static method can be used without a factory when the argument is already available.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.CorporateEnrollmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideCorporateEnrollmentServiceFactory implements Factory<CorporateEnrollmentService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public CorporateEnrollmentService get() {
    return provideCorporateEnrollmentService(iApiServiceProvider.get());
  }

  public AppModules_ProvideCorporateEnrollmentServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideCorporateEnrollmentServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideCorporateEnrollmentServiceFactory(iApiServiceProvider);
  }

  public static CorporateEnrollmentService provideCorporateEnrollmentService(
      IApiServiceProvider iApiServiceProvider) {
    // checkNotNull turns a null module result into a NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideCorporateEnrollmentService(iApiServiceProvider));
  }
}
