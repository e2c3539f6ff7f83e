/*
 * Dagger factory for SendLostPropertyUseCase. It takes a FeedbackAndLostPropertiesRepository from
 * its provider on each get() and constructs the use case through newInstance.
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLostPropertyUseCase_Factory implements Factory<SendLostPropertyUseCase> {
  private final Provider<FeedbackAndLostPropertiesRepository> repositoryProvider;

  public SendLostPropertyUseCase_Factory(
      Provider<FeedbackAndLostPropertiesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendLostPropertyUseCase get() {
    // This factory holds no instance between calls, so each get() yields a new
    // SendLostPropertyUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static SendLostPropertyUseCase newInstance(
      FeedbackAndLostPropertiesRepository repository) {
    return new SendLostPropertyUseCase(repository);
  }
}
