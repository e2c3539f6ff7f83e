package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;

import factory.InstanceFactory;

import provider.InstanceProvider;

/**
 * Builds a new TouchIdManager on every get(); keeping a single instance is left to whatever wraps
 * this factory.
 */
public final class TouchIdManager_Factory implements InstanceFactory<TouchIdManager> {
  private final InstanceProvider<Context> contextProvider;

  private final InstanceProvider<CustomerAccountPrefs> prefsProvider;

  private final InstanceProvider<NotificationAuditEventManager> auditEventManagerProvider;

  private final InstanceProvider<BrivivelTagManager> tagManagerProvider;

  public TouchIdManager_Factory(InstanceProvider<Context> contextProvider,
      InstanceProvider<CustomerAccountPrefs> prefsProvider,
      InstanceProvider<NotificationAuditEventManager> auditEventManagerProvider,
      InstanceProvider<BrivivelTagManager> tagManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.auditEventManagerProvider = auditEventManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public TouchIdManager get() {
    // Each provider is queried once per call, in constructor argument order.
    return newInstance(contextProvider.get(), prefsProvider.get(), auditEventManagerProvider.get(), tagManagerProvider.get());
  }

  /**
   * Static so an instance can be built without creating the factory.
   */
  public static TouchIdManager newInstance(Context context, CustomerAccountPrefs prefs,
      NotificationAuditEventManager auditEventManager, BrivivelTagManager brivivelTagManager) {
    return new TouchIdManager(context, prefs, auditEventManager, brivivelTagManager);
  }
}
