/*
 * Produces FeatureFlagManager from an LDClient provider: create() wraps the provider, get() casts
 * what it returns to LDClient, and newInstance() constructs the manager, so each get() yields a
 * new manager.
 */
package com.brivivel.sydera.logic.launchdarkly;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureFlagManager_Factory implements Factory {
  private final Provider clientProvider;

  private FeatureFlagManager_Factory(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FeatureFlagManager get() {
    return newInstance((LDClient) clientProvider.get());
  }

  public static FeatureFlagManager_Factory create(Provider clientProvider) {
    return new FeatureFlagManager_Factory(clientProvider);
  }

  public static FeatureFlagManager newInstance(LDClient client) {
    return new FeatureFlagManager(client);
  }
}
