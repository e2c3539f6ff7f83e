/*
 * Builds a BiometricPromptManager for Dagger's object graph from four dependencies, which it pulls
 * from their providers and passes to AppModules.providesBiometricPromptManager. The graph first
 * calls create with the providers and then calls get each time the manager is needed. get fetches
 * every dependency again on each call and keeps no result. Any reuse of instances is therefore
 * decided by the providers passed in or by the AppModules method, not by this class.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesBiometricPromptManagerFactory implements Factory<BiometricPromptManager> {
  /**
   * The providers are stored unresolved, so building the factory fetches nothing; dependencies are
   * resolved only when get runs.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<CustomerAccountPrefs> customerAccountPrefsProvider;

  private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public AppModules_ProvidesBiometricPromptManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    this.contextProvider = contextProvider;
    this.customerAccountPrefsProvider = customerAccountPrefsProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  @Override
  public BiometricPromptManager get() {
    // Java evaluates these arguments left to right, so the application is fetched first and the
    // tag manager last. If any provider throws, the later ones are not asked and AppModules is
    // never reached.
    return providesBiometricPromptManager(contextProvider.get(), customerAccountPrefsProvider.get(), notificationAuditEventManagerProvider.get(), brivivelTagManagerProvider.get());
  }

  /**
   * Static entry point the graph uses instead of the constructor. It only wraps the four providers
   * and resolves none of them.
   */
  public static AppModules_ProvidesBiometricPromptManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new AppModules_ProvidesBiometricPromptManagerFactory(contextProvider, customerAccountPrefsProvider, notificationAuditEventManagerProvider, brivivelTagManagerProvider);
  }

  public static BiometricPromptManager providesBiometricPromptManager(SCApplication context,
      CustomerAccountPrefs customerAccountPrefs,
      NotificationAuditEventManager notificationAuditEventManager,
      BrivivelTagManager brivivelTagManager) {
    // checkNotNullFromProvides returns the module's result unchanged but throws a
    // NullPointerException when it is null, so get never hands out a null manager.
    return Preconditions.checkNotNullFromProvides(AppModules.providesBiometricPromptManager(context, customerAccountPrefs, notificationAuditEventManager, brivivelTagManager));
  }
}
