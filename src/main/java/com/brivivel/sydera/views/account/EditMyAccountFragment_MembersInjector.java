/*
 * Writes four dependencies into an EditMyAccountFragment, one static method per field: the
 * customer account manager, the user info manager, the API service repository and the universities
 * use case.
 */
package com.brivivel.sydera.views.account;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.usecase.tickets.GetUniversitiesUseCase;

import dagger.MembersInjector;

public final class EditMyAccountFragment_MembersInjector implements MembersInjector<EditMyAccountFragment> {
  // This injector holds no providers; fields are set through the static inject methods.
  @Override
  public void injectMembers(EditMyAccountFragment instance) {
    // Every call throws UnsupportedOperationException, so the generic MembersInjector path cannot
    // set up this fragment.
    throw new UnsupportedOperationException();
  }

  /**
   * Each setter assigns its field directly without checks; the setters do not depend on one
   * another, so order is free, and any setter left uncalled leaves its field unchanged.
   */
  public static void injectCustomerAccountManager(EditMyAccountFragment instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;

  }

  public static void injectSecureUserInfoManager(EditMyAccountFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectSecureApiServiceRepository(EditMyAccountFragment instance,
      SecureApiServiceRepository secureApiServiceRepository) {
    instance.secureApiServiceRepository = secureApiServiceRepository;
  }

  public static void injectGetUniversitiesUseCase(EditMyAccountFragment instance,
      GetUniversitiesUseCase getUniversitiesUseCase) {
    instance.getUniversitiesUseCase = getUniversitiesUseCase;
  }
}
