/*
 * Assembles a BiometricPromptManager from the application, CustomerAccountPrefs, a
 * NotificationAuditEventManager and a BrivivelTagManager. The four providers stay unresolved until
 * get(), which resolves them left to right and calls the static builder. That builder forwards the
 * objects to AppModules.Companion and throws NullPointerException if it returns null.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesBiometricPromptManagerFactory implements Factory<BiometricPromptManager> {
  private final Provider<SCApplication> contextProvider;

  /**
   * CustomerAccountPrefs is injected rather than constructed here, so the manager sees the prefs
   * instance that the graph binds.
   */
  private final Provider<CustomerAccountPrefs> customerAccountPrefsProvider;

  private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  /**
   * The same BrivivelTagManager binding also feeds the discount-code use case factory. Whether the
   * two share one instance depends on how that binding is scoped, not on either factory.
   */
  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private AppModules_Companion_ProvidesBiometricPromptManagerFactory(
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
    // The argument order matches providesBiometricPromptManager's parameters, and every type is
    // distinct, so a misordered call would not compile.
    return providesBiometricPromptManager(contextProvider.get(), customerAccountPrefsProvider.get(), notificationAuditEventManagerProvider.get(), brivivelTagManagerProvider.get());
  }

  public static AppModules_Companion_ProvidesBiometricPromptManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new AppModules_Companion_ProvidesBiometricPromptManagerFactory(contextProvider, customerAccountPrefsProvider, notificationAuditEventManagerProvider, brivivelTagManagerProvider);
  }

  public static BiometricPromptManager providesBiometricPromptManager(SCApplication context,
      CustomerAccountPrefs customerAccountPrefs,
      NotificationAuditEventManager notificationAuditEventManager,
      BrivivelTagManager brivivelTagManager) {
    // The arguments are passed through unchanged; the null check is the only behaviour this layer
    // adds.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesBiometricPromptManager(context, customerAccountPrefs, notificationAuditEventManager, brivivelTagManager));
  }
}
