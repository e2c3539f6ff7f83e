/*
 * Static Dagger helpers that write a cached-settings use case and a journey repository into a
 * DateTimePickerPresenter's fields. Each sets one field without checks, so a null argument leaves
 * that field null. The two calls are independent of each other's order.
 */
package com.brivivel.sydera.views.picker.daytimepicker;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase;

import dagger.MembersInjector;

public final class DateTimePickerPresenter_MembersInjector {

  public static void injectGetDynamicSettingsFromCacheUseCase(DateTimePickerPresenter instance,
      GetDynamicSettingsFromCacheUseCase getDynamicSettingsFromCacheUseCase) {
    instance.getDynamicSettingsFromCacheUseCase = getDynamicSettingsFromCacheUseCase;
  }

  public static void injectJourneyRepository(DateTimePickerPresenter instance,
      JourneyRepository journeyRepository) {
    instance.journeyRepository = journeyRepository;
  }
}
