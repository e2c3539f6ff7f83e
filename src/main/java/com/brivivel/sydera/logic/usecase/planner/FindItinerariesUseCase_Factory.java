/*
 * Supplies FindItinerariesUseCase objects to Dagger from two providers, one for a
 * GetItineraryUseCase and one for a JourneyHistoryDao. The constructor is private, so a factory
 * can only be made through create(); get() then reads both providers and passes their values to
 * newInstance.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.persistence.JourneyHistoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindItinerariesUseCase_Factory implements Factory {
  private final Provider itineraryUseCaseProvider;

  private final Provider historyDaoProvider;

  private FindItinerariesUseCase_Factory(
      Provider itineraryUseCaseProvider,
      Provider historyDaoProvider) {
    this.itineraryUseCaseProvider = itineraryUseCaseProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public FindItinerariesUseCase get() {
    // Arguments are evaluated left to right, so the itinerary provider is queried before the DAO
    // provider on every call.
    return newInstance((GetItineraryUseCase) itineraryUseCaseProvider.get(),
        (JourneyHistoryDao) historyDaoProvider.get());
  }

  public static FindItinerariesUseCase_Factory create(
      Provider itineraryUseCaseProvider,
      Provider historyDaoProvider) {
    return new FindItinerariesUseCase_Factory(itineraryUseCaseProvider, historyDaoProvider);
  }

  public static FindItinerariesUseCase newInstance(GetItineraryUseCase itineraryUseCase, JourneyHistoryDao historyDao) {
    return new FindItinerariesUseCase(itineraryUseCase, historyDao);
  }
}
