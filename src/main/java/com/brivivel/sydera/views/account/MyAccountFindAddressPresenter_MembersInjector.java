/*
 * Sets a presenter's loqateRepository field directly from the given value, with no null check or
 * copying.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.sydera.logic.LoqateRepository;

import dagger.MembersInjector;

public final class MyAccountFindAddressPresenter_MembersInjector {
  public static void injectLoqateRepository(MyAccountFindAddressPresenter instance,
      LoqateRepository loqateRepository) {
    instance.loqateRepository = loqateRepository;
  }
}
