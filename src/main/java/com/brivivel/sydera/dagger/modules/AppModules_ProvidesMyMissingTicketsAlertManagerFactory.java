package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import y5.d_2;
import y5.g_2;

/**
 * Each get() reads every provider again and calls the module method again; this class keeps no
 * built instance of its own.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesMyMissingTicketsAlertManagerFactory implements d_2 {
  private final a_2 databaseManagerProvider;

  private final a_2 uiPrefsProvider;

  private final a_2 brivivelTagManagerProvider;

  // The three providers are stored in the order the module method takes them. Swapping two still
  // compiles, because the field type is raw, but get() then fails.
  public AppModules_ProvidesMyMissingTicketsAlertManagerFactory(
      a_2 databaseManagerProvider, a_2 uiPrefsProvider,
      a_2 brivivelTagManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  @Override
  public MyMissingTicketsAlertManager get() {
    // Every cast is checked only at runtime. A provider that yields the wrong type throws
    // ClassCastException here, not when the graph is built.
    return providesMyMissingTicketsAlertManager((DatabaseProvider) databaseManagerProvider.get(), (UIPrefs) uiPrefsProvider.get(), (BrivivelTagManager) brivivelTagManagerProvider.get());
  }

  public static AppModules_ProvidesMyMissingTicketsAlertManagerFactory create(
      a_2 databaseManagerProvider, a_2 uiPrefsProvider,
      a_2 brivivelTagManagerProvider) {
    return new AppModules_ProvidesMyMissingTicketsAlertManagerFactory(databaseManagerProvider, uiPrefsProvider, brivivelTagManagerProvider);
  }

  // This is static, so a caller holding ready-made arguments can build the manager without any
  // providers.
  public static MyMissingTicketsAlertManager providesMyMissingTicketsAlertManager(
      DatabaseProvider databaseManager, UIPrefs uiPrefs,
      BrivivelTagManager brivivelTagManager) {
    return (MyMissingTicketsAlertManager) g_2.d(AppModules.providesMyMissingTicketsAlertManager(databaseManager, uiPrefs, brivivelTagManager));
  }
}
