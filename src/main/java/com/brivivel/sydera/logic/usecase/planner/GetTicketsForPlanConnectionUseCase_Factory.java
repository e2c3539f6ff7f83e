/*
 * Supplies GetTicketsForPlanConnectionUseCase objects to Dagger from three providers: a
 * TicketService, a JourneyPlannerStore and a JourneyRepository. get() reads them in that order and
 * forwards the values through newInstance to the constructor.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTicketsForPlanConnectionUseCase_Factory implements Factory {
  private Provider serviceProvider;

  private Provider storeProvider;

  private Provider repositoryProvider;

  /**
   * The parameters run service, store, repository, matching newInstance; providers passed in
   * another order would only fail later, at the casts in get().
   */
  public GetTicketsForPlanConnectionUseCase_Factory(Provider serviceProvider,
      Provider storeProvider, Provider repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetTicketsForPlanConnectionUseCase newInstance(TicketService service,
      JourneyPlannerStore store, JourneyRepository repository) {
    return new GetTicketsForPlanConnectionUseCase(service, store, repository);
  }

  @Override
  public GetTicketsForPlanConnectionUseCase get() {
    return newInstance((TicketService) serviceProvider.get(), (JourneyPlannerStore) storeProvider.get(),
        (JourneyRepository) repositoryProvider.get());
  }
}
