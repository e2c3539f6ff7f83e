/*
 * Lets Dagger build a LoqateRepository from a LoqateService. get() pulls the service from
 * loqateServiceProvider, casts it and hands it to AppModules.providesPCAPredictManager, then
 * returns the module's result unchanged apart from a non-null check.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.service.LoqateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesPCAPredictManagerFactory implements Factory {
  private final Provider loqateServiceProvider;

  public AppModules_ProvidesPCAPredictManagerFactory(Provider loqateServiceProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
  }

  @Override
  public LoqateRepository get() {
    return providesPCAPredictManager((LoqateService) loqateServiceProvider.get());
  }

  public static AppModules_ProvidesPCAPredictManagerFactory create(
      Provider loqateServiceProvider) {
    return new AppModules_ProvidesPCAPredictManagerFactory(loqateServiceProvider);
  }

  // Returns whatever AppModules.providesPCAPredictManager builds from the given service. A null
  // result raises a NullPointerException in checkNotNullFromProvides.
  public static LoqateRepository providesPCAPredictManager(LoqateService loqateService) {
    return (LoqateRepository) Preconditions.checkNotNullFromProvides(AppModules.providesPCAPredictManager(loqateService));
  }
}
