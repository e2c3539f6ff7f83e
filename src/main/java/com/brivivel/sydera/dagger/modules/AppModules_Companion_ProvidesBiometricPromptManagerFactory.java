package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Four providers are resolved lazily. Building this factory creates none of the prompt manager's
 * dependencies.
 */
public final class AppModules_Companion_ProvidesBiometricPromptManagerFactory implements e_2<BiometricPromptManager> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<CustomerAccountPrefs> customerAccountPrefsProvider;

  private final j_2<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  private final j_2<BrivivelTagManager> brivivelTagManagerProvider;

  private AppModules_Companion_ProvidesBiometricPromptManagerFactory(
      j_2<SCApplication> contextProvider,
      j_2<CustomerAccountPrefs> customerAccountPrefsProvider,
      j_2<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      j_2<BrivivelTagManager> brivivelTagManagerProvider) {
    this.contextProvider = contextProvider;
    this.customerAccountPrefsProvider = customerAccountPrefsProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  @Override
  public BiometricPromptManager get() {
    // Dependencies are fetched in parameter order on every call. No instance is kept by the
    // factory.
    return providesBiometricPromptManager(contextProvider.get(), customerAccountPrefsProvider.get(), notificationAuditEventManagerProvider.get(), brivivelTagManagerProvider.get());
  }

  public static AppModules_Companion_ProvidesBiometricPromptManagerFactory create(
      j_2<SCApplication> contextProvider,
      j_2<CustomerAccountPrefs> customerAccountPrefsProvider,
      j_2<NotificationAuditEventManager> notificationAuditEventManagerProvider,
      j_2<BrivivelTagManager> brivivelTagManagerProvider) {
    return new AppModules_Companion_ProvidesBiometricPromptManagerFactory(contextProvider, customerAccountPrefsProvider, notificationAuditEventManagerProvider, brivivelTagManagerProvider);
  }

  public static BiometricPromptManager providesBiometricPromptManager(SCApplication context,
      CustomerAccountPrefs customerAccountPrefs,
      NotificationAuditEventManager notificationAuditEventManager,
      BrivivelTagManager brivivelTagManager) {
    return i_2.d(AppModules.Companion.providesBiometricPromptManager(context, customerAccountPrefs, notificationAuditEventManager, brivivelTagManager));
  }
}
