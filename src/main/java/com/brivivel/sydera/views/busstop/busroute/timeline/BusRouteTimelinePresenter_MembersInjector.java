/*
 * Provides six static setters, each assigning one field of the route timeline presenter: the
 * application, a timetable use case, location data, the tag manager, a service manager and a
 * vehicles API client. Nothing here creates these values or calls the setters, so the caller
 * chooses the order and timing of injection.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase;
import com.brivivel.sydera.service.VehiclesApiService;

import dagger.MembersInjector;

public final class BusRouteTimelinePresenter_MembersInjector {

  public static void injectApplication(BusRouteTimelinePresenter instance, SCApplication application
      ) {
      instance.application = application;
  }

  public static void injectFindServiceTimetableByColumnIdUseCase(BusRouteTimelinePresenter instance,
      FindServiceTimetableByColumnIdUseCase timetableUseCase) {
    // timetableUseCase is stored in findServiceTimetableByColumnIdUseCase, the field named after
    // the type.
    instance.findServiceTimetableByColumnIdUseCase = timetableUseCase;
  }

  public static void injectLocationLiveData(BusRouteTimelinePresenter instance,
      LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }

  /**
   * Fills brivivelTagManager, named differently from the parameter.
   */
  public static void injectBrivivelTagManager(BusRouteTimelinePresenter instance,
      BrivivelTagManager tagManager) {
      instance.brivivelTagManager = tagManager;
  }

  public static void injectTisServiceManager(BusRouteTimelinePresenter instance,
      TisServiceManager serviceManager) {
      // The parameter serviceManager fills tisServiceManager without any check.
      instance.tisServiceManager = serviceManager;
  }

  public static void injectVehiclesApiService(BusRouteTimelinePresenter instance,
      VehiclesApiService vehiclesApiService) {
      instance.vehiclesApiService = vehiclesApiService;
  }
}
