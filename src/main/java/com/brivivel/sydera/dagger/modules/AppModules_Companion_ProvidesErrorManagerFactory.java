package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import lm.a_2;

/**
 * Factory for ErrorManager built from the application and an a_2 instance.
 */
public final class AppModules_Companion_ProvidesErrorManagerFactory implements Factory<ErrorManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<a_2> jsonProvider;

  private AppModules_Companion_ProvidesErrorManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<a_2> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesErrorManagerFactory create(
      Provider<SCApplication> contextProvider, Provider<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesErrorManagerFactory(contextProvider, jsonProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ErrorManager providesErrorManager(SCApplication context, a_2 json) {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesErrorManager(context, json));
  }

  /**
   * The application provider is resolved before the a_2 provider.
   */
  @Override
  public ErrorManager get() {
    return providesErrorManager(contextProvider.get(), jsonProvider.get());
  }
}
