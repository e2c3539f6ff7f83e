/*
 * Exposes AppModules.providesRatingManager to Dagger as a factory. On every call, get() resolves
 * the SCApplication from contextProvider and builds the RatingManager through the static helper.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.RatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesRatingManagerFactory implements Factory {
  private final Provider contextProvider;

  public AppModules_ProvidesRatingManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingManager get() {
    return providesRatingManager((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesRatingManagerFactory create(Provider contextProvider) {
    return new AppModules_ProvidesRatingManagerFactory(contextProvider);
  }

  // Can be called directly with an SCApplication. If the module returns null,
  // checkNotNullFromProvides throws a NullPointerException rather than returning null.
  public static RatingManager providesRatingManager(SCApplication context) {
    return (RatingManager) Preconditions.checkNotNullFromProvides(AppModules.providesRatingManager(context));
  }
}
