package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.RatingManager;

import y5.d_2;
import y5.g_2;

/**
 * This factory's only input is the application context, which is resolved on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRatingManagerFactory implements d_2 {
  private final a_2 contextProvider;

  public AppModules_ProvidesRatingManagerFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingManager get() {
    // A bound context that is not an SCApplication makes this cast throw.
    return providesRatingManager((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesRatingManagerFactory create(a_2 contextProvider) {
    return new AppModules_ProvidesRatingManagerFactory(contextProvider);
  }

  // This lets the manager be built directly from a context without a provider.
  public static RatingManager providesRatingManager(SCApplication context) {
    return (RatingManager) g_2.d(AppModules.providesRatingManager(context));
  }
}
