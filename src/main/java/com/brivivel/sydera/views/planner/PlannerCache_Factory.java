/*
 * Supplies PlannerCache objects. get delegates to newInstance, which builds a new PlannerCache on
 * every call, so callers never share one. getInstance returns a single factory held in a nested
 * holder class.
 */
package com.brivivel.sydera.views.planner;

import dagger.internal.Factory;

public final class PlannerCache_Factory implements Factory {


  public PlannerCache_Factory() {
    // no-op
  }


  @Override
  public PlannerCache get() {
    return newInstance();
  }

  public static PlannerCache_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }


  public static PlannerCache newInstance() {
    return new PlannerCache();
  }

  /**
   * The JVM initializes InstanceHolder, and so creates INSTANCE, on the first getInstance call.
   * Class initialization is thread-safe, so only one factory is ever made.
   */
  private static final class InstanceHolder {


    private static final PlannerCache_Factory INSTANCE = new PlannerCache_Factory();
  }
}
