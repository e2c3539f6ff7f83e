/*
 * Supplies the JourneyHistoryDao by asking a JourneysDatabase provider for the database and
 * passing it to AppModules.Companion.provideJourneysHistoryDao. Obtaining the DAO therefore always
 * resolves the database first.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.persistence.JourneyHistoryDao;
import com.brivivel.sydera.persistence.JourneysDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideJourneysHistoryDaoFactory implements Factory<JourneyHistoryDao> {
  private final Provider<JourneysDatabase> journeysDatabaseProvider;

  private AppModules_Companion_ProvideJourneysHistoryDaoFactory(
      Provider<JourneysDatabase> journeysDatabaseProvider) {
    this.journeysDatabaseProvider = journeysDatabaseProvider;
  }

  public static AppModules_Companion_ProvideJourneysHistoryDaoFactory create(
      Provider<JourneysDatabase> journeysDatabaseProvider) {
    return new AppModules_Companion_ProvideJourneysHistoryDaoFactory(journeysDatabaseProvider);
  }

  public static JourneyHistoryDao provideJourneysHistoryDao(JourneysDatabase journeysDatabase) {
    // A null DAO from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideJourneysHistoryDao(journeysDatabase));
  }

  @Override
  public JourneyHistoryDao get() {
    // Resolves the database anew on each call, so any cost of building it is paid per call unless
    // the database provider caches.
    return provideJourneysHistoryDao(journeysDatabaseProvider.get());
  }
}
