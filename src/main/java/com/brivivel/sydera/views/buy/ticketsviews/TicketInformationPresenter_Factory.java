/*
 * Supplies TicketInformationPresenter instances through dagger's Factory interface. Each get call
 * asks the stored Provider for an IsHostAvailableUseCase and passes it to newInstance, which
 * builds a new presenter, so every get returns a separate presenter; newInstance can also be
 * called directly with a use case.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import com.brivivel.sydera.logic.usecase.network.IsHostAvailableUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketInformationPresenter_Factory implements Factory<TicketInformationPresenter> {


    public static TicketInformationPresenter newInstance(final IsHostAvailableUseCase useCase) {
        return new TicketInformationPresenter(useCase);
    }

    @Override
    public TicketInformationPresenter get() {
        return newInstance(isHostAvailableUseCaseProvider.get());
    }

    private Provider<IsHostAvailableUseCase> isHostAvailableUseCaseProvider;

    public TicketInformationPresenter_Factory(Provider<IsHostAvailableUseCase> isHostAvailableUseCaseProvider) {
        this.isHostAvailableUseCaseProvider = isHostAvailableUseCaseProvider;
    }
}
