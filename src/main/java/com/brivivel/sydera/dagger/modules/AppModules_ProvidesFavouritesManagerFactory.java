/*
 * Builds a FavouritesManager from the application and the tag manager. Both are taken from their
 * providers when get runs and passed to AppModules.providesFavouritesManager. Nothing is cached
 * between calls.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.FavouritesManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesFavouritesManagerFactory implements Factory<FavouritesManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public AppModules_ProvidesFavouritesManagerFactory(Provider<SCApplication> contextProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    this.contextProvider = contextProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  @Override
  public FavouritesManager get() {
    // The application is resolved before the tag manager, because Java evaluates arguments left to
    // right.
    return providesFavouritesManager(contextProvider.get(), brivivelTagManagerProvider.get());
  }

  public static AppModules_ProvidesFavouritesManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    // Wraps the two providers in a new factory without calling either of them.
    return new AppModules_ProvidesFavouritesManagerFactory(contextProvider, brivivelTagManagerProvider);
  }

  public static FavouritesManager providesFavouritesManager(SCApplication context,
      BrivivelTagManager brivivelTagManager) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModules.providesFavouritesManager(context, brivivelTagManager));
  }
}
