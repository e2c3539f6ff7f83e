/*
 * Supplies a RatingManager by resolving the SCApplication from one provider on each get() and
 * passing it to AppModules.Companion.providesRatingManager.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.RatingManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesRatingManagerFactory implements Factory<RatingManager> {
  /**
   * Its value becomes the module method's context argument.
   */
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesRatingManagerFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesRatingManagerFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesRatingManagerFactory(contextProvider);
  }

  public static RatingManager providesRatingManager(SCApplication context) {
    // Also callable directly with an application object; a null return from the module method
    // raises NullPointerException.
    return Preconditions.checkNotNull(AppModules.Companion.providesRatingManager(context));
  }

  @Override
  public RatingManager get() {
    return providesRatingManager(contextProvider.get());
  }
}
