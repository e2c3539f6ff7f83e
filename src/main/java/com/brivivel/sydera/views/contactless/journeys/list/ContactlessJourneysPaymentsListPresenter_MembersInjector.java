package com.brivivel.sydera.views.contactless.journeys.list;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase;

import dagger.MembersInjector;

/**
 * Sets the presenter's use case and user-info fields directly; those fields must stay non-private
 * for these assignments to compile.
 */
public final class ContactlessJourneysPaymentsListPresenter_MembersInjector {
    /**
     * Plain field assignment with no null check, so a null dependency is stored as given.
     */
    public static void injectCardActivitiesUseCase(ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter, GetContactlessCardActivitiesUseCase getContactlessCardActivitiesUseCase) {
        contactlessJourneysPaymentsListPresenter.cardActivitiesUseCase = getContactlessCardActivitiesUseCase;
    }

    public static void injectSelectedWeekDateUseCase(ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter, GetSelectedWeekDateUseCase getSelectedWeekDateUseCase) {
        contactlessJourneysPaymentsListPresenter.selectedWeekDateUseCase = getSelectedWeekDateUseCase;
    }

    public static void injectSecureUserInfoManager(ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter, SecureUserInfoManager secureUserInfoManager) {
        contactlessJourneysPaymentsListPresenter.secureUserInfoManager = secureUserInfoManager;
    }
}
