package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.SCApplication;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for CustomerAccountPrefs, which depends only on the application instance.
 */
public final class AppModules_Companion_ProvidesCustomerAccountPrefsFactory implements e_2<CustomerAccountPrefs> {
  private final j_2<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesCustomerAccountPrefsFactory(
      j_2<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesCustomerAccountPrefsFactory create(
      j_2<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesCustomerAccountPrefsFactory(contextProvider);
  }

  /**
   * The module's result is passed through i_2.d before it is returned.
   */
  public static CustomerAccountPrefs providesCustomerAccountPrefs(SCApplication context) {
    return i_2.d(
        AppModules.Companion.providesCustomerAccountPrefs(context));
  }

  /**
   * Resolves the application provider on every call.
   */
  @Override
  public CustomerAccountPrefs get() {
    return providesCustomerAccountPrefs(contextProvider.get());
  }
}
