package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import fk.e_2;
import fk.j_2;

/**
 * Builds GetTicketsForPlanConnectionUseCase from a ticket service, a planner store and a journey
 * repository.
 */
public final class GetTicketsForPlanConnectionUseCase_Factory implements e_2 {
  private j_2 serviceProvider;

  private j_2 storeProvider;

  private j_2 repositoryProvider;

  public static GetTicketsForPlanConnectionUseCase newInstance(TicketService service,
      JourneyPlannerStore store, JourneyRepository repository) {
    return new GetTicketsForPlanConnectionUseCase(service, store, repository);
  }

  @Override
  public GetTicketsForPlanConnectionUseCase get() {
    // The order is service, store, then repository, matching newInstance. A mismatch would throw
    // ClassCastException.
    return newInstance((TicketService) serviceProvider.get(), (JourneyPlannerStore) storeProvider.get(),
        (JourneyRepository) repositoryProvider.get());
  }
}
