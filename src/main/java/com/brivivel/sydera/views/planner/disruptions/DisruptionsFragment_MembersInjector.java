/*
 * Puts the given PlannerCache straight into the fragment's plannerCache field, which must not be
 * private.
 */
package com.brivivel.sydera.views.planner.disruptions;

import com.brivivel.sydera.views.planner.PlannerCache;

public final class DisruptionsFragment_MembersInjector {
  public static void injectPlannerCache(DisruptionsFragment instance, PlannerCache plannerCache) {
    instance.plannerCache = plannerCache;
  }
}
