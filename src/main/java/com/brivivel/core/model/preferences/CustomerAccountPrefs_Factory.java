/*
 * Builds CustomerAccountPrefs for Dagger from one Context provider. The private constructor forces
 * callers through create, and get then reads the Context on each call and passes it to
 * newInstance, so each call returns a fresh CustomerAccountPrefs.
 */
package com.brivivel.core.model.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerAccountPrefs_Factory implements Factory {
  private final Provider contextProvider;

  private CustomerAccountPrefs_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CustomerAccountPrefs_Factory create(Provider contextProvider) {
    return new CustomerAccountPrefs_Factory(contextProvider);
  }

  public static CustomerAccountPrefs newInstance(Context context) {
    return new CustomerAccountPrefs(context);
  }

  @Override
  public CustomerAccountPrefs get() {
    return newInstance((Context) contextProvider.get());
  }
}
