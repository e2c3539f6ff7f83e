/*
 * Sets the presenter's getUrlLoadingResponseUseCase field by direct assignment, so that field must
 * stay non-private and reachable from this package; a null use case is stored as is.
 */
package com.brivivel.sydera.views.buy.ticketsviews.terms;

import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase;

import dagger.MembersInjector;

public final class TicketsTermsAndConditionsPresenter_MembersInjector {
    public static void injectGetUrlLoadingResponseUseCase(TicketsTermsAndConditionsPresenter ticketsTermsAndConditionsPresenter, UrlLoadedSuccessfullyUseCase urlLoadedSuccessfullyUseCase) {
        ticketsTermsAndConditionsPresenter.getUrlLoadingResponseUseCase = urlLoadedSuccessfullyUseCase;
    }
}
