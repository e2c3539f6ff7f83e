/*
 * Turns an IApiServiceProvider into the AuditEventsService returned by
 * AppModules.provideAuditEventService. get() pulls a fresh value from the stored provider each
 * time and passes it to the static method, which rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.AuditEventsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideAuditEventServiceFactory implements Factory<AuditEventsService> {
  /**
   * Held unread until get(); the constructor neither calls nor checks it.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public AuditEventsService get() {
    return provideAuditEventService(iApiServiceProvider.get());
  }

  public AppModules_ProvideAuditEventServiceFactory(Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideAuditEventServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideAuditEventServiceFactory(iApiServiceProvider);
  }

  public static AuditEventsService provideAuditEventService(
      IApiServiceProvider iApiServiceProvider) {
    // Preconditions.checkNotNull throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(AppModules.provideAuditEventService(iApiServiceProvider));
  }
}
