package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import lm.a_2;

/**
 * Factory for ErrorManager built from the application and an a_2 instance.
 */
public final class AppModules_Companion_ProvidesErrorManagerFactory implements e_2<ErrorManager> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<a_2> jsonProvider;

  private AppModules_Companion_ProvidesErrorManagerFactory(
      j_2<SCApplication> contextProvider,
      j_2<a_2> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvidesErrorManagerFactory create(
      j_2<SCApplication> contextProvider, j_2<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesErrorManagerFactory(contextProvider, jsonProvider);
  }

  /**
   * The module's result is passed through i_2.d before it is returned.
   */
  public static ErrorManager providesErrorManager(SCApplication context, a_2 json) {
    return i_2.d(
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
