package com.brivivel.sydera.logic.usecase.tickets.active;

import cg.k_2;

import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetWordOfTheDayUseCase_Factory implements Factory {
    private Provider databaseProviderProvider;
    private Provider wordOfTheDaySourceProvider;

    public static GetWordOfTheDayUseCase createUseCase(DatabaseProvider databaseProvider, k_2 wordOfTheDaySource) {
        return new GetWordOfTheDayUseCase(databaseProvider, wordOfTheDaySource);
    }

    @Override
    public GetWordOfTheDayUseCase get() {
        // The second provider must return a k_2, or this cast fails.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get(), (k_2) this.wordOfTheDaySourceProvider.get());
    }
}
