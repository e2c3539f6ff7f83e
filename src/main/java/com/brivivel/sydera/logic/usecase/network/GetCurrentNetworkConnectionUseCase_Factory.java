/*
 * Supplies GetCurrentNetworkConnectionUseCase objects to Dagger: get() pulls a
 * NetworkStateRepository from the stored provider and passes it through newInstance to the
 * constructor.
 */
package com.brivivel.sydera.logic.usecase.network;

import com.brivivel.sydera.logic.NetworkStateRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCurrentNetworkConnectionUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  public GetCurrentNetworkConnectionUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCurrentNetworkConnectionUseCase newInstance(NetworkStateRepository r) {
    return new GetCurrentNetworkConnectionUseCase(r);
  }

  @Override
  public GetCurrentNetworkConnectionUseCase get() {
    // Every call builds a new use case, and a provider that returns another type fails this cast
    // with ClassCastException.
    return newInstance((NetworkStateRepository) repositoryProvider.get());
  }
}
