/*
 * Sets an UpdateServerTimeWorker's GetServerTimeSingleUseCase and CustomerAccountPrefs by writing
 * directly into its fields. The two methods are independent and may run in either order. Each
 * overwrites any earlier value without checking for null.
 */
package com.brivivel.sydera.logic;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;

import dagger.MembersInjector;

public final class UpdateServerTimeWorker_MembersInjector {
  public static void injectGetServerTimeSingleUseCase(UpdateServerTimeWorker instance,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase) {
    instance.getServerTimeSingleUseCase = getServerTimeSingleUseCase;
  }

  public static void injectCustomerAccountPrefs(UpdateServerTimeWorker instance,
      CustomerAccountPrefs customerAccountPrefs) {
    instance.customerAccountPrefs = customerAccountPrefs;
  }
}
