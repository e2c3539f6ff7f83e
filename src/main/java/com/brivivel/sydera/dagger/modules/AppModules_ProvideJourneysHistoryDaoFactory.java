/*
 * Obtains a JourneyHistoryDao from a JourneysDatabase via AppModules.provideJourneysHistoryDao.
 * Each get() first resolves the database provider, so producing a DAO also triggers whatever
 * producing the database involves. It then passes the database to the static method.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.persistence.JourneyHistoryDao;
import com.brivivel.sydera.persistence.JourneysDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideJourneysHistoryDaoFactory implements Factory<JourneyHistoryDao> {
  private final Provider<JourneysDatabase> journeysDatabaseProvider;

  @Override
  public JourneyHistoryDao get() {
    return provideJourneysHistoryDao(journeysDatabaseProvider.get());
  }

  public AppModules_ProvideJourneysHistoryDaoFactory(
      Provider<JourneysDatabase> journeysDatabaseProvider) {
    this.journeysDatabaseProvider = journeysDatabaseProvider;
  }

  public static AppModules_ProvideJourneysHistoryDaoFactory create(
      Provider<JourneysDatabase> journeysDatabaseProvider) {
    return new AppModules_ProvideJourneysHistoryDaoFactory(journeysDatabaseProvider);
  }

  public static JourneyHistoryDao provideJourneysHistoryDao(JourneysDatabase journeysDatabase) {
    // checkNotNull raises NullPointerException if the module returns null, so callers never
    // receive a null DAO from this path.
    return Preconditions.checkNotNull(AppModules.provideJourneysHistoryDao(journeysDatabase));
  }
}
