/*
 * Supplies a SearchHistoryManager by resolving the SCApplication on each get() and passing it to
 * AppModules.Companion.providesSearchHistoryManager, whose result must not be null.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.SearchHistoryManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesSearchHistoryManagerFactory implements Factory<SearchHistoryManager> {
  /**
   * Yields the application object used as the module method's context argument.
   */
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesSearchHistoryManagerFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesSearchHistoryManagerFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesSearchHistoryManagerFactory(contextProvider);
  }

  public static SearchHistoryManager providesSearchHistoryManager(SCApplication context) {
    // Preconditions.checkNotNull raises NullPointerException for a null manager.
    return Preconditions.checkNotNull(AppModules.Companion.providesSearchHistoryManager(context));
  }

  @Override
  public SearchHistoryManager get() {
    return providesSearchHistoryManager(contextProvider.get());
  }
}
