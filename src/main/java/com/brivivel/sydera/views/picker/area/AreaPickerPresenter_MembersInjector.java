package com.brivivel.sydera.views.picker.area;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;

import ek.b_2;

/**
 * Assigns dependencies directly to fields of the presenter, so those fields must stay visible to
 * this package.
 */
public final class AreaPickerPresenter_MembersInjector implements b_2 {

  public static void injectSecureApiServiceRepository(AreaPickerPresenter instance,
      SecureApiServiceRepository secureApiServiceRepository) {
    instance.apiService = secureApiServiceRepository;
  }

  public static void injectDatabaseProvider(AreaPickerPresenter instance,
      DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }
}
