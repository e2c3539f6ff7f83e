/*
 * Adapts a Provider of NotificationAuditEventManager into a Factory of ViewAuditEventsRepository:
 * create() wraps the provider, and each get() pulls one manager from it and passes it to
 * newInstance(), which constructs a new repository.
 */
package com.brivivel.sydera.logic;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ViewAuditEventsRepository_Factory implements Factory {
  private final Provider managerProvider;

  private ViewAuditEventsRepository_Factory(Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ViewAuditEventsRepository get() {
    return newInstance((NotificationAuditEventManager) managerProvider.get());
  }

  public static ViewAuditEventsRepository_Factory create(
      Provider managerProvider) {
    return new ViewAuditEventsRepository_Factory(managerProvider);
  }

  public static ViewAuditEventsRepository newInstance(NotificationAuditEventManager manager) {
    return new ViewAuditEventsRepository(manager);
  }
}
