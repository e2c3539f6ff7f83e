/*
 * Dagger factory for SendFeedbackUseCase. get() takes a FeedbackAndLostPropertiesRepository from
 * its provider and constructs the use case around it through newInstance.
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFeedbackUseCase_Factory implements Factory<SendFeedbackUseCase> {
  private final Provider<FeedbackAndLostPropertiesRepository> repositoryProvider;

  public SendFeedbackUseCase_Factory(Provider<FeedbackAndLostPropertiesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendFeedbackUseCase get() {
    // A new use case is built on every call, around whatever repository the provider hands back at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SendFeedbackUseCase newInstance(FeedbackAndLostPropertiesRepository repository) {
    return new SendFeedbackUseCase(repository);
  }
}
