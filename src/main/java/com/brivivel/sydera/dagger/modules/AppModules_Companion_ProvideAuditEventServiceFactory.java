/*
 * Dagger factory that, on each get, reads an IApiServiceProvider from its provider and passes it
 * to the module method to obtain an AuditEventsService.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.AuditEventsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideAuditEventServiceFactory implements Factory<AuditEventsService> {
  private final Provider iApiServiceProvider;

  private AppModules_Companion_ProvideAuditEventServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public AuditEventsService get() {
    // The cast is needed because the stored Provider is raw; a wrong type throws
    // ClassCastException before the module is called.
    return provideAuditEventService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideAuditEventServiceFactory create(
      Provider iApiServiceProvider) {
    return new AppModules_Companion_ProvideAuditEventServiceFactory(iApiServiceProvider);
  }

  public static AuditEventsService provideAuditEventService(IApiServiceProvider iApiServiceProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideAuditEventService(iApiServiceProvider));
  }
}
