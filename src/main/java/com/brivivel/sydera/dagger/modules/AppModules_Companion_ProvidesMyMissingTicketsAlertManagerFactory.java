/*
 * Supplies a MyMissingTicketsAlertManager to the dependency graph by delegating to
 * AppModules.Companion.providesMyMissingTicketsAlertManager. The factory is built once through
 * create with three providers. Each later get() resolves a database provider, UI preferences and a
 * tag manager from them, in that order. It hands them to the static helper, which rejects a null
 * result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory implements Factory<MyMissingTicketsAlertManager> {
  /**
   * Named as a database manager but typed as a source of DatabaseProvider; its value becomes the
   * module method's databaseManager argument.
   */
  private final Provider<DatabaseProvider> databaseManagerProvider;

  private final Provider<UIPrefs> uiPrefsProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<UIPrefs> uiPrefsProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  public static AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory create(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<UIPrefs> uiPrefsProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory(databaseManagerProvider, uiPrefsProvider, brivivelTagManagerProvider);
  }

  /**
   * Usable without a factory instance when the three dependencies are already resolved;
   * Preconditions.checkNotNull throws NullPointerException if the module method returns null.
   */
  public static MyMissingTicketsAlertManager providesMyMissingTicketsAlertManager(
      DatabaseProvider databaseManager, UIPrefs uiPrefs, BrivivelTagManager tagManager) {
    return Preconditions.checkNotNull(AppModules.Companion.providesMyMissingTicketsAlertManager(databaseManager, uiPrefs, tagManager));
  }

  @Override
  public MyMissingTicketsAlertManager get() {
    return providesMyMissingTicketsAlertManager(databaseManagerProvider.get(), uiPrefsProvider.get(), brivivelTagManagerProvider.get());
  }
}
