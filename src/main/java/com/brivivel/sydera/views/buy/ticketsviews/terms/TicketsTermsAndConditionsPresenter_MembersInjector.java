package com.brivivel.sydera.views.buy.ticketsviews.terms;

import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase;

import ek.b_2;

public final class TicketsTermsAndConditionsPresenter_MembersInjector implements b_2 {
    /**
     * Writes the field directly, so urlLoadedUseCase must not be private, and the presenter has no
     * use case until this runs.
     */
    public static void injectUrlLoadedUseCase(TicketsTermsAndConditionsPresenter ticketsTermsAndConditionsPresenter, UrlLoadedSuccessfullyUseCase urlLoadedSuccessfullyUseCase) {
        ticketsTermsAndConditionsPresenter.urlLoadedUseCase = urlLoadedSuccessfullyUseCase;
    }
}
