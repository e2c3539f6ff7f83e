/*
 * Supplies CustomerAccountPrefs by resolving the application on each get call and passing it to
 * AppModules.providesCustomerAccountPrefs.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesCustomerAccountPrefsFactory implements Factory<CustomerAccountPrefs> {
  private final Provider<SCApplication> contextProvider;

  public AppModules_ProvidesCustomerAccountPrefsFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerAccountPrefs get() {
    // No caching happens here; a second get calls the provider and the module method again.
    return providesCustomerAccountPrefs(contextProvider.get());
  }

  public static AppModules_ProvidesCustomerAccountPrefsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_ProvidesCustomerAccountPrefsFactory(contextProvider);
  }

  public static CustomerAccountPrefs providesCustomerAccountPrefs(SCApplication context) {
    // Throws a NullPointerException if the module returns null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModules.providesCustomerAccountPrefs(context));
  }
}
