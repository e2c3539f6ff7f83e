/*
 * Supplies PlanConnectionUseCase objects to Dagger from four providers: an OtpService, a
 * JourneyRepository, a JourneyHistoryDao and a JourneyPlannerStore. get() queries them in that
 * order on every call and passes the results through newInstance, so the constructor receives them
 * in the same positions.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.persistence.JourneyHistoryDao;
import com.brivivel.sydera.service.OtpService;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlanConnectionUseCase_Factory implements Factory {
  private Provider serviceProvider;

  private Provider repositoryProvider;

  private Provider daoProvider;

  private Provider storeProvider;

  /**
   * The four providers are stored without checks, so a null one shows up only as a
   * NullPointerException in get(), and a mismatched one as a ClassCastException.
   */
  public PlanConnectionUseCase_Factory(Provider serviceProvider, Provider repositoryProvider,
      Provider daoProvider, Provider storeProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
    this.storeProvider = storeProvider;
  }

  public static PlanConnectionUseCase newInstance(OtpService service, JourneyRepository repository,
      JourneyHistoryDao dao, JourneyPlannerStore store) {
    return new PlanConnectionUseCase(service, repository, dao, store);
  }

  @Override
  public PlanConnectionUseCase get() {
    return newInstance((OtpService) serviceProvider.get(), (JourneyRepository) repositoryProvider.get(),
        (JourneyHistoryDao) daoProvider.get(), (JourneyPlannerStore) storeProvider.get());
  }
}
