package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Factory for ErrorManager built from the application and an Json instance.
 */
public final class AppModules_Companion_ProvidesErrorManagerFactory implements Factory<ErrorManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<Json> jsonProvider;

  private AppModules_Companion_ProvidesErrorManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesErrorManagerFactory create(
      Provider<SCApplication> contextProvider, Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesErrorManagerFactory(contextProvider, jsonProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ErrorManager providesErrorManager(SCApplication context, Json json) {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesErrorManager(context, json));
  }

  /**
   * The application provider is resolved before the Json provider.
   */
  @Override
  public ErrorManager get() {
    return providesErrorManager(contextProvider.get(), jsonProvider.get());
  }
}
