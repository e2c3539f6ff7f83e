package com.brivivel.sydera.logic.usecase.corporate;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CorporateEnrollmentRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The providers are assigned by the constructor; get() needs both set, and builds a new use case
 * from them on every call.
 */
public final class RequestVerificationCodeUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  private Provider managerProvider;

  public RequestVerificationCodeUseCase_Factory(Provider repositoryProvider,
      Provider managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  public static RequestVerificationCodeUseCase newInstance(
      CorporateEnrollmentRepository repository, SecureUserInfoManager secureUserInfoManager) {
    return new RequestVerificationCodeUseCase(repository, secureUserInfoManager);
  }

  @Override
  public RequestVerificationCodeUseCase get() {
    // Argument order is repository then user info manager, matching the constructor.
    return newInstance((CorporateEnrollmentRepository) repositoryProvider.get(),
        (SecureUserInfoManager) managerProvider.get());
  }
}
