/*
 * Fills the findServiceTimetableUseCase field of an OxfordTubeHelper that already exists, for
 * Dagger. create() wraps a provider. injectMembers() takes a use case from that provider and
 * delegates to the static inject method, which assigns the field directly; the field therefore has
 * to be accessible from this package.
 */
package com.brivivel.sydera.utils;

import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class OxfordTubeHelper_MembersInjector implements MembersInjector<OxfordTubeHelper> {
  private final Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider;

  private OxfordTubeHelper_MembersInjector(
      Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider) {
    this.findServiceTimetableUseCaseProvider = findServiceTimetableUseCaseProvider;
  }

  public static MembersInjector<OxfordTubeHelper> create(
      Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider) {
    return new OxfordTubeHelper_MembersInjector(findServiceTimetableUseCaseProvider);
  }

  public static void injectFindServiceTimetableUseCase(OxfordTubeHelper instance,
      FindServiceTimetableUseCase findServiceTimetableUseCase) {
    instance.findServiceTimetableUseCase = findServiceTimetableUseCase;
  }

  @Override
  public void injectMembers(OxfordTubeHelper instance) {
    // The provider is queried on every injection, so two helpers may receive the same or different
    // use case objects depending on the provider's scope.
    injectFindServiceTimetableUseCase(instance, findServiceTimetableUseCaseProvider.get());
  }
}
