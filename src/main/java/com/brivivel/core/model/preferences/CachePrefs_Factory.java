/*
 * Builds CachePrefs for Dagger from a single Context provider: create wraps the provider, and each
 * get reads the Context and passes it to newInstance, producing a new CachePrefs every time.
 */
package com.brivivel.core.model.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CachePrefs_Factory implements Factory {
  private final Provider contextProvider;

  private CachePrefs_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CachePrefs_Factory create(Provider contextProvider) {
    return new CachePrefs_Factory(contextProvider);
  }

  public static CachePrefs newInstance(Context context) {
    return new CachePrefs(context);
  }

  @Override
  public CachePrefs get() {
    return newInstance((Context) contextProvider.get());
  }
}
