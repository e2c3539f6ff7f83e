package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.FirebaseAnalyticsService;
import com.brivivel.sydera.logic.BrivivelTagManager;

import y5.d_2;
import y5.g_2;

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
public final class AppModules_ProvidesBrivivelTagManagerFactory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 firebaseAnalyticsServiceProvider;

  public AppModules_ProvidesBrivivelTagManagerFactory(a_2 contextProvider,
      a_2 firebaseAnalyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
  }

  @Override
  public BrivivelTagManager get() {
    // Both the context and the analytics service are resolved per call; either cast can throw on a
    // mismatched binding.
    return providesBrivivelTagManager((SCApplication) contextProvider.get(), (FirebaseAnalyticsService) firebaseAnalyticsServiceProvider.get());
  }

  public static AppModules_ProvidesBrivivelTagManagerFactory create(a_2 contextProvider,
      a_2 firebaseAnalyticsServiceProvider) {
    return new AppModules_ProvidesBrivivelTagManagerFactory(contextProvider, firebaseAnalyticsServiceProvider);
  }

  // The arguments are forwarded in order; the module's result passes through g_2.d before the
  // cast.
  public static BrivivelTagManager providesBrivivelTagManager(SCApplication context,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    return (BrivivelTagManager) g_2.d(AppModules.providesBrivivelTagManager(context, firebaseAnalyticsService));
  }
}
