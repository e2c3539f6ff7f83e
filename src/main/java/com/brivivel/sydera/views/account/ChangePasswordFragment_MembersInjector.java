/*
 * Writes a SecureUserInfoManager and a CustomerAccountManager into a ChangePasswordFragment, with
 * one static method per field.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import dagger.MembersInjector;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  // This injector holds no providers; fields are set through the static inject methods.
  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Every call throws, so the general MembersInjector entry point cannot be used for this
    // fragment.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns directly without a null check; passing null sets the field to null.
   */
  public static void injectSecureUserInfoManager(ChangePasswordFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectCustomerAccountManager(ChangePasswordFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;

  }
}
