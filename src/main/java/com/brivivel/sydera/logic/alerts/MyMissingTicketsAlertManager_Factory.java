package com.brivivel.sydera.logic.alerts;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Supplies MyMissingTicketsAlertManager from three untyped providers.
 */
public final class MyMissingTicketsAlertManager_Factory implements Factory {
  private DaggerProvider databaseProvider;

  private DaggerProvider prefsProvider;

  private DaggerProvider tagManagerProvider;

  @Override
  public MyMissingTicketsAlertManager get() {
    // The arguments are pulled in constructor order: database, prefs, then tag manager. Each cast
    // must match its provider, or get() throws ClassCastException.
    return MyMissingTicketsAlertManager_Factory.create((DatabaseProvider) databaseProvider.get(), (UIPrefs) prefsProvider.get(), (BrivivelTagManager) tagManagerProvider.get());
  }

  public static MyMissingTicketsAlertManager create(DatabaseProvider databaseProvider, UIPrefs prefs,
      BrivivelTagManager tagManager) {
    return new MyMissingTicketsAlertManager(databaseProvider, prefs, tagManager);
  }
}
