/*
 * Supplies a LoqateRepository, under the module method name providesPCAPredictManager, from a
 * LoqateService and an Android Context. create keeps both providers, and get() resolves the
 * service first and the context second before delegating to AppModules.Companion.
 */
package com.brivivel.sydera.dagger.modules;

import android.content.Context;

import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.service.LoqateService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesPCAPredictManagerFactory implements Factory<LoqateRepository> {
  private final Provider<LoqateService> loqateServiceProvider;

  /**
   * Typed as a plain Context rather than SCApplication as in the neighbouring factories, so the
   * value comes from whatever Context binding the graph holds.
   */
  private final Provider<Context> contextProvider;

  private AppModules_Companion_ProvidesPCAPredictManagerFactory(
      Provider<LoqateService> loqateServiceProvider,
      Provider<Context> contextProvider) {
    this.loqateServiceProvider = loqateServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesPCAPredictManagerFactory create(
      Provider<LoqateService> loqateServiceProvider,
      Provider<Context> contextProvider) {
    return new AppModules_Companion_ProvidesPCAPredictManagerFactory(loqateServiceProvider, contextProvider);
  }

  public static LoqateRepository providesPCAPredictManager(LoqateService loqateService,
      Context context) {
    // Rejects a null repository with NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesPCAPredictManager(loqateService, context));
  }

  @Override
  public LoqateRepository get() {
    return providesPCAPredictManager(loqateServiceProvider.get(), contextProvider.get());
  }
}
