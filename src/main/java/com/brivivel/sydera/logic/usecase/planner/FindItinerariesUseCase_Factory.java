package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.persistence.JourneyHistoryDao;

import fk.e_2;
import fk.j_2;

/**
 * Builds FindItinerariesUseCase from an itinerary use case and a journey history DAO; providers
 * are fixed at construction.
 */
public final class FindItinerariesUseCase_Factory implements e_2 {
  private final j_2 itineraryUseCaseProvider;

  private final j_2 historyDaoProvider;

  /**
   * Private, so instances come only through create().
   */
  private FindItinerariesUseCase_Factory(
      j_2 itineraryUseCaseProvider,
      j_2 historyDaoProvider) {
    this.itineraryUseCaseProvider = itineraryUseCaseProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public FindItinerariesUseCase get() {
    // Argument order must match newInstance: itinerary use case first, then the DAO, or the casts
    // fail at runtime.
    return newInstance((GetItineraryUseCase) itineraryUseCaseProvider.get(),
        (JourneyHistoryDao) historyDaoProvider.get());
  }

  public static FindItinerariesUseCase_Factory create(
      j_2 itineraryUseCaseProvider,
      j_2 historyDaoProvider) {
    return new FindItinerariesUseCase_Factory(itineraryUseCaseProvider, historyDaoProvider);
  }

  /**
   * Creates the use case directly, without providers.
   */
  public static FindItinerariesUseCase newInstance(GetItineraryUseCase itineraryUseCase, JourneyHistoryDao historyDao) {
    return new FindItinerariesUseCase(itineraryUseCase, historyDao);
  }
}
