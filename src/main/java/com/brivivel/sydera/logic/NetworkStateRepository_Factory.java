/*
 * Supplies NetworkStateRepository instances around an Android ConnectivityManager. The private
 * constructor means a factory can only be obtained through create. newInstance builds the
 * repository from a manager already in hand.
 */
package com.brivivel.sydera.logic;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkStateRepository_Factory implements Factory<NetworkStateRepository> {
  private final Provider managerProvider;

  private NetworkStateRepository_Factory(Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static NetworkStateRepository_Factory create(Provider managerProvider) {
    return new NetworkStateRepository_Factory(managerProvider);
  }

  public static NetworkStateRepository newInstance(ConnectivityManager manager) {
    return new NetworkStateRepository(manager);
  }

  /**
   * Fetches the manager on each call and returns a new repository.
   */
  @Override
  public NetworkStateRepository get() {
    return newInstance((ConnectivityManager) managerProvider.get());
  }
}
