/*
 * Static setters that store a RatingManager and an OTBusStopsRepository directly into fields of a
 * JourneyResultListOxfordTubePresenter. The two calls are independent and return nothing, and each
 * overwrites its field whenever it is called.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.sydera.logic.OTBusStopsRepository;
import com.brivivel.sydera.logic.RatingManager;

import dagger.MembersInjector;

public final class JourneyResultListOxfordTubePresenter_MembersInjector {


  public static void injectRatingManager(JourneyResultListOxfordTubePresenter instance,
      RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }


  public static void injectOtBusStopsRepository(JourneyResultListOxfordTubePresenter instance,
      OTBusStopsRepository repository) {
    instance.otBusStopsRepository = repository;
  }
}
