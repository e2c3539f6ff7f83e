/*
 * Writes a CustomerAccountManager and a LoqateRepository into a MyAccountAddAddressesFragment,
 * with one static setter per field and no stored providers.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.LoqateRepository;

import dagger.MembersInjector;

public final class MyAccountAddAddressesFragment_MembersInjector implements MembersInjector<MyAccountAddAddressesFragment> {

  // This injector holds no providers; fields are set through the static inject methods.
  @Override
  public void injectMembers(MyAccountAddAddressesFragment instance) {
    // Always throws UnsupportedOperationException, so the generic injectMembers() cannot be used
    // for this fragment at run time.
    throw new UnsupportedOperationException();
  }

  /**
   * Both setters assign directly with no checks and do not depend on each other, so they can run
   * in any order.
   */
  public static void injectCustomerAccountManager(MyAccountAddAddressesFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;

  }

  public static void injectLoqateRepository(MyAccountAddAddressesFragment instance,
      LoqateRepository loqateRepository) {
    instance.loqateRepository = loqateRepository;
  }
}
