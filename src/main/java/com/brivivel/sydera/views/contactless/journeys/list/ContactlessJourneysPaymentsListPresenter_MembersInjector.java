/*
 * Sets the presenter's three dependencies by assigning its fields directly, one static method per
 * field. Those fields must therefore be visible from this package. No method checks for null or
 * depends on another having run, so the three can be called in any order.
 */
package com.brivivel.sydera.views.contactless.journeys.list;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase;

import dagger.MembersInjector;

public final class ContactlessJourneysPaymentsListPresenter_MembersInjector {
    public static void injectGetContactlessCardActivitiesUseCase(ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter, GetContactlessCardActivitiesUseCase getContactlessCardActivitiesUseCase) {
        // Overwrites any value already in the field; calling it again replaces the use case.
        contactlessJourneysPaymentsListPresenter.getContactlessCardActivitiesUseCase = getContactlessCardActivitiesUseCase;
    }

    public static void injectGetSelectedWeekDateUseCase(ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter, GetSelectedWeekDateUseCase getSelectedWeekDateUseCase) {
        contactlessJourneysPaymentsListPresenter.getSelectedWeekDateUseCase = getSelectedWeekDateUseCase;
    }

    public static void injectSecureUserInfoManager(ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter, SecureUserInfoManager secureUserInfoManager) {
        contactlessJourneysPaymentsListPresenter.secureUserInfoManager = secureUserInfoManager;
    }
}
