/*
 * Builds a BrivivelTagManager for Dagger by pulling an SCApplication and a
 * FirebaseAnalyticsService from two injected providers and handing them to
 * AppModules.providesBrivivelTagManager. The constructor and create only store the providers, so
 * nothing is resolved until get() runs. Each get() call resolves both providers again and calls
 * the module method again, since nothing here caches the result.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.FirebaseAnalyticsService;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * MyMissingTicketsAlertManager takes a BrivivelTagManager, so its factory relies on the one
 * built here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesBrivivelTagManagerFactory implements Factory {
  private final Provider contextProvider;

  private final Provider firebaseAnalyticsServiceProvider;

  public AppModules_ProvidesBrivivelTagManagerFactory(Provider contextProvider,
      Provider firebaseAnalyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
  }

  @Override
  public BrivivelTagManager get() {
    // Java evaluates arguments left to right, so the context provider is asked before the
    // analytics provider. Because the providers are raw, a value of the wrong type only shows up
    // as a ClassCastException at this cast.
    return providesBrivivelTagManager((SCApplication) contextProvider.get(), (FirebaseAnalyticsService) firebaseAnalyticsServiceProvider.get());
  }

  public static AppModules_ProvidesBrivivelTagManagerFactory create(Provider contextProvider,
      Provider firebaseAnalyticsServiceProvider) {
    return new AppModules_ProvidesBrivivelTagManagerFactory(contextProvider, firebaseAnalyticsServiceProvider);
  }

  // The arguments are forwarded in order; the module's result passes through Preconditions.checkNotNullFromProvides before the
  // cast.
  public static BrivivelTagManager providesBrivivelTagManager(SCApplication context,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    return (BrivivelTagManager) Preconditions.checkNotNullFromProvides(AppModules.providesBrivivelTagManager(context, firebaseAnalyticsService));
  }
}
