/*
 * Supplies UIPrefs objects to Dagger. create() stores a Context provider, and each get() builds a
 * new UIPrefs from whatever Context that provider returns at that moment.
 */
package com.brivivel.sydera.model.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UIPrefs_Factory implements Factory<UIPrefs> {
  private final Provider<Context> contextProvider;

  private UIPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UIPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static UIPrefs_Factory create(Provider<Context> contextProvider) {
    return new UIPrefs_Factory(contextProvider);
  }

  public static UIPrefs newInstance(Context context) {
    return new UIPrefs(context);
  }
}
