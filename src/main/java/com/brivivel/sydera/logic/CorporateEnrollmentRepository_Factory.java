/*
 * Supplies CorporateEnrollmentRepository instances from a CustomerAccountService Provider. The
 * private constructor routes construction through create, which wraps the provider in a factory.
 * newInstance skips the provider and builds the repository from a given service.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.service.CustomerAccountService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CorporateEnrollmentRepository_Factory implements Factory<CorporateEnrollmentRepository> {
  private final Provider serviceProvider;

  private CorporateEnrollmentRepository_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CorporateEnrollmentRepository_Factory create(Provider serviceProvider) {
    return new CorporateEnrollmentRepository_Factory(serviceProvider);
  }

  public static CorporateEnrollmentRepository newInstance(CustomerAccountService service) {
    return new CorporateEnrollmentRepository(service);
  }

  /**
   * Each call fetches the service and returns a new repository.
   */
  @Override
  public CorporateEnrollmentRepository get() {
    return newInstance((CustomerAccountService) serviceProvider.get());
  }
}
