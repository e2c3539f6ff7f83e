package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.service.LoqateService;

import y5.d_2;
import y5.g_2;

/**
 * The provided type is LoqateRepository, even though the method is named for a PCA predict
 * manager. Bindings match on the type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesPCAPredictManagerFactory implements d_2 {
  private final a_2 loqateServiceProvider;

  public AppModules_ProvidesPCAPredictManagerFactory(a_2 loqateServiceProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
  }

  @Override
  public LoqateRepository get() {
    // The single LoqateService provider is read on each call; a provider of another type throws
    // ClassCastException.
    return providesPCAPredictManager((LoqateService) loqateServiceProvider.get());
  }

  public static AppModules_ProvidesPCAPredictManagerFactory create(
      a_2 loqateServiceProvider) {
    return new AppModules_ProvidesPCAPredictManagerFactory(loqateServiceProvider);
  }

  // This is usable without providers when a LoqateService is already at hand.
  public static LoqateRepository providesPCAPredictManager(LoqateService loqateService) {
    return (LoqateRepository) g_2.d(AppModules.providesPCAPredictManager(loqateService));
  }
}
