/*
 * Holds three Provider references and offers static setters that write a
 * GetDurationCategoriesUseCase, a SaveDurationCategoriesUseCase and a TicketServiceRepository into
 * fields of an AbstractFilterPresenter. Each setter takes its value as an argument and assigns it
 * directly. For that reason, the target fields must be visible from this package.
 */
package com.brivivel.sydera.views.common.filters;

import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.mvp.ViewState;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;

import javax.inject.Provider;

public final class AbstractFilterPresenter_MembersInjector<V extends FilterView, VS extends ViewState> {
   private final Provider getDurationCategoriesUseCaseProvider;
   private final Provider saveDurationCategoriesUseCaseProvider;
   private final Provider ticketServiceRepositoryProvider;

   public AbstractFilterPresenter_MembersInjector(Provider getDurationCategoriesUseCaseProvider, Provider saveDurationCategoriesUseCaseProvider, Provider ticketServiceRepositoryProvider) {
      this.getDurationCategoriesUseCaseProvider = getDurationCategoriesUseCaseProvider;
      this.saveDurationCategoriesUseCaseProvider = saveDurationCategoriesUseCaseProvider;
      this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
   }

   public static void injectTicketServiceRepository(AbstractFilterPresenter instance, TicketServiceRepository ticketServiceRepository) {
      // The target field is named ticketsServiceRepository, which differs from the parameter name.
      instance.ticketsServiceRepository = ticketServiceRepository;
   }

   public static void injectGetDurationCategoriesUseCase(AbstractFilterPresenter instance, GetDurationCategoriesUseCase getDurationCategoriesUseCase) {
      instance.getDurationCategoriesUseCase = getDurationCategoriesUseCase;
   }

   public static void injectSaveDurationCategoriesUseCase(AbstractFilterPresenter instance, SaveDurationCategoriesUseCase saveDurationCategoriesUseCase) {
      // Writes to saveDurationCategoryUseCase, whose name is singular, unlike the method and
      // parameter names.
      instance.saveDurationCategoryUseCase = saveDurationCategoriesUseCase;
   }
}
