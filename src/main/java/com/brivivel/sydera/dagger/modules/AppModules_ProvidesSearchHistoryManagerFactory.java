package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.SearchHistoryManager;

import y5.d_2;
import y5.g_2;

/**
 * This factory's sole dependency is the application context, fetched anew on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModules_ProvidesSearchHistoryManagerFactory implements d_2 {
  private final a_2 contextProvider;

  public AppModules_ProvidesSearchHistoryManagerFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryManager get() {
    // The cast requires an SCApplication binding; any other context type throws.
    return providesSearchHistoryManager((SCApplication) contextProvider.get());
  }

  public static AppModules_ProvidesSearchHistoryManagerFactory create(a_2 contextProvider) {
    return new AppModules_ProvidesSearchHistoryManagerFactory(contextProvider);
  }

  // This builds the manager straight from a supplied context.
  public static SearchHistoryManager providesSearchHistoryManager(SCApplication context) {
    return (SearchHistoryManager) g_2.d(AppModules.providesSearchHistoryManager(context));
  }
}
