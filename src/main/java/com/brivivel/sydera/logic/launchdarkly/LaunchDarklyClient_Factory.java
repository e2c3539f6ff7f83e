/*
 * Builds LaunchDarklyClient objects for Dagger. get() takes one application and one secure
 * user-info manager from the two providers and passes them to newInstance, which calls the
 * constructor directly. Each call makes a new client, and this factory caches nothing.
 */
package com.brivivel.sydera.logic.launchdarkly;

import dagger.internal.Factory;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;

import javax.inject.Provider;

public final class LaunchDarklyClient_Factory implements Factory<LaunchDarklyClient> {
  private final Provider<SCApplication> applicationProvider;

  private final Provider<SecureUserInfoManager> managerProvider;

  public LaunchDarklyClient_Factory(Provider<SCApplication> applicationProvider,
      Provider<SecureUserInfoManager> managerProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LaunchDarklyClient get() {
    return newInstance(applicationProvider.get(), managerProvider.get());
  }

  /**
   * Static route that skips the providers, for callers that already hold both dependencies.
   */
  public static LaunchDarklyClient newInstance(SCApplication application,
      SecureUserInfoManager manager) {
    return new LaunchDarklyClient(application, manager);
  }
}
