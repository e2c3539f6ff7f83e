/*
 * Supplies an ErrorManager by passing the application, resolved anew on each get call, to
 * AppModules.providesErrorManager.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesErrorManagerFactory implements Factory<ErrorManager> {
  private final Provider<SCApplication> contextProvider;

  public AppModules_ProvidesErrorManagerFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorManager get() {
    // Each call repeats the provider lookup and the module call; the factory keeps no result.
    return providesErrorManager(contextProvider.get());
  }

  public static AppModules_ProvidesErrorManagerFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_ProvidesErrorManagerFactory(contextProvider);
  }

  public static ErrorManager providesErrorManager(SCApplication context) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.providesErrorManager(context));
  }
}
