/*
 * Assembles FindTicketsForTheJourneyUseCase from five providers: ticket service repository, secure
 * user info manager, UI preferences, location manager and database provider. get() resolves each
 * provider and forwards the five results to createUseCase, which does the actual construction.
 */
package com.brivivel.sydera.logic.usecase.ticketfinder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FindTicketsForTheJourneyUseCase_Factory implements Factory {
    private Provider ticketServiceRepositoryProvider;
    private Provider secureUserInfoManagerProvider;
    private Provider uiPrefsProvider;
    private Provider myLocationManagerProvider;
    private Provider databaseProviderProvider;

    // The five providers must be passed in exactly this order, because each field matches one
    // createUseCase parameter by position. A provider in the wrong place fails only at get(), with
    // ClassCastException.
    public FindTicketsForTheJourneyUseCase_Factory(Provider ticketServiceRepositoryProvider, Provider secureUserInfoManagerProvider, Provider uiPrefsProvider, Provider myLocationManagerProvider, Provider databaseProviderProvider) {
        this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.uiPrefsProvider = uiPrefsProvider;
        this.myLocationManagerProvider = myLocationManagerProvider;
        this.databaseProviderProvider = databaseProviderProvider;
    }

    public static FindTicketsForTheJourneyUseCase createUseCase(TicketServiceRepository ticketServiceRepository, SecureUserInfoManager secureUserInfoManager, UIPrefs uIPrefs, MyLocationManager myLocationManager, DatabaseProvider databaseProvider) {
        return new FindTicketsForTheJourneyUseCase(ticketServiceRepository, secureUserInfoManager, uIPrefs, myLocationManager, databaseProvider);
    }

    @Override
    public FindTicketsForTheJourneyUseCase get() {
        // All five providers are queried on every call, in declaration order, before the
        // constructor runs. If any provider throws, no use case is created.
        return createUseCase((TicketServiceRepository) this.ticketServiceRepositoryProvider.get(), (SecureUserInfoManager) this.secureUserInfoManagerProvider.get(), (UIPrefs) this.uiPrefsProvider.get(), (MyLocationManager) this.myLocationManagerProvider.get(), (DatabaseProvider) this.databaseProviderProvider.get());
    }
}
