/*
 * Produces LiveTimetableFetcherImpl objects, each combining a TisServiceManager with a
 * LiveTimesService taken from the stored providers.
 */
package com.brivivel.sydera.logic.usecase.itinerary;

import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.service.LiveTimesService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveTimetableFetcherImpl_Factory implements Factory<LiveTimetableFetcherImpl> {
    private Provider<TisServiceManager> managerProvider;
    private Provider<LiveTimesService> serviceProvider;

    public LiveTimetableFetcherImpl_Factory(Provider<TisServiceManager> managerProvider, Provider<LiveTimesService> serviceProvider) {
        this.managerProvider = managerProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Manager comes before service here and in the factory constructor; if the implementation's
     * constructor changes, these orders must change with it.
     */
    public static LiveTimetableFetcherImpl newInstance(TisServiceManager tisServiceManager, LiveTimesService liveTimesService) {
        return new LiveTimetableFetcherImpl(tisServiceManager, liveTimesService);
    }

    @Override
    public LiveTimetableFetcherImpl get() {
        // Each call resolves both providers and returns a fresh fetcher.
        return newInstance(this.managerProvider.get(), this.serviceProvider.get());
    }
}
