/*
 * Builds UIPrefs for Dagger from one Context provider; create is the only external way to obtain
 * the factory, and every get reads the Context afresh and constructs a new UIPrefs through
 * newInstance.
 */
package com.brivivel.core.model.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UIPrefs_Factory implements Factory {
  private final Provider contextProvider;

  private UIPrefs_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UIPrefs_Factory create(Provider contextProvider) {
    return new UIPrefs_Factory(contextProvider);
  }

  public static UIPrefs newInstance(Context context) {
    return new UIPrefs(context);
  }

  @Override
  public UIPrefs get() {
    return newInstance((Context) contextProvider.get());
  }
}
