package com.brivivel.core.model.preferences;

import android.content.Context;

import fk.e_2;
import fk.j_2;

/**
 * Supplies a CustomerAccountPrefs built from the Context provider on each get() call.
 */
public final class CustomerAccountPrefs_Factory implements e_2 {
  private final j_2 contextProvider;

  private CustomerAccountPrefs_Factory(j_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CustomerAccountPrefs_Factory create(j_2 contextProvider) {
    return new CustomerAccountPrefs_Factory(contextProvider);
  }

  /**
   * Builds CustomerAccountPrefs directly from a Context without any provider.
   */
  public static CustomerAccountPrefs newInstance(Context context) {
    return new CustomerAccountPrefs(context);
  }

  @Override
  public CustomerAccountPrefs get() {
    return newInstance((Context) contextProvider.get());
  }
}
