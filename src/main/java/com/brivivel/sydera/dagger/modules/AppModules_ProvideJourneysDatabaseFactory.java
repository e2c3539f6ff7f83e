package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.persistence.JourneysDatabase;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for JourneysDatabase, built from SCApplication. The journey history DAO factory
 * depends on it.
 */
public final class AppModules_ProvideJourneysDatabaseFactory implements BindingFactory<JourneysDatabase> {
  private final ValueProvider<SCApplication> applicationProvider;

  @Override
  public JourneysDatabase get() {
    // The application is obtained at call time. Repeated calls build again unless this factory is
    // wrapped in a scope.
    return provideJourneysDatabase(applicationProvider.get());
  }

  public AppModules_ProvideJourneysDatabaseFactory(ValueProvider<SCApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppModules_ProvideJourneysDatabaseFactory create(
      ValueProvider<SCApplication> applicationProvider) {
    return new AppModules_ProvideJourneysDatabaseFactory(applicationProvider);
  }

  public static JourneysDatabase provideJourneysDatabase(SCApplication application) {
    // A null database from the module is rejected.
    return ProvisionChecks.checkNotNull(AppModules.provideJourneysDatabase(application));
  }
}
