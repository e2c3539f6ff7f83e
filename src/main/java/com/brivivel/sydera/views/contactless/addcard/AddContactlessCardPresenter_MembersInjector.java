/*
 * Gives an AddContactlessCardPresenter its dependencies by writing its fields directly. One static
 * method sets the add-card use case and the other sets the secure user info manager. Neither
 * depends on the other, so they can run in either order.
 */
package com.brivivel.sydera.views.contactless.addcard;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase;

import dagger.MembersInjector;

public final class AddContactlessCardPresenter_MembersInjector {
  public static void injectAddContactlessCardUseCase(
      AddContactlessCardPresenter instance, AddContactlessCardUseCase addContactlessCardUseCase) {
    instance.addContactlessCardUseCase = addContactlessCardUseCase;
  }

  public static void injectSecureUserInfoManager(
      AddContactlessCardPresenter instance, SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }
}
