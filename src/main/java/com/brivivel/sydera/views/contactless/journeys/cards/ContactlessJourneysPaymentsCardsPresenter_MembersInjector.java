/*
 * Writes the journey-payments card presenter's three dependencies into its fields, one static
 * method each: the use case that fetches cards with their form factors, the user-info manager and
 * the tag manager. Each method is a plain assignment with no null check, so a field holds whatever
 * was last passed to it. A field stays unset until its method runs, and the methods can be called
 * in any order.
 */
package com.brivivel.sydera.views.contactless.journeys.cards;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsAndFormFactorsUseCase;

import dagger.MembersInjector;

public final class ContactlessJourneysPaymentsCardsPresenter_MembersInjector {
  public static void injectGetContactlessCardsAndFormFactorsUseCase(
      ContactlessJourneysPaymentsCardsPresenter instance,
      GetContactlessCardsAndFormFactorsUseCase getContactlessCardsAndFormFactorsUseCase) {
    instance.getContactlessCardsAndFormFactorsUseCase = getContactlessCardsAndFormFactorsUseCase;
  }

  public static void injectSecureUserInfoManager(ContactlessJourneysPaymentsCardsPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBrivivelTagManager(ContactlessJourneysPaymentsCardsPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }
}
