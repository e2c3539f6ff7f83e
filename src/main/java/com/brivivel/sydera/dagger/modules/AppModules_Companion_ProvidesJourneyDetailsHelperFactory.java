/*
 * Supplies a JourneyDetailsHelper by passing the SCApplication instance from its provider to
 * AppModules.Companion.providesJourneyDetailsHelper.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesJourneyDetailsHelperFactory implements Factory<JourneyDetailsHelper> {
  /**
   * Despite the name, this yields the SCApplication object rather than a general Context.
   */
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesJourneyDetailsHelperFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JourneyDetailsHelper get() {
    // The application is re-fetched and the helper re-requested from the module on each call.
    return providesJourneyDetailsHelper(contextProvider.get());
  }

  public static AppModules_Companion_ProvidesJourneyDetailsHelperFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesJourneyDetailsHelperFactory(contextProvider);
  }

  public static JourneyDetailsHelper providesJourneyDetailsHelper(SCApplication context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(AppModules.Companion.providesJourneyDetailsHelper(context));
  }
}
