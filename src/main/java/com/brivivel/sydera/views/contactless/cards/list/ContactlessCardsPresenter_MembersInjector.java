/*
 * Assigns the card list presenter's four dependencies through four static methods, one per field:
 * the delete and get card use cases, the user-info manager and the tag manager. Each method writes
 * straight into the presenter's field without checking its argument. No method depends on another,
 * so they can run in any order, but each field stays unset until its own method has been called.
 */
package com.brivivel.sydera.views.contactless.cards.list;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.contactless.DeleteContactlessCardUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsUseCase;

import dagger.MembersInjector;

public final class ContactlessCardsPresenter_MembersInjector {
  public static void injectDeleteContactlessCardUseCase(ContactlessCardsPresenter instance,
      DeleteContactlessCardUseCase deleteContactlessCardUseCase) {
    instance.deleteContactlessCardUseCase = deleteContactlessCardUseCase;
  }

  public static void injectGetContactlessCardsUseCase(ContactlessCardsPresenter instance,
      GetContactlessCardsUseCase getContactlessCardsUseCase) {
    instance.getContactlessCardsUseCase = getContactlessCardsUseCase;
  }

  public static void injectSecureUserInfoManager(ContactlessCardsPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBrivivelTagManager(ContactlessCardsPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }
}
