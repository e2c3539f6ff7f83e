package com.brivivel.core.model.preferences;

import android.content.Context;

import fk.e_2;
import fk.j_2;

/**
 * Supplies a UIPrefs built from the Context provider on each get() call.
 */
public final class UIPrefs_Factory implements e_2 {
  private final j_2 contextProvider;

  private UIPrefs_Factory(j_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UIPrefs_Factory create(j_2 contextProvider) {
    return new UIPrefs_Factory(contextProvider);
  }

  /**
   * Builds UIPrefs directly from a Context without any provider.
   */
  public static UIPrefs newInstance(Context context) {
    return new UIPrefs(context);
  }

  @Override
  public UIPrefs get() {
    return newInstance((Context) contextProvider.get());
  }
}
