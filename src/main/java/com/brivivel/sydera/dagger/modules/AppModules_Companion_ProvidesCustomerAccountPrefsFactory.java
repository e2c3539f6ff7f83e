/*
 * Gives Dagger a CustomerAccountPrefs built from the application object: get() resolves the single
 * provider and passes its value through the static helper to
 * AppModules.Companion.providesCustomerAccountPrefs.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesCustomerAccountPrefsFactory implements Factory<CustomerAccountPrefs> {
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesCustomerAccountPrefsFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Only stores the provider; the application object is not fetched until get() is called.
   */
  public static AppModules_Companion_ProvidesCustomerAccountPrefsFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesCustomerAccountPrefsFactory(contextProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CustomerAccountPrefs providesCustomerAccountPrefs(SCApplication context) {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesCustomerAccountPrefs(context));
  }

  @Override
  public CustomerAccountPrefs get() {
    // Each call fetches the application again and asks the module for a prefs object; this factory
    // keeps no result.
    return providesCustomerAccountPrefs(contextProvider.get());
  }
}
