/*
 * Builds MyMissingTicketsAlertManager from three providers: database, UI preferences and tag
 * manager. The public constructor stores them, and get() reads each once and passes the results to
 * the static create(), which constructs a new manager.
 */
package com.brivivel.sydera.logic.alerts;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MyMissingTicketsAlertManager_Factory implements Factory {
  private Provider databaseProvider;

  private Provider prefsProvider;

  private Provider tagManagerProvider;

  public MyMissingTicketsAlertManager_Factory(Provider databaseProvider, Provider prefsProvider,
      Provider tagManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.prefsProvider = prefsProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public MyMissingTicketsAlertManager get() {
    // Arguments are read in the order database, prefs, tag manager. Because the fields are raw
    // Provider, a provider wired to the wrong slot compiles and fails only here, with a
    // ClassCastException.
    return MyMissingTicketsAlertManager_Factory.create((DatabaseProvider) databaseProvider.get(), (UIPrefs) prefsProvider.get(), (BrivivelTagManager) tagManagerProvider.get());
  }

  public static MyMissingTicketsAlertManager create(DatabaseProvider databaseProvider, UIPrefs prefs,
      BrivivelTagManager tagManager) {
    return new MyMissingTicketsAlertManager(databaseProvider, prefs, tagManager);
  }
}
