/*
 * Static Dagger helpers that each assign one dependency into a PassengerSelectionPresenter field.
 * The four dependencies are the passenger-class use case, the journey repository, the secure user
 * info manager and the service manager. The calls are independent, so their order does not matter,
 * and each one overwrites any earlier value in its field.
 */
package com.brivivel.sydera.views.picker.passengers;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;

import dagger.MembersInjector;

public final class PassengerSelectionPresenter_MembersInjector {

  public static void injectGetPassengerClassesForLocationUseCase(PassengerSelectionPresenter instance,
      GetPassengerClassesForLocationUseCase getPassengerClassesForLocationUseCase) {
    // A direct field write, so the target field must be accessible from this class within the
    // package.
    instance.getPassengerClassesForLocationUseCase = getPassengerClassesForLocationUseCase;
  }

  public static void injectJourneyRepository(PassengerSelectionPresenter instance,
      JourneyRepository journeyRepository) {
    instance.journeyRepository = journeyRepository;
  }

  public static void injectSecureUserInfoManager(PassengerSelectionPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectTisServiceManager(PassengerSelectionPresenter instance,
      TisServiceManager tisServiceManager) {
    instance.tisServiceManager = tisServiceManager;
  }
}
