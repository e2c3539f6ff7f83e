/*
 * Supplies JourneyRepository instances built from a BrivivelTagManager, UIPrefs and a Json scope.
 * Factories come only from create, since the constructor is private. get() resolves the three
 * providers and delegates to newInstance, which callers can also use directly with values in hand.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class JourneyRepository_Factory implements Factory<JourneyRepository> {
  private final Provider tagManagerProvider;

  private final Provider uIPrefsProvider;

  private final Provider scopeProvider;

  private JourneyRepository_Factory(Provider tagManagerProvider,
      Provider uIPrefsProvider, Provider scopeProvider) {
    this.tagManagerProvider = tagManagerProvider;
    this.uIPrefsProvider = uIPrefsProvider;
    this.scopeProvider = scopeProvider;
  }

  public static JourneyRepository_Factory create(Provider tagManagerProvider,
      Provider uIPrefsProvider, Provider scopeProvider) {
    return new JourneyRepository_Factory(tagManagerProvider, uIPrefsProvider, scopeProvider);
  }

  public static JourneyRepository newInstance(BrivivelTagManager tagManager, UIPrefs uiPrefs,
      Json scope) {
    return new JourneyRepository(tagManager, uiPrefs, scope);
  }

  /**
   * Every call queries each provider once, in order, and returns a new repository.
   */
  @Override
  public JourneyRepository get() {
    return newInstance((BrivivelTagManager) tagManagerProvider.get(),
        (UIPrefs) uIPrefsProvider.get(),
        (Json) scopeProvider.get());
  }
}
