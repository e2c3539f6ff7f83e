/*
 * Builds TouchIdManager for dependency injection. The four providers are captured at construction.
 * Each get() call pulls a value from every provider and constructs a new TouchIdManager through
 * newInstance, so this factory itself does not keep a single instance.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouchIdManager_Factory implements Factory<TouchIdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerAccountPrefs> prefsProvider;

  private final Provider<NotificationAuditEventManager> auditEventManagerProvider;

  private final Provider<BrivivelTagManager> tagManagerProvider;

  public TouchIdManager_Factory(Provider<Context> contextProvider,
      Provider<CustomerAccountPrefs> prefsProvider,
      Provider<NotificationAuditEventManager> auditEventManagerProvider,
      Provider<BrivivelTagManager> tagManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.auditEventManagerProvider = auditEventManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  /**
   * Provider values are passed in the constructor's parameter order: context, prefs, audit
   * manager, then tag manager.
   */
  @Override
  public TouchIdManager get() {
    return newInstance(contextProvider.get(), prefsProvider.get(), auditEventManagerProvider.get(), tagManagerProvider.get());
  }

  /**
   * Static form without providers, for callers that already hold the four dependencies.
   */
  public static TouchIdManager newInstance(Context context, CustomerAccountPrefs prefs,
      NotificationAuditEventManager auditEventManager, BrivivelTagManager brivivelTagManager) {
    return new TouchIdManager(context, prefs, auditEventManager, brivivelTagManager);
  }
}
