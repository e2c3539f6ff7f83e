/*
 * Builds LDClient from the application object and an LDContextProvider, both reached through
 * providers. The factory can only be obtained through create(). get() reads both providers and
 * passes the cast results to newInstance(), which constructs the client.
 */
package com.brivivel.sydera.logic.launchdarkly;

import com.brivivel.sydera.SCApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LDClient_Factory implements Factory {
  private final Provider applicationProvider;

  private final Provider ldContextProvider;

  /**
   * The field ldContextProvider holds a Provider, not an LDContextProvider. get() unwraps
   * it.
   */
  private LDClient_Factory(Provider applicationProvider,
      Provider ldContextProvider) {
    this.applicationProvider = applicationProvider;
    this.ldContextProvider = ldContextProvider;
  }

  @Override
  public LDClient get() {
    // The application provider is read before the context provider, and a new LDClient is
    // constructed on every call.
    return newInstance((SCApplication) applicationProvider.get(), (LDContextProvider) ldContextProvider.get());
  }

  public static LDClient_Factory create(
      Provider applicationProvider, Provider ldContextProvider) {
    return new LDClient_Factory(applicationProvider, ldContextProvider);
  }

  public static LDClient newInstance(SCApplication application,
      LDContextProvider ldContextProvider) {
    return new LDClient(application, ldContextProvider);
  }
}
