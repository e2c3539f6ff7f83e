/*
 * Provides static setters that each assign one dependency to a field of a
 * JourneyDetailsSlidingFragment: location live data, a view model factory or a planner cache.
 * Nothing is validated and the calls do not depend on each other. Calling a setter again for the
 * same field replaces the earlier value.
 */
package com.brivivel.sydera.views.planner.slidingpanel;

import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory;
import com.brivivel.sydera.views.planner.PlannerCache;

import dagger.MembersInjector;

public final class JourneyDetailsSlidingFragment_MembersInjector {

    public static void injectLocationLiveData(
            JourneyDetailsSlidingFragment instance, LocationLiveData locationLiveData) {
        instance.locationLiveData = locationLiveData;
    }

    public static void injectViewModelFactory(
            JourneyDetailsSlidingFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPlannerCache(
            JourneyDetailsSlidingFragment instance, PlannerCache plannerCache) {
        instance.plannerCache = plannerCache;
    }
}
