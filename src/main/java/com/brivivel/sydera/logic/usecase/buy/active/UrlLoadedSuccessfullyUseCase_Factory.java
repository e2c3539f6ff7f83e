/*
 * Builds UrlLoadedSuccessfullyUseCase objects, which take no dependencies; get() delegates to
 * newInstance, so each call returns a new use case.
 */
package com.brivivel.sydera.logic.usecase.buy.active;

import dagger.internal.Factory;

public final class UrlLoadedSuccessfullyUseCase_Factory implements Factory {
  public static UrlLoadedSuccessfullyUseCase newInstance() {
    return new UrlLoadedSuccessfullyUseCase();
  }

  @Override
  public UrlLoadedSuccessfullyUseCase get() {
    return newInstance();
  }

  /**
   * Holds one shared factory, created when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    static final UrlLoadedSuccessfullyUseCase_Factory instance = new UrlLoadedSuccessfullyUseCase_Factory();
  }
}
