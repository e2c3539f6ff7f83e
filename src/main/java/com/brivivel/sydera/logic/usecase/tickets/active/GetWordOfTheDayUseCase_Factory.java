/*
 * Builds GetWordOfTheDayUseCase from a DatabaseProvider and a FirebaseRemoteConfigRepository. The
 * repository comes from the provider stored as wordOfTheDaySourceProvider.
 */
package com.brivivel.sydera.logic.usecase.tickets.active;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetWordOfTheDayUseCase_Factory implements Factory {
    private Provider databaseProviderProvider;
    // The field is named for its role, but createUseCase accepts only a
    // FirebaseRemoteConfigRepository for this slot.
    private Provider wordOfTheDaySourceProvider;

    public GetWordOfTheDayUseCase_Factory(Provider databaseProviderProvider, Provider wordOfTheDaySourceProvider) {
        this.databaseProviderProvider = databaseProviderProvider;
        this.wordOfTheDaySourceProvider = wordOfTheDaySourceProvider;
    }

    // This is the direct entry point for callers that already hold both dependencies. It does no
    // provider lookup and always constructs a new use case.
    public static GetWordOfTheDayUseCase createUseCase(DatabaseProvider databaseProvider, FirebaseRemoteConfigRepository wordOfTheDaySource) {
        return new GetWordOfTheDayUseCase(databaseProvider, wordOfTheDaySource);
    }

    @Override
    public GetWordOfTheDayUseCase get() {
        // The second provider must return a FirebaseRemoteConfigRepository, or this cast fails.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get(), (FirebaseRemoteConfigRepository) this.wordOfTheDaySourceProvider.get());
    }
}
