/*
 * Supplies JourneyPlannerStore objects with no dependencies: getInstance returns one shared
 * factory, while create and get build a new store on every call.
 */
package com.brivivel.sydera.views.plannernew;

import dagger.internal.Factory;

public final class JourneyPlannerStore_Factory implements Factory<JourneyPlannerStore> {
  /**
   * INSTANCE is created by class initialisation on the first getInstance call.
   */
  private static final class InstanceHolder {
    static final JourneyPlannerStore_Factory INSTANCE = new JourneyPlannerStore_Factory();
  }

  public static JourneyPlannerStore_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static JourneyPlannerStore create() {
    return new JourneyPlannerStore();
  }

  @Override
  public JourneyPlannerStore get() {
    return create();
  }
}
