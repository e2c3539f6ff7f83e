/*
 * Returns a GetWordOfTheDayUseCase built by AppModules.providesGetWordOfTheDayUseCase from the
 * DatabaseProvider that its one provider yields. A null from the module method is rejected with a
 * NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetWordOfTheDayUseCaseFactory implements Factory<GetWordOfTheDayUseCase> {
    private final Provider<DatabaseProvider> databaseManagerProvider;

    public AppModules_ProvidesGetWordOfTheDayUseCaseFactory(Provider<DatabaseProvider> provider) {
        this.databaseManagerProvider = provider;
    }

    public static AppModules_ProvidesGetWordOfTheDayUseCaseFactory create(Provider<DatabaseProvider> provider) {
        return new AppModules_ProvidesGetWordOfTheDayUseCaseFactory(provider);
    }

    public static GetWordOfTheDayUseCase providesGetWordOfTheDayUseCase(DatabaseProvider databaseProvider) {
        return (GetWordOfTheDayUseCase) Preconditions.checkNotNull(AppModules.providesGetWordOfTheDayUseCase(databaseProvider));
    }

    @Override // Provider
    public GetWordOfTheDayUseCase get() {
        // Each call reads the database provider again and passes the result straight through. No
        // use case is kept between calls.
        return providesGetWordOfTheDayUseCase(this.databaseManagerProvider.get());
    }
}
