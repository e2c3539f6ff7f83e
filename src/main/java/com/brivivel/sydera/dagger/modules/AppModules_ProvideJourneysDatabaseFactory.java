/*
 * Supplies the JourneysDatabase that AppModules.provideJourneysDatabase returns for the
 * SCApplication. The JourneyHistoryDao factory takes this type as its input. The application
 * provider is resolved on each get(), and the factory keeps no database itself.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.persistence.JourneysDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideJourneysDatabaseFactory implements Factory<JourneysDatabase> {
  private final Provider<SCApplication> applicationProvider;

  @Override
  public JourneysDatabase get() {
    return provideJourneysDatabase(applicationProvider.get());
  }

  public AppModules_ProvideJourneysDatabaseFactory(Provider<SCApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppModules_ProvideJourneysDatabaseFactory create(
      Provider<SCApplication> applicationProvider) {
    return new AppModules_ProvideJourneysDatabaseFactory(applicationProvider);
  }

  public static JourneysDatabase provideJourneysDatabase(SCApplication application) {
    // A null database from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideJourneysDatabase(application));
  }
}
