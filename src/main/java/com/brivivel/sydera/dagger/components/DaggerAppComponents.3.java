package com.brivivel.sydera.dagger.components;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAddContactlessCardUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideEditCardNicknameUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideJourneysDatabaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideJourneysHistoryDaoFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideLoqateServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAnalyticsCachePrefsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAvlRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesDataCacheFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesErrorManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGeocoderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetItineraryUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesKmlManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesLiveTimesServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMyLocationManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesPCAPredictManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesQrOrderManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRefreshBasketUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesSearchHistoryManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTimetableServiceMapperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTisRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTisServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTisServiceManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesVehiclesApiServiceFactory;
import com.brivivel.sydera.logic.CorporateEnrollmentRepository_Factory;
import com.brivivel.sydera.logic.FormFactorsRepository_Factory;
import com.brivivel.sydera.logic.JourneyRepository_Factory;
import com.brivivel.sydera.logic.usecase.authetntication.CloseCustomerAccountUseCase_Factory;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.DeleteContactlessCardUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsAndFormFactorsUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetFormFactorsFromRemoteUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase_Factory;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase_Factory;
import com.brivivel.sydera.logic.usecase.tickets.active.CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory;
import com.brivivel.sydera.logic.usecase.tickets.qr.ActivateQrTicketUseCase_Factory;
import com.brivivel.sydera.utils.reactive.DefaultSchedulerProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import payment.ContextHolder;

/**
 * Suppresses warnings for the raw Provider fields and the unchecked calls they need, and for
 * access to Kotlin-internal factory classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponents {

  // Holds one provider per binding of the application graph. Each field is assigned once, during
  // initialization, and read afterwards whenever a dependency is resolved.
  private static final class AppComponentsImpl implements AppComponents {
    Provider applicationProvider;

    Provider providesBrivivelTagManagerProvider;

    Provider providesUIPrefsProvider;

    Provider provideJsonProvider;

    Provider providesSecureUserInfoManagerProvider;

    Provider provideIApiServiceProvider;

    Provider provideLoqateServiceProvider;

    Provider provideCustomerAccountServiceProvider;

    Provider provideContextProvider;

    Provider providesTakePaymentRepositoryProvider;

    Provider providesErrorManagerProvider;

    Provider providesAnalyticsCachePrefsProvider;

    Provider providesCacheTicketManagerProvider;

    Provider providesTicketManagerProvider;

    Provider providesGetServerTimeSingleUseCaseProvider;

    Provider providesTicketActivationKeeperProvider;

    Provider bindsFavouritesManagerProvider;

    Provider providesLocationLiveDataProvider;

    Provider provideJourneysDatabaseProvider;

    Provider journeyRepositoryProvider;

    Provider providesGeocoderProvider;

    Provider providesMyLocationManagerProvider;

    Provider checkActiveTicketsExpirationStatusAndUpdateItUseCaseProvider;

    Provider providesQrOrderManagerProvider;

    Provider providesMyMissingTicketsAlertManagerProvider;

    Provider providesDatabaseProvider;

    Provider providesDataCacheProvider;

    Provider providesVehiclesApiServiceProvider;

    Provider providesLiveTimesServiceProvider;

    Provider providesTisServiceProvider;

    Provider providesTisServiceManagerProvider;

    Provider providesTisRepositoryProvider;

    Provider providesFindServiceTimetableByColumnIdUseCaseProvider;

    Provider providesApplyDiscountCodeUseCaseProvider;

    Provider providesRemoveDiscountCodeUseCaseProvider;

    Provider providesGetAllAppliedDiscountsUseCaseProvider;

    Provider providesGetBasketItemsGroupedUseCaseProvider;

    Provider providesRefreshBasketUseCaseProvider;

    Provider providesRefreshPendingTicketsUseCaseProvider;

    Provider bindRxSchedulerProvider;

    Provider provideUpdateTicketStatusWithServerTimeSingleUseCaseProvider;

    Provider activateQrTicketUseCaseProvider;

    Provider providesKmlManagerProvider;

    Provider providesGetBusStopDetailsUseCaseProvider;

    Provider saveDurationCategoriesUseCaseProvider;

    Provider getDurationCategoriesUseCaseProvider;

    Provider provideContextProvider2;

    Provider providesAvlRepositoryProvider;

    Provider providesGetItineraryUseCaseProvider;

    Provider provideJourneysHistoryDaoProvider;

    Provider findItinerariesUseCaseProvider;

    Provider providesSearchHistoryManagerProvider;

    Provider getPassengerClassesForLocationUseCaseProvider;

    Provider getContactlessCardsUseCaseProvider;

    Provider deleteContactlessCardUseCaseProvider;

    Provider formFactorsRepositoryProvider;

    Provider getFormFactorsFromRemoteUseCaseProvider;

    Provider getContactlessCardsAndFormFactorsUseCaseProvider;

    Provider getSelectedWeekDateUseCaseProvider;

    Provider getContactlessCardActivitiesUseCaseProvider;

    Provider provideAddContactlessCardUseCaseProvider;

    Provider provideEditCardNicknameUseCaseProvider;

    Provider provideRemoveCardNicknameUseCaseProvider;

    Provider closeCustomerAccountUseCaseProvider;

    Provider providesPCAPredictManagerProvider;

    Provider corporateEnrollmentRepositoryProvider;

    /**
     * Part of the component's field setup. Each factory's create call captures the provider fields
     * it is given as they stand at that moment. So every field passed in must already be assigned,
     * either earlier in this method or in a step that runs before it. Reordering these statements
     * can hand a factory an unassigned provider.
     */
    private void initialize4(final ContextHolder contextHolderParam,
        final SCApplication application) {
      // DoubleCheck.provider memoizes the first result, so every consumer in this component shares
      // one instance. It also does the first creation under a lock, so concurrent first calls
      // still yield one object. providesDatabaseProvider is not set in this method and must
      // already be assigned.
      this.checkActiveTicketsExpirationStatusAndUpdateItUseCaseProvider = DoubleCheck.provider(CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory.create(providesDatabaseProvider));
      this.providesQrOrderManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesQrOrderManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideIApiServiceProvider));
      // Must precede the next line, which passes this provider to the location manager factory.
      this.providesGeocoderProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGeocoderFactory.create(applicationProvider));
      // Depends on the location live data, secure user info, database and geocoder providers. Only
      // the geocoder is set in this method; the rest must already be assigned.
      this.providesMyLocationManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesMyLocationManagerFactory.create(providesLocationLiveDataProvider, providesSecureUserInfoManagerProvider, providesDatabaseProvider, providesGeocoderProvider));
      // Takes no dependencies, so it can sit anywhere in the order. It must still come before the
      // TIS service manager that consumes it.
      this.providesDataCacheProvider = DoubleCheck.provider(AppModules_Companion_ProvidesDataCacheFactory.create());
      this.providesVehiclesApiServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvidesVehiclesApiServiceFactory.create(provideIApiServiceProvider));
      this.providesLiveTimesServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvidesLiveTimesServiceFactory.create(provideIApiServiceProvider));
      this.providesTisServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvidesTisServiceFactory.create(provideIApiServiceProvider));
      // Combines the location manager, data cache, vehicles, live-times and TIS service providers
      // assigned just above. Moving this line above any of them would capture an unassigned field.
      this.providesTisServiceManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesTisServiceManagerFactory.create(providesMyLocationManagerProvider, providesDataCacheProvider, providesVehiclesApiServiceProvider, providesLiveTimesServiceProvider, providesTisServiceProvider));
      this.providesTisRepositoryProvider = DoubleCheck.provider(AppModules_Companion_ProvidesTisRepositoryFactory.create(providesTisServiceProvider, providesLiveTimesServiceProvider));
      // The timetable mapper factory is passed directly, without DoubleCheck. That binding is
      // therefore not memoized here, and each resolution goes straight to its factory.
      this.providesFindServiceTimetableByColumnIdUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory.create(providesTisRepositoryProvider, AppModules_Companion_ProvidesTimetableServiceMapperFactory.create()));
      this.providesRemoveDiscountCodeUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory.create(providesCacheTicketManagerProvider));
      // Must be assigned before the grouped-basket and apply-discount providers, which both take
      // it as a dependency.
      this.providesGetAllAppliedDiscountsUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory.create(providesCacheTicketManagerProvider));
      // Reads the applied-discounts provider set on the line above.
      this.providesGetBasketItemsGroupedUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory.create(providesCacheTicketManagerProvider, providesGetAllAppliedDiscountsUseCaseProvider));
      this.providesRefreshBasketUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesRefreshBasketUseCaseFactory.create(providesCacheTicketManagerProvider));
      // Assigned here because the apply-discount provider two lines down needs it.
      this.providesErrorManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesErrorManagerFactory.create(applicationProvider, provideJsonProvider));
      this.providesAnalyticsCachePrefsProvider = DoubleCheck.provider(AppModules_Companion_ProvidesAnalyticsCachePrefsFactory.create(applicationProvider, provideJsonProvider));
      // Uses the error manager and applied-discounts providers from this method. It also uses the
      // cache ticket and tag manager providers, which must already be assigned.
      this.providesApplyDiscountCodeUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory.create(providesCacheTicketManagerProvider, providesBrivivelTagManagerProvider, providesErrorManagerProvider, providesGetAllAppliedDiscountsUseCaseProvider));
      // Must come before the pending-tickets refresh provider, which consumes it.
      this.providesMyMissingTicketsAlertManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory.create(providesDatabaseProvider, providesUIPrefsProvider, providesBrivivelTagManagerProvider));
      // providesTakePaymentRepositoryProvider is not set in this method and must already be
      // assigned.
      this.providesRefreshPendingTicketsUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory.create(providesTakePaymentRepositoryProvider, providesDatabaseProvider, providesMyMissingTicketsAlertManagerProvider));
      // The scheduler provider has no dependencies. It is memoized, so one scheduler provider
      // instance is shared across the component.
      this.bindRxSchedulerProvider = DoubleCheck.provider(DefaultSchedulerProvider_Factory.create());
      // The server-time and ticket-activation-keeper providers are read here but not set in this
      // method; they must already be assigned.
      this.provideUpdateTicketStatusWithServerTimeSingleUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory.create(applicationProvider, providesGetServerTimeSingleUseCaseProvider, providesTicketActivationKeeperProvider));
      // Needs the QR order manager provider set earlier in this method.
      this.activateQrTicketUseCaseProvider = DoubleCheck.provider(ActivateQrTicketUseCase_Factory.create(providesDatabaseProvider, providesQrOrderManagerProvider));
      this.providesKmlManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesKmlManagerFactory.create(provideIApiServiceProvider));
      // Needs the TIS service manager from earlier in this method. bindsFavouritesManagerProvider
      // must already be assigned.
      this.providesGetBusStopDetailsUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory.create(providesTisServiceManagerProvider, providesDatabaseProvider, bindsFavouritesManagerProvider));
    }

    /**
     * Continues field setup and relies on every provider assigned in the earlier step. For
     * example, the TIS service manager and location manager are read here but assigned before this
     * method.
     */
    private void initialize5(final ContextHolder contextHolderParam,
        final SCApplication application) {
      this.saveDurationCategoriesUseCaseProvider = DoubleCheck.provider(SaveDurationCategoriesUseCase_Factory.create(providesTicketManagerProvider, providesDatabaseProvider));
      this.getDurationCategoriesUseCaseProvider = DoubleCheck.provider(GetDurationCategoriesUseCase_Factory.create(providesDatabaseProvider));
      // Wraps the application provider itself in DoubleCheck, so this binding always returns the
      // same application instance. It is a separate field from provideContextProvider, which the
      // PCA predict manager below uses instead.
      this.provideContextProvider2 = DoubleCheck.provider(applicationProvider);
      // Depends only on the tag manager, UI prefs and JSON providers, none of which are assigned
      // in this method.
      this.journeyRepositoryProvider = DoubleCheck.provider(JourneyRepository_Factory.create(providesBrivivelTagManagerProvider, providesUIPrefsProvider, provideJsonProvider));
      // Reads the TIS service manager and live-times providers assigned in the earlier step.
      this.providesAvlRepositoryProvider = DoubleCheck.provider(AppModules_Companion_ProvidesAvlRepositoryFactory.create(providesTisServiceManagerProvider, providesLiveTimesServiceProvider));
      // Must follow the AVL repository line above, whose provider it takes.
      this.providesGetItineraryUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetItineraryUseCaseFactory.create(providesTicketManagerProvider, providesTisServiceManagerProvider, providesAvlRepositoryProvider));
      // The journeys database must be assigned before the history DAO on the next line, which is
      // built from it.
      this.provideJourneysDatabaseProvider = DoubleCheck.provider(AppModules_Companion_ProvideJourneysDatabaseFactory.create(applicationProvider));
      this.provideJourneysHistoryDaoProvider = DoubleCheck.provider(AppModules_Companion_ProvideJourneysHistoryDaoFactory.create(provideJourneysDatabaseProvider));
      // Needs both the itinerary use case and the history DAO, so it must stay below both.
      this.findItinerariesUseCaseProvider = DoubleCheck.provider(FindItinerariesUseCase_Factory.create(providesGetItineraryUseCaseProvider, provideJourneysHistoryDaoProvider));
      this.providesSearchHistoryManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesSearchHistoryManagerFactory.create(applicationProvider));
      // Reuses the shared location manager and geocoder from the earlier step, so the
      // passenger-class lookup works with the same instances.
      this.getPassengerClassesForLocationUseCaseProvider = DoubleCheck.provider(GetPassengerClassesForLocationUseCase_Factory.create(providesMyLocationManagerProvider, providesTicketManagerProvider, providesGeocoderProvider, providesUIPrefsProvider));
      this.getContactlessCardsUseCaseProvider = DoubleCheck.provider(GetContactlessCardsUseCase_Factory.create(provideCustomerAccountServiceProvider));
      this.deleteContactlessCardUseCaseProvider = DoubleCheck.provider(DeleteContactlessCardUseCase_Factory.create(provideCustomerAccountServiceProvider));
      // Has no dependencies. Its single memoized instance is shared by the remote form-factors use
      // case and the card-activities use case. Both therefore see the same repository state.
      this.formFactorsRepositoryProvider = DoubleCheck.provider(FormFactorsRepository_Factory.create());
      // Must follow the form-factors repository line above.
      this.getFormFactorsFromRemoteUseCaseProvider = DoubleCheck.provider(GetFormFactorsFromRemoteUseCase_Factory.create(provideCustomerAccountServiceProvider, formFactorsRepositoryProvider));
      // Combines the two providers set just above, so it must come after both of them.
      this.getContactlessCardsAndFormFactorsUseCaseProvider = DoubleCheck.provider(GetContactlessCardsAndFormFactorsUseCase_Factory.create(getContactlessCardsUseCaseProvider, getFormFactorsFromRemoteUseCaseProvider));
      this.getSelectedWeekDateUseCaseProvider = DoubleCheck.provider(GetSelectedWeekDateUseCase_Factory.create());
      this.getContactlessCardActivitiesUseCaseProvider = DoubleCheck.provider(GetContactlessCardActivitiesUseCase_Factory.create(provideCustomerAccountServiceProvider, formFactorsRepositoryProvider));
      // Each card use case below takes the same customer account service provider. That provider
      // is not assigned in this method and must already be set.
      this.provideAddContactlessCardUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvideAddContactlessCardUseCaseFactory.create(provideCustomerAccountServiceProvider));
      this.provideEditCardNicknameUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvideEditCardNicknameUseCaseFactory.create(provideCustomerAccountServiceProvider));
      this.provideRemoveCardNicknameUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory.create(provideCustomerAccountServiceProvider));
      // Uses the customer account service, secure user info and cache ticket manager providers,
      // all assigned before this method.
      this.closeCustomerAccountUseCaseProvider = DoubleCheck.provider(CloseCustomerAccountUseCase_Factory.create(provideCustomerAccountServiceProvider, providesSecureUserInfoManagerProvider, providesCacheTicketManagerProvider));
      // The Loqate service must be assigned before the PCA predict manager on the next line, which
      // takes it.
      this.provideLoqateServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideLoqateServiceFactory.create(provideIApiServiceProvider));
      // Uses provideContextProvider, not the provideContextProvider2 field set above.
      // provideContextProvider must already be assigned.
      this.providesPCAPredictManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesPCAPredictManagerFactory.create(provideLoqateServiceProvider, provideContextProvider));
      this.corporateEnrollmentRepositoryProvider = DoubleCheck.provider(CorporateEnrollmentRepository_Factory.create(provideCustomerAccountServiceProvider));
    }
  }
}
