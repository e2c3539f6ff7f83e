/*
 * Supplies GetKmlUseCase objects to Dagger by handing a KmlRepository from the stored provider to
 * newInstance on every get() call.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.KmlRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetKmlUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  public GetKmlUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds the use case directly from a repository the caller already has.
   */
  public static GetKmlUseCase newInstance(KmlRepository r) {
    return new GetKmlUseCase(r);
  }

  @Override
  public GetKmlUseCase get() {
    return newInstance((KmlRepository) repositoryProvider.get());
  }
}
