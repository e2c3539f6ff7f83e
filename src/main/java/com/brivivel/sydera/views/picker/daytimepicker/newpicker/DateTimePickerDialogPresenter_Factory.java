/*
 * Supplies DateTimePickerDialogPresenter instances for Dagger by passing the cached-settings use
 * case and the journey repository to the presenter's constructor. The constructor only stores the
 * two providers, and get() resolves them each time it is called.
 */
package com.brivivel.sydera.views.picker.daytimepicker.newpicker;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateTimePickerDialogPresenter_Factory implements Factory<DateTimePickerDialogPresenter> {
  /**
   * Held unresolved from construction onward, so obtaining the use case is deferred until get()
   * runs.
   */
  private Provider<GetDynamicSettingsFromCacheUseCase> useCaseProvider;

  private Provider<JourneyRepository> repositoryProvider;

  public DateTimePickerDialogPresenter_Factory(
      Provider<GetDynamicSettingsFromCacheUseCase> useCaseProvider,
      Provider<JourneyRepository> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DateTimePickerDialogPresenter get() {
    // Both providers are read on every call, so each presenter gets whatever instances the
    // providers return at that time.
    return newInstance(useCaseProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry that takes ready dependencies directly, so it builds a presenter without any
   * provider; get() delegates here after resolving both providers.
   */
  public static DateTimePickerDialogPresenter newInstance(GetDynamicSettingsFromCacheUseCase useCase,
      JourneyRepository repository) {
    return new DateTimePickerDialogPresenter(useCase, repository);
  }
}
