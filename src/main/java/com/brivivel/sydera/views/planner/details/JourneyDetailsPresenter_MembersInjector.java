/*
 * Assigns dependencies to fields of JourneyDetailsPresenter, with one static method per
 * dependency. Each method writes exactly one field of the given instance. The methods share no
 * state and can be called in any order; a caller wires a presenter by calling each with the
 * instance and the matching object. The assignments are direct field writes, so the fields must be
 * reachable from this package. Nothing here checks for null, so a null dependency is stored as
 * given.
 */
package com.brivivel.sydera.views.planner.details;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase;
import com.brivivel.sydera.service.VehiclesApiService;

import dagger.MembersInjector;

public final class JourneyDetailsPresenter_MembersInjector {
    /**
     * Overwrites any existing value, so calling twice keeps the last argument. The other inject
     * methods behave the same way.
     */
    public static void injectFindVehiclesUseCase(JourneyDetailsPresenter instance, FindVehiclesUseCase findVehiclesUseCase) {
        instance.findVehiclesUseCase = findVehiclesUseCase;
    }

    public static void injectKmlRepository(JourneyDetailsPresenter instance, KmlRepository kmlRepository) {
        instance.kmlRepository = kmlRepository;
    }

    public static void injectGetKmlUseCase(JourneyDetailsPresenter instance, GetKmlUseCase getKmlUseCase) {
        instance.getKmlUseCase = getKmlUseCase;
    }

    public static void injectFavouritesManager(JourneyDetailsPresenter instance, FavouritesManager favouritesManager) {
        instance.favouritesManager = favouritesManager;
    }

    public static void injectSecureUserInfoManager(JourneyDetailsPresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectFindServiceTimetableUseCase(JourneyDetailsPresenter instance, FindServiceTimetableUseCase findServiceTimetableUseCase) {
        instance.findServiceTimetableUseCase = findServiceTimetableUseCase;
    }

    public static void injectTisServiceManager(JourneyDetailsPresenter instance, TisServiceManager tisServiceManager) {
        instance.tisServiceManager = tisServiceManager;
    }

    public static void injectVehiclesApiService(JourneyDetailsPresenter instance, VehiclesApiService vehiclesApiService) {
        instance.vehiclesApiService = vehiclesApiService;
    }
}
