/*
 * Creates PassengerSelectionPickerPresenter objects for Dagger: get takes a JourneyRepository from
 * the stored provider and hands it to newInstance, which calls the presenter constructor.
 */
package com.brivivel.sydera.views.picker.passengers.newpicker;

import com.brivivel.sydera.logic.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class PassengerSelectionPickerPresenter_Factory implements Factory<PassengerSelectionPickerPresenter> {
  // Supplies the repository each time get is called.
  private Provider<JourneyRepository> repositoryProvider;

  public PassengerSelectionPickerPresenter_Factory(Provider<JourneyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PassengerSelectionPickerPresenter get() {
    // Each call builds a new presenter and fetches the repository afresh.
    return newInstance(repositoryProvider.get());
  }

  // Static, so a presenter can be built from a repository without a factory instance.
  public static PassengerSelectionPickerPresenter newInstance(JourneyRepository repository) {
    return new PassengerSelectionPickerPresenter(repository);
  }
}
