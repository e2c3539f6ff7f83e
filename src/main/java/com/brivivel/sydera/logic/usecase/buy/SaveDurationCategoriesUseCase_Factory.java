/*
 * Builds SaveDurationCategoriesUseCase objects from two providers, one for a
 * TicketServiceRepository and one for a DatabaseProvider. The private constructor is reached only
 * through create, which stores both providers. Each get() call resolves both and passes them to
 * newInstance, which calls the constructor, so every call yields a new use case.
 */
package com.brivivel.sydera.logic.usecase.buy;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TicketServiceRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SaveDurationCategoriesUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  private final Provider databaseProvider;

  private SaveDurationCategoriesUseCase_Factory(Provider repositoryProvider,
      Provider databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static SaveDurationCategoriesUseCase_Factory create(Provider repositoryProvider,
      Provider databaseProvider) {
    return new SaveDurationCategoriesUseCase_Factory(repositoryProvider, databaseProvider);
  }

  public static SaveDurationCategoriesUseCase newInstance(
      TicketServiceRepository ticketsServiceRepository, DatabaseProvider databaseProvider) {
    return new SaveDurationCategoriesUseCase(ticketsServiceRepository, databaseProvider);
  }

  @Override
  public SaveDurationCategoriesUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the database
    // provider. Swapping the two providers in create would make these casts throw
    // ClassCastException.
    return newInstance((TicketServiceRepository) repositoryProvider.get(),
        (DatabaseProvider) databaseProvider.get());
  }
}
