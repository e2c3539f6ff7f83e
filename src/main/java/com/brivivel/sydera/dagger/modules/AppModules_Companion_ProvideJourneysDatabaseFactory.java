/*
 * Supplies the JourneysDatabase by passing the SCApplication from its provider to
 * AppModules.Companion.provideJourneysDatabase. The journey history DAO factory in this package
 * takes a provider of this type.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.persistence.JourneysDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideJourneysDatabaseFactory implements Factory<JourneysDatabase> {
  private final Provider<SCApplication> applicationProvider;

  private AppModules_Companion_ProvideJourneysDatabaseFactory(
      Provider<SCApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppModules_Companion_ProvideJourneysDatabaseFactory create(
      Provider<SCApplication> applicationProvider) {
    return new AppModules_Companion_ProvideJourneysDatabaseFactory(applicationProvider);
  }

  public static JourneysDatabase provideJourneysDatabase(SCApplication application) {
    // Rejects a null database with a NullPointerException instead of letting it reach the DAO
    // factory.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideJourneysDatabase(application));
  }

  @Override
  public JourneysDatabase get() {
    // Each call reruns the module method. Whether one database instance is shared depends on how
    // this factory is wrapped where it is used.
    return provideJourneysDatabase(applicationProvider.get());
  }
}
