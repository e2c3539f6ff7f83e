package com.brivivel.sydera.logic;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Builds a ViewAuditEventsRepository from a provider of NotificationAuditEventManager. Instances
 * are made only through create().
 */
public final class ViewAuditEventsRepository_Factory implements Factory {
  private final DaggerProvider managerProvider;

  private ViewAuditEventsRepository_Factory(DaggerProvider managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ViewAuditEventsRepository get() {
    // The provider is untyped, so the cast throws ClassCastException if it supplies anything other
    // than a NotificationAuditEventManager.
    return newInstance((NotificationAuditEventManager) managerProvider.get());
  }

  public static ViewAuditEventsRepository_Factory create(
      DaggerProvider managerProvider) {
    return new ViewAuditEventsRepository_Factory(managerProvider);
  }

  public static ViewAuditEventsRepository newInstance(NotificationAuditEventManager manager) {
    return new ViewAuditEventsRepository(manager);
  }
}
