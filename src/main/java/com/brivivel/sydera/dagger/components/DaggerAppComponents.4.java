package com.brivivel.sydera.dagger.components;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideDispatchersProviderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideGetKmlUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideQrCodeGeneratorFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideReviewManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideRootDetectionUtilFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesBiometricPromptManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesJourneyDetailsHelperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesOtpServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesPoiServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRatingManagerFactory;
import com.brivivel.sydera.logic.ActiveTicketsWorker;
import com.brivivel.sydera.logic.ActiveTicketsWorker_MembersInjector;
import com.brivivel.sydera.logic.CybersourceRepository_Factory;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.OTBusStopsRepository_Factory;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.mapper.mapper.CaptureContextMapper_Factory;
import com.brivivel.sydera.logic.mapper.mapper.TransientTokenMapper_Factory;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.CloseCustomerAccountUseCase;
import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase;
import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase;
import com.brivivel.sydera.logic.usecase.contactless.DeleteContactlessCardUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsAndFormFactorsUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase;
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase_Factory;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.CheckActiveTicketsExpirationStatusAndUpdateItUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.GetActiveTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter;
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter_MembersInjector;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelinePresenter;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelinePresenter_MembersInjector;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter;
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsPresenter;
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.journeys.cards.ContactlessJourneysPaymentsCardsPresenter;
import com.brivivel.sydera.views.contactless.journeys.cards.ContactlessJourneysPaymentsCardsPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.journeys.list.ContactlessJourneysPaymentsListPresenter;
import com.brivivel.sydera.views.contactless.journeys.list.ContactlessJourneysPaymentsListPresenter_MembersInjector;
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory_Factory;
import com.brivivel.sydera.views.picker.area.AreaPickerPresenter;
import com.brivivel.sydera.views.picker.area.AreaPickerPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.PlannerCache_Factory;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingViewModel_Factory;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore_Factory;

import injection.DaggerProvider;
import injection.DoubleCheck;

import cybersource.CybersourceClientImpl_Factory;

import cybersourceflex.CybersourceFlexServiceImpl_Factory;

import external.ExternalModule;
import external.FlexApiFactory;

/**
 * Outer holder for the component implementation, declared as a nested private class.
 */
public final class DaggerAppComponents {

  /**
   * Holds one provider field per binding and the SCApplication instance. Every inject method here
   * reads these fields, so they must all be assigned before any injection happens.
   */
  private static final class AppComponentsImpl implements AppComponents {

      /**
       * The provider fields are package visible and not final, because they are assigned after
       * construction, in the initialize methods.
       */
      DaggerProvider applicationProvider;

      DaggerProvider bindsFavouritesManagerProvider;

      DaggerProvider bpsClientImplProvider;

      DaggerProvider checkActiveTicketsExpirationStatusAndUpdateItUseCaseProvider;

      DaggerProvider closeCustomerAccountUseCaseProvider;

      DaggerProvider cybersourceClientImplProvider;

      DaggerProvider cybersourceFlexServiceImplProvider;

      DaggerProvider cybersourceRepositoryProvider;

      DaggerProvider deleteContactlessCardUseCaseProvider;

      DaggerProvider getActiveTicketsUseCaseProvider;

      DaggerProvider getContactlessCardActivitiesUseCaseProvider;

      DaggerProvider getContactlessCardsAndFormFactorsUseCaseProvider;

      DaggerProvider getContactlessCardsUseCaseProvider;

      DaggerProvider getSelectedWeekDateUseCaseProvider;

      DaggerProvider getTransientTokenUseCaseProvider;

      DaggerProvider journeyDetailsSlidingViewModelProvider;

      DaggerProvider journeyPlannerStoreProvider;

      DaggerProvider mapOfClassOfAndProviderOfViewModelProvider;

      DaggerProvider networkStateRepositoryProvider;

      DaggerProvider oTBusStopsRepositoryProvider;

      DaggerProvider plannerCacheProvider;

      DaggerProvider provideAddContactlessCardUseCaseProvider;

      DaggerProvider provideContextProvider;

      DaggerProvider provideDispatchersProvider;

      DaggerProvider provideGetKmlUseCaseProvider;

      DaggerProvider provideIApiServiceProvider;

      DaggerProvider provideQrCodeGeneratorProvider;

      DaggerProvider provideReviewManagerProvider;

      DaggerProvider provideRootDetectionUtilProvider;

      DaggerProvider providesActivateTicketSingleUseCaseProvider;

      DaggerProvider providesAlertManagerProvider;

      DaggerProvider providesBiometricPromptManagerProvider;

      DaggerProvider providesCustomerAccountPrefsProvider;

      DaggerProvider providesDatabaseProvider;

      DaggerProvider providesFindServiceTimetableByColumnIdUseCaseProvider;

      DaggerProvider providesGetNearbyBusStopUseCaseProvider;

      DaggerProvider providesGetWordOfTheDayUseCaseProvider;

      DaggerProvider providesJourneyDetailsHelperProvider;

      DaggerProvider providesKmlManagerProvider;

      DaggerProvider providesLocationLiveDataProvider;

      DaggerProvider providesMobileSecureApiServiceProvider;

      DaggerProvider providesNotificationAuditEventManagerProvider;

      DaggerProvider providesOtpServiceProvider;

      DaggerProvider providesPoiServiceProvider;

      DaggerProvider providesQrOrderManagerProvider;

      DaggerProvider providesRatingManagerProvider;

      DaggerProvider providesSecureUserInfoManagerProvider;

      DaggerProvider providesBrivivelTagManagerProvider;

      DaggerProvider providesTicketActivationKeeperProvider;

      DaggerProvider providesTicketManagerProvider;

      DaggerProvider providesTisServiceManagerProvider;

      DaggerProvider providesUIPrefsProvider;

      DaggerProvider providesVehiclesApiServiceProvider;

      DaggerProvider viewAuditEventsRepositoryProvider;

      DaggerProvider viewModelFactoryProvider;

      /**
       * The application instance is the only field marked final. It is used directly when the bus
       * route timeline presenter is injected.
       */
      private final SCApplication application;

      /**
       * Assigns one batch of provider fields. Several statements also set a second field through
       * an inline assignment: cybersourceFlexServiceImplProvider, cybersourceRepositoryProvider
       * and mapOfClassOfAndProviderOfViewModelProvider. A field is only usable by factories
       * created after the statement that assigns it.
       */
      private void initialize6(ExternalModule externalModule, SCApplication application) {
        // Each create call receives the current value of the provider fields it is passed. A field
        // that is still null at that moment stays null inside the factory, even if it is assigned
        // later. This method therefore only works if every provider field it reads, such as
        // providesKmlManagerProvider, providesTicketManagerProvider and providesDatabaseProvider,
        // was set before it is called. Inside this method the statements also depend on each
        // other's order.
        this.provideGetKmlUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvideGetKmlUseCaseFactory.create(providesKmlManagerProvider));
        this.oTBusStopsRepositoryProvider = DoubleCheck.provider(OTBusStopsRepository_Factory.create(providesTicketManagerProvider, providesDatabaseProvider));
        this.providesRatingManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesRatingManagerFactory.create(applicationProvider));
        this.provideRootDetectionUtilProvider = DoubleCheck.provider(AppModules_Companion_ProvideRootDetectionUtilFactory.create());
        this.providesBiometricPromptManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesBiometricPromptManagerFactory.create(applicationProvider, providesCustomerAccountPrefsProvider, providesNotificationAuditEventManagerProvider, providesBrivivelTagManagerProvider));
        this.providesGetNearbyBusStopUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory.create(providesTisServiceManagerProvider, providesDatabaseProvider, bindsFavouritesManagerProvider));
        this.provideQrCodeGeneratorProvider = DoubleCheck.provider(AppModules_Companion_ProvideQrCodeGeneratorFactory.create());
        // Java evaluates the inner assignment first, so cybersourceFlexServiceImplProvider is
        // stored and then handed to CybersourceClientImpl_Factory.create in one statement. Neither
        // of these two providers is wrapped in DoubleCheck.provider, unlike most fields in this
        // method. If you split this line in two, keep the flex service assignment first, or the
        // client factory will receive a null provider.
        this.cybersourceClientImplProvider = CybersourceClientImpl_Factory.create(cybersourceFlexServiceImplProvider = CybersourceFlexServiceImpl_Factory.create(FlexApiFactory.create()));
        // cybersourceRepositoryProvider is assigned inline, the same way as on the line above, and
        // is also not wrapped in DoubleCheck.provider. The repository factory reads
        // cybersourceClientImplProvider and bpsClientImplProvider at the moment it is created, so
        // both must already be assigned when this line runs. That is why this line has to stay
        // below the cybersource client line.
        this.getTransientTokenUseCaseProvider = DoubleCheck.provider(GetTransientTokenUseCase_Factory.create(cybersourceRepositoryProvider = CybersourceRepository_Factory.create(bpsClientImplProvider, cybersourceClientImplProvider, CaptureContextMapper_Factory.create(), TransientTokenMapper_Factory.create())));
        this.provideReviewManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvideReviewManagerFactory.create(provideContextProvider));
        this.providesJourneyDetailsHelperProvider = DoubleCheck.provider(AppModules_Companion_ProvidesJourneyDetailsHelperFactory.create(applicationProvider));
        this.providesPoiServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvidesPoiServiceFactory.create(provideIApiServiceProvider));
        this.provideDispatchersProvider = DoubleCheck.provider(AppModules_Companion_ProvideDispatchersProviderFactory.create());
        // This reads provideDispatchersProvider, which is assigned on the line just above. Moving
        // this line above that assignment would give the view model factory a null dispatchers
        // provider. It is also not wrapped in DoubleCheck.provider, unlike most providers in this
        // method.
        this.journeyDetailsSlidingViewModelProvider = JourneyDetailsSlidingViewModel_Factory.create(providesSecureUserInfoManagerProvider, providesAlertManagerProvider, provideDispatchersProvider);
        // The map of view model providers is built from externalModule and application and stored
        // in mapOfClassOfAndProviderOfViewModelProvider as a side effect of this statement. Any
        // view model provider that the map builder reads, such as
        // journeyDetailsSlidingViewModelProvider, must be assigned before this line, because the
        // map captures the current field values.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider = mapOfClassOfAndProviderOfViewModelBuilder(externalModule, application)));
        this.plannerCacheProvider = DoubleCheck.provider(PlannerCache_Factory.create());
        this.journeyPlannerStoreProvider = DoubleCheck.provider(JourneyPlannerStore_Factory.create());
        // providesOtpServiceProvider and providesPoiServiceProvider both take
        // provideIApiServiceProvider, so that field must be set before this method runs.
        this.providesOtpServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvidesOtpServiceFactory.create(provideIApiServiceProvider));
      }

      /**
       * Sets the dependencies of an already constructed ActiveTicketPresenter one member at a
       * time, then returns the same object so a caller can inject and use it in one expression.
       * Each value comes from the matching provider field when this method runs, so all of those
       * fields must have been assigned first.
       */
      private ActiveTicketPresenter injectActiveTicketPresenter(ActiveTicketPresenter instance) {
          // DaggerProvider is used here without a type argument, so every get() result is cast to
          // the type the injector expects. If a provider yields a different type, the failure is a
          // ClassCastException at injection time, not at startup. The injectors run in sequence,
          // so if one get() throws, the members set before it remain assigned on the presenter.
          ActiveTicketPresenter_MembersInjector.injectViewAuditEventsRepository(instance, (ViewAuditEventsRepository) viewAuditEventsRepositoryProvider.get());
          ActiveTicketPresenter_MembersInjector.injectActivateTicketSingleUseCase(instance, (ActivateTicketSingleUseCase) providesActivateTicketSingleUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
          ActiveTicketPresenter_MembersInjector.injectGetWordOfTheDayUseCase(instance, (GetWordOfTheDayUseCase) providesGetWordOfTheDayUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectGetActiveTicketsUseCase(instance, (GetActiveTicketsUseCase) getActiveTicketsUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectCheckActiveTicketsExpirationStatusAndUpdateItUseCase(instance, (CheckActiveTicketsExpirationStatusAndUpdateItUseCase) checkActiveTicketsExpirationStatusAndUpdateItUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectTicketActivationKeeper(instance, (TicketActivationKeeper) providesTicketActivationKeeperProvider.get());
          ActiveTicketPresenter_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) providesNotificationAuditEventManagerProvider.get());
          // A new UrlLoadedSuccessfullyUseCase is created for every presenter injected here,
          // instead of coming from a provider field. No two presenters share the same instance.
          ActiveTicketPresenter_MembersInjector.injectUrlLoadedSuccessfullyUseCase(instance, new UrlLoadedSuccessfullyUseCase());
          ActiveTicketPresenter_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) networkStateRepositoryProvider.get());
          ActiveTicketPresenter_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) providesMobileSecureApiServiceProvider.get());
          ActiveTicketPresenter_MembersInjector.injectQrOrderManager(instance, (QrOrderManager) providesQrOrderManagerProvider.get());
          ActiveTicketPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
          ActiveTicketPresenter_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) providesDatabaseProvider.get());
          return instance;
      }

      /**
       * The worker receives only the ticket activation keeper. It returns the instance it was
       * given.
       */
      private ActiveTicketsWorker injectActiveTicketsWorker(ActiveTicketsWorker instance) {
          ActiveTicketsWorker_MembersInjector.injectTicketActivationKeeper(instance, (TicketActivationKeeper) providesTicketActivationKeeperProvider.get());
          return instance;
      }

      /**
       * Sets the user info manager and then the add card use case on the presenter, then returns
       * the same presenter.
       */
      private AddContactlessCardPresenter injectAddContactlessCardPresenter(AddContactlessCardPresenter instance)
      {
          AddContactlessCardPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
          AddContactlessCardPresenter_MembersInjector.injectAddContactlessCardUseCase(instance, (AddContactlessCardUseCase) provideAddContactlessCardUseCaseProvider.get());
          return instance;
      }

      /**
       * Gives the area picker the database provider and the secure API service repository, then
       * returns the same instance.
       */
      private AreaPickerPresenter injectAreaPickerPresenter(AreaPickerPresenter instance) {
          AreaPickerPresenter_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) providesDatabaseProvider.get());
          AreaPickerPresenter_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) providesMobileSecureApiServiceProvider.get());
          return instance;
      }

      /**
       * Fills the timeline presenter with location data, the application, the timetable services,
       * the tag manager and the vehicles service, then returns the same instance. Apart from the
       * application, all of these values come from provider fields that must already be set.
       */
      private BusRouteTimelinePresenter injectBusRouteTimelinePresenter(BusRouteTimelinePresenter instance) {
          BusRouteTimelinePresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
          // The application is passed directly from the component field, not through a provider,
          // so every presenter receives the same SCApplication instance held by this component.
          BusRouteTimelinePresenter_MembersInjector.injectApplication(instance, application);
          BusRouteTimelinePresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
          BusRouteTimelinePresenter_MembersInjector.injectFindServiceTimetableByColumnIdUseCase(instance, (FindServiceTimetableByColumnIdUseCase) providesFindServiceTimetableByColumnIdUseCaseProvider.get());
          BusRouteTimelinePresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
          BusRouteTimelinePresenter_MembersInjector.injectVehiclesApiService(instance, (VehiclesApiService) providesVehiclesApiServiceProvider.get());
          return instance;
      }

      /**
       * Sets the account closure use case and the supporting services on the presenter, then
       * returns the same instance.
       */
      private CloseAccountPresenter injectCloseAccountPresenter(CloseAccountPresenter instance) {
          CloseAccountPresenter_MembersInjector.injectCloseCustomerAccountUseCase(instance, (CloseCustomerAccountUseCase) closeCustomerAccountUseCaseProvider.get());
          CloseAccountPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
          CloseAccountPresenter_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) providesMobileSecureApiServiceProvider.get());
          CloseAccountPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
          return instance;
      }

      /**
       * Supplies the use cases for listing and deleting contactless cards, along with the user
       * info and tag managers, then returns the same instance.
       */
      private ContactlessCardsPresenter injectContactlessCardsPresenter(ContactlessCardsPresenter instance) {
          ContactlessCardsPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
          ContactlessCardsPresenter_MembersInjector.injectGetContactlessCardsUseCase(instance, (GetContactlessCardsUseCase) getContactlessCardsUseCaseProvider.get());
          ContactlessCardsPresenter_MembersInjector.injectDeleteContactlessCardUseCase(instance, (DeleteContactlessCardUseCase) deleteContactlessCardUseCaseProvider.get());
          ContactlessCardsPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
          return instance;
      }

      /**
       * Supplies the cards and form factors use case, along with the user info and tag managers,
       * then returns the same instance.
       */
      private ContactlessJourneysPaymentsCardsPresenter injectContactlessJourneysPaymentsCardsPresenter(ContactlessJourneysPaymentsCardsPresenter instance) {
          ContactlessJourneysPaymentsCardsPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
          ContactlessJourneysPaymentsCardsPresenter_MembersInjector.injectGetContactlessCardsAndFormFactorsUseCase(instance, (GetContactlessCardsAndFormFactorsUseCase) getContactlessCardsAndFormFactorsUseCaseProvider.get());
          ContactlessJourneysPaymentsCardsPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
          return instance;
      }

      /**
       * Supplies the selected week date use case and the card activities use case, along with the
       * user info manager, then returns the same instance.
       */
      private ContactlessJourneysPaymentsListPresenter injectContactlessJourneysPaymentsListPresenter(ContactlessJourneysPaymentsListPresenter instance) {
          ContactlessJourneysPaymentsListPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
          ContactlessJourneysPaymentsListPresenter_MembersInjector.injectGetSelectedWeekDateUseCase(instance, (GetSelectedWeekDateUseCase) getSelectedWeekDateUseCaseProvider.get());
          ContactlessJourneysPaymentsListPresenter_MembersInjector.injectGetContactlessCardActivitiesUseCase(instance, (GetContactlessCardActivitiesUseCase) getContactlessCardActivitiesUseCaseProvider.get());
          return instance;
      }

  }
}
