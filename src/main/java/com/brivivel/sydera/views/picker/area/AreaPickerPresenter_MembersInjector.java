/*
 * Static Dagger helpers that assign dependencies straight into an AreaPickerPresenter's fields.
 * Each call sets one field, and the calls can run in any order.
 */
package com.brivivel.sydera.views.picker.area;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.SecureApiServiceRepository;

import dagger.MembersInjector;

public final class AreaPickerPresenter_MembersInjector {

  public static void injectSecureApiServiceRepository(AreaPickerPresenter instance,
      SecureApiServiceRepository secureApiServiceRepository) {
    // Writes into the presenter's apiService field, even though the method is named after the
    // repository type.
    instance.apiService = secureApiServiceRepository;
  }

  public static void injectDatabaseProvider(AreaPickerPresenter instance,
      DatabaseProvider databaseProvider) {
    instance.databaseManager = databaseProvider;
  }
}
