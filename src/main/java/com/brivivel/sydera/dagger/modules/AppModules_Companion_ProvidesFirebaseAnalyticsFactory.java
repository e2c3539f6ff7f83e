package com.brivivel.sydera.dagger.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivivel.sydera.SCApplication;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for FirebaseAnalytics, obtained through the module from the application instance.
 */
public final class AppModules_Companion_ProvidesFirebaseAnalyticsFactory implements e_2<FirebaseAnalytics> {
  private final j_2<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesFirebaseAnalyticsFactory(
      j_2<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesFirebaseAnalyticsFactory create(
      j_2<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesFirebaseAnalyticsFactory(contextProvider);
  }

  /**
   * The module's result is passed through i_2.d before it is returned.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics(SCApplication context) {
    return i_2.d(
        AppModules.Companion.providesFirebaseAnalytics(context));
  }

  /**
   * The application provider is resolved again on every call.
   */
  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(contextProvider.get());
  }
}
