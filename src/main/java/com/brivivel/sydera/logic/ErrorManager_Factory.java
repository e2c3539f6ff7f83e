/*
 * Builds ErrorManager instances from the SCApplication and a Json scope, each read from its
 * Provider when get() runs.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class ErrorManager_Factory implements Factory<ErrorManager> {
  private Provider applicationProvider;

  private Provider scopeProvider;

  public ErrorManager_Factory(Provider applicationProvider, Provider scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.scopeProvider = scopeProvider;
  }

  public static ErrorManager create(SCApplication application, Json scope) {
    return new ErrorManager(application, scope);
  }

  /**
   * A ClassCastException follows if the application provider yields something that is not an
   * SCApplication.
   */
  @Override
  public ErrorManager get() {
    return create((SCApplication) applicationProvider.get(),
        (Json) scopeProvider.get());
  }
}
