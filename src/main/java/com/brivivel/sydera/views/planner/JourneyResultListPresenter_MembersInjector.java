/*
 * Sets a JourneyResultListPresenter's search location use case by assigning the field directly, so
 * that field must stay accessible from this package.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase;

public final class JourneyResultListPresenter_MembersInjector {
  public static void injectSearchLocationUseCase(JourneyResultListPresenter instance, SearchLocationUseCase searchLocationUseCase) {
    instance.searchLocationUseCase = searchLocationUseCase;
  }
}
