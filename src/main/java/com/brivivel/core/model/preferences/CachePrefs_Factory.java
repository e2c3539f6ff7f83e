package com.brivivel.core.model.preferences;

import android.content.Context;

import fk.e_2;
import fk.j_2;

/**
 * Supplies a CachePrefs built from the Context provider on each get() call.
 */
public final class CachePrefs_Factory implements e_2 {
  private final j_2 contextProvider;

  private CachePrefs_Factory(j_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CachePrefs_Factory create(j_2 contextProvider) {
    return new CachePrefs_Factory(contextProvider);
  }

  /**
   * Builds CachePrefs directly from a Context without going through a provider.
   */
  public static CachePrefs newInstance(Context context) {
    return new CachePrefs(context);
  }

  @Override
  public CachePrefs get() {
    return newInstance((Context) contextProvider.get());
  }
}
