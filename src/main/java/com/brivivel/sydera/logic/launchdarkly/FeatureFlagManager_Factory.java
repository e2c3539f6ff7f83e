package com.brivivel.sydera.logic.launchdarkly;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Supplies FeatureFlagManager wrapping the LDClient given by the provider.
 */
public final class FeatureFlagManager_Factory implements Factory {
  private final DaggerProvider clientProvider;

  private FeatureFlagManager_Factory(DaggerProvider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // A new manager is built per call. Whether the LDClient is shared depends only on the
    // provider.
    return newInstance((LDClient) clientProvider.get());
  }

  public static FeatureFlagManager_Factory create(DaggerProvider clientProvider) {
    return new FeatureFlagManager_Factory(clientProvider);
  }

  public static FeatureFlagManager newInstance(LDClient client) {
    return new FeatureFlagManager(client);
  }
}
