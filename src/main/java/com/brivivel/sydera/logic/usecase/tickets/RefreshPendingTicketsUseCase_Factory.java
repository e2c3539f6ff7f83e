/*
 * Creates RefreshPendingTicketsUseCase from three collaborators: a TakePaymentRepository, a
 * DatabaseProvider and a MyMissingTicketsAlertManager. The factory holds one provider for each,
 * resolves them together in get(), and passes the results to createUseCase by position.
 */
package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefreshPendingTicketsUseCase_Factory implements Factory {
    private Provider takePaymentRepositoryProvider;
    private Provider databaseProviderProvider;
    private Provider myMissingTicketsAlertManagerProvider;

    // The parameter order here (payment repository, database provider, alert manager) mirrors
    // createUseCase and must be kept. Raw Provider types let a swapped pair compile, and the
    // mistake only fails later.
    public RefreshPendingTicketsUseCase_Factory(Provider takePaymentRepositoryProvider, Provider databaseProviderProvider, Provider myMissingTicketsAlertManagerProvider) {
        this.takePaymentRepositoryProvider = takePaymentRepositoryProvider;
        this.databaseProviderProvider = databaseProviderProvider;
        this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
    }

    public static RefreshPendingTicketsUseCase createUseCase(TakePaymentRepository takePaymentRepository, DatabaseProvider databaseProvider, MyMissingTicketsAlertManager myMissingTicketsAlertManager) {
        return new RefreshPendingTicketsUseCase(takePaymentRepository, databaseProvider, myMissingTicketsAlertManager);
    }

    @Override
    public RefreshPendingTicketsUseCase get() {
        // Resolution runs the payment repository first and the alert manager last. A failure in
        // any provider ends the call without creating a use case.
        return createUseCase((TakePaymentRepository) this.takePaymentRepositoryProvider.get(), (DatabaseProvider) this.databaseProviderProvider.get(), (MyMissingTicketsAlertManager) this.myMissingTicketsAlertManagerProvider.get());
    }
}
