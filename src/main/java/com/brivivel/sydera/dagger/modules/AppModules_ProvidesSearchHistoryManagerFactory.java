/*
 * Turns AppModules.providesSearchHistoryManager into a Dagger factory. Each time get() is called,
 * it takes the SCApplication from contextProvider and returns the module's SearchHistoryManager.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.SearchHistoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesSearchHistoryManagerFactory implements Factory {
  private final Provider contextProvider;

  public AppModules_ProvidesSearchHistoryManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryManager get() {
    return providesSearchHistoryManager((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesSearchHistoryManagerFactory create(Provider contextProvider) {
    return new AppModules_ProvidesSearchHistoryManagerFactory(contextProvider);
  }

  // Can also be used directly with an existing SCApplication. A null result from the module raises
  // a NullPointerException through checkNotNullFromProvides instead of being returned.
  public static SearchHistoryManager providesSearchHistoryManager(SCApplication context) {
    return (SearchHistoryManager) Preconditions.checkNotNullFromProvides(AppModules.providesSearchHistoryManager(context));
  }
}
