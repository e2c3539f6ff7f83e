/*
 * Supplies Dagger with a MyMissingTicketsAlertManager built from a DatabaseProvider, UIPrefs and a
 * BrivivelTagManager, each taken from its own provider. The constructor and create just keep the
 * three providers. get() resolves them in field order and forwards them to the static method,
 * which calls AppModules.providesMyMissingTicketsAlertManager and rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesMyMissingTicketsAlertManagerFactory implements Factory {
  private final Provider databaseManagerProvider;

  private final Provider uiPrefsProvider;

  private final Provider brivivelTagManagerProvider;

  public AppModules_ProvidesMyMissingTicketsAlertManagerFactory(
      Provider databaseManagerProvider, Provider uiPrefsProvider,
      Provider brivivelTagManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  @Override
  public MyMissingTicketsAlertManager get() {
    // Each call resolves all three providers afresh, so whether the BrivivelTagManager is shared
    // depends only on what brivivelTagManagerProvider returns.
    return providesMyMissingTicketsAlertManager((DatabaseProvider) databaseManagerProvider.get(), (UIPrefs) uiPrefsProvider.get(), (BrivivelTagManager) brivivelTagManagerProvider.get());
  }

  public static AppModules_ProvidesMyMissingTicketsAlertManagerFactory create(
      Provider databaseManagerProvider, Provider uiPrefsProvider,
      Provider brivivelTagManagerProvider) {
    return new AppModules_ProvidesMyMissingTicketsAlertManagerFactory(databaseManagerProvider, uiPrefsProvider, brivivelTagManagerProvider);
  }

  // Can be called without a factory instance. Preconditions.checkNotNullFromProvides throws a
  // NullPointerException if the module returns null, so callers never receive null.
  public static MyMissingTicketsAlertManager providesMyMissingTicketsAlertManager(
      DatabaseProvider databaseManager, UIPrefs uiPrefs,
      BrivivelTagManager brivivelTagManager) {
    return (MyMissingTicketsAlertManager) Preconditions.checkNotNullFromProvides(AppModules.providesMyMissingTicketsAlertManager(databaseManager, uiPrefs, brivivelTagManager));
  }
}
