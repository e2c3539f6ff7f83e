/*
 * Supplies OTBusStopsRepository instances built from a TicketServiceRepository and a
 * DatabaseProvider. Factories come only from create. get() resolves both providers and delegates
 * to newInstance.
 */
package com.brivivel.sydera.logic;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OTBusStopsRepository_Factory implements Factory<OTBusStopsRepository> {
  private final Provider repositoryProvider;

  /**
   * This is the Provider that wraps the DatabaseProvider. Calling get() on it yields the object
   * passed to newInstance.
   */
  private final Provider databaseProvider;

  private OTBusStopsRepository_Factory(Provider repositoryProvider,
      Provider databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OTBusStopsRepository_Factory create(Provider repositoryProvider,
      Provider databaseProvider) {
    return new OTBusStopsRepository_Factory(repositoryProvider, databaseProvider);
  }

  public static OTBusStopsRepository newInstance(TicketServiceRepository repository,
      DatabaseProvider databaseProvider) {
    return new OTBusStopsRepository(repository, databaseProvider);
  }

  @Override
  public OTBusStopsRepository get() {
    return newInstance((TicketServiceRepository) repositoryProvider.get(),
        (DatabaseProvider) databaseProvider.get());
  }
}
