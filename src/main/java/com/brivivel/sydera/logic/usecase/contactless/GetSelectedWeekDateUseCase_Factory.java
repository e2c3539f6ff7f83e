/*
 * Builds GetSelectedWeekDateUseCase objects, which need no dependencies; create returns one shared
 * factory, and each get() builds a new use case.
 */
package com.brivivel.sydera.logic.usecase.contactless;

import dagger.internal.Factory;

public final class GetSelectedWeekDateUseCase_Factory implements Factory {
  /**
   * Returns the same instance on every call; it is created when InstanceHolder is first
   * initialised.
   */
  public static GetSelectedWeekDateUseCase_Factory create() {
    return InstanceHolder.instance;
  }

  public static GetSelectedWeekDateUseCase newInstance() {
    return new GetSelectedWeekDateUseCase();
  }

  @Override
  public GetSelectedWeekDateUseCase get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final GetSelectedWeekDateUseCase_Factory instance = new GetSelectedWeekDateUseCase_Factory();
  }
}
