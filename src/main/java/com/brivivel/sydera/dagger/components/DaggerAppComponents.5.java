package com.brivivel.sydera.dagger.components;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideFirebaseAuthFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideLoginManagerFactory;
import com.brivivel.sydera.intentservices.GeofenceService;
import com.brivivel.sydera.intentservices.GeofenceService_MembersInjector;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.OTBusStopsRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.alerts.AlertManager;
import com.brivivel.sydera.logic.alerts.GeofenceController;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase;
import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentPresenter;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentPresenter_MembersInjector;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountPresenter;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity;
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity_MembersInjector;
import com.brivivel.sydera.views.contactless.cards.editnickname.EditCardNicknamePresenter;
import com.brivivel.sydera.views.contactless.cards.editnickname.EditCardNicknamePresenter_MembersInjector;
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter;
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter_MembersInjector;
import com.brivivel.sydera.views.home.presenter.ExplorePresenter;
import com.brivivel.sydera.views.home.presenter.ExplorePresenter_MembersInjector;
import com.brivivel.sydera.views.notification.NotificationHelper;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.search.ExplorerSearchPresenter;
import com.brivivel.sydera.views.picker.search.ExplorerSearchPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.search.FavouriteEditingPresenter;
import com.brivivel.sydera.views.picker.search.FavouriteEditingPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubePresenter;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubePresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter;
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.details.JourneyDetailsPresenter;
import com.brivivel.sydera.views.planner.details.JourneyDetailsPresenter_MembersInjector;
import fk.j_2;

/**
 * Holds the wiring for the application's object graph. Each inject method fills the fields of an
 * instance that was created elsewhere, so the instance has to exist before it is passed in; none
 * of these methods constructs the object it returns.
 */
public final class DaggerAppComponents {

    /**
     * The only implementation of AppComponents shown here. Every collaborator is either read from
     * one of the j_2 provider fields below or built by a helper method of this class. A helper may
     * return a fresh object on each call, while a provider field can hand back a shared one, so
     * two presenters injected from the same field may receive the same object.
     */
    private static final class AppComponentsImpl implements AppComponents {
        /**
         * The provider fields are declared as the raw type j_2 and read through get(). Every read
         * is therefore cast to the expected type at the call site. A provider that yields the
         * wrong type fails with a ClassCastException during injection, not when the graph is
         * built.
         */
        j_2 oTBusStopsRepositoryProvider;

        j_2 journeyRepositoryProvider;

        j_2 providesMyLocationManagerProvider;

        j_2 providesSecureUserInfoManagerProvider;

        j_2 providesLocationLiveDataProvider;

        j_2 providesSearchHistoryManagerProvider;

        j_2 providesAuthenticationManagerProvider;

        j_2 providesDatabaseProvider;

        j_2 providesBrivivelTagManagerProvider;

        j_2 providesCustomerAccountManagerProvider;

        j_2 providesErrorManagerProvider;

        j_2 getPassengerClassesForLocationUseCaseProvider;

        j_2 providesNotificationHelperProvider;

        j_2 bindsFavouritesManagerProvider;

        j_2 providesTisServiceManagerProvider;

        j_2 providesKmlManagerProvider;

        j_2 providesVehiclesApiServiceProvider;

        j_2 provideGetKmlUseCaseProvider;

        j_2 providesAnalyticsAppsFlyerManagerProvider;

        j_2 findItinerariesUseCaseProvider;

        j_2 providesUIPrefsProvider;

        j_2 featureFlagManagerProvider;

        j_2 provideEditCardNicknameUseCaseProvider;

        j_2 provideRemoveCardNicknameUseCaseProvider;

        j_2 bindsReviewManagerProvider;

        j_2 providesAlertManagerProvider;

        j_2 providesGetBusStopDetailsUseCaseProvider;

        j_2 providesGeofenceControllerProvider;

        /**
         * The home/work update and delete use cases come from helper calls, not provider fields.
         * Each injection takes whatever those helpers return at that moment, so this presenter and
         * the journey planners are not shown to share one instance of them.
         */
        private FavouriteEditingPresenter injectFavouriteEditingPresenter(
        FavouriteEditingPresenter instance) {
            FavouriteEditingPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            FavouriteEditingPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
            FavouriteEditingPresenter_MembersInjector.injectDeleteHomeOrWorkLocationUseCase(instance, deleteHomeOrWorkLocationUseCase());
            FavouriteEditingPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            return instance;
        }

        /**
         * Fills the service's alert, location, geofence and notification collaborators. This must
         * run before the service uses any of them, because the fields are empty until then.
         */
        private GeofenceService injectGeofenceService(GeofenceService instance) {
            GeofenceService_MembersInjector.injectAlertManager(instance, (AlertManager) providesAlertManagerProvider.get());
            GeofenceService_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            GeofenceService_MembersInjector.injectGeofenceController(instance, (GeofenceController) providesGeofenceControllerProvider.get());
            GeofenceService_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) providesNotificationHelperProvider.get());
            return instance;
        }

        /**
         * Five of the seven collaborators are use cases built by helper calls during this
         * injection. Only the account manager and the user-info manager come from provider fields.
         */
        private CorporateEnrollmentPresenter injectCorporateEnrollmentPresenter(
        CorporateEnrollmentPresenter instance) {
            CorporateEnrollmentPresenter_MembersInjector.injectSubmitCorporateSchemeIdUseCase(instance, submitCorporateSchemeIdUseCase());
            CorporateEnrollmentPresenter_MembersInjector.injectSubmitVerificationCodeUseCase(instance, submitVerificationCodeUseCase());
            CorporateEnrollmentPresenter_MembersInjector.injectRequestVerificationCodeUseCase(instance, requestVerificationCodeUseCase());
            CorporateEnrollmentPresenter_MembersInjector.injectCheckCorporateStatusUseCase(instance, checkCorporateStatusUseCase());
            CorporateEnrollmentPresenter_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) providesCustomerAccountManagerProvider.get());
            CorporateEnrollmentPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            CorporateEnrollmentPresenter_MembersInjector.injectLeaveCorporateSchemeUseCase(instance, leaveCorporateSchemeUseCase());
            return instance;
        }

        /**
         * The presenter is built by googlePayPresenter() on each injection. Injecting the same
         * activity twice replaces its presenter with a newly returned one.
         */
        private GooglePayActivity injectGooglePayActivity(GooglePayActivity instance) {
            GooglePayActivity_MembersInjector.injectPresenter(instance, googlePayPresenter());
            return instance;
        }

        /**
         * Fills fifteen collaborators, a mix of provider reads and helper-built use cases.
         * findServiceTimetableUseCase() and findVehiclesUseCase() are also called for
         * ExploreOxtubePresenter and JourneyDetailsPresenter, and each of those calls is a
         * separate invocation. If one of these collaborators is added or removed in the presenter,
         * the matching line here has to change with it.
         */
        private ExplorePresenter injectExplorePresenter(ExplorePresenter instance) {
            ExplorePresenter_MembersInjector.injectKmlRepository(instance, (KmlRepository) providesKmlManagerProvider.get());
            ExplorePresenter_MembersInjector.injectVehiclesApiService(instance, (VehiclesApiService) providesVehiclesApiServiceProvider.get());
            ExplorePresenter_MembersInjector.injectFindServiceTimetableUseCase(instance, findServiceTimetableUseCase());
            ExplorePresenter_MembersInjector.injectGetBusStopDetailsUseCase(instance, (GetBusStopDetailsUseCase) providesGetBusStopDetailsUseCaseProvider.get());
            ExplorePresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            ExplorePresenter_MembersInjector.injectGetNearbyServicesInRadius(instance, getNearbyServicesInRadius());
            ExplorePresenter_MembersInjector.injectUIPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
            ExplorePresenter_MembersInjector.injectFindServiceTimetableWithoutRealTimeUseCase(instance, findServiceTimetableWithoutRealTimeUseCase());
            ExplorePresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
            ExplorePresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            ExplorePresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
            ExplorePresenter_MembersInjector.injectSendVerificationEmailUseCase(instance, sendVerificationEmailUseCase());
            ExplorePresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
            ExplorePresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
            ExplorePresenter_MembersInjector.injectFindVehiclesUseCase(instance, findVehiclesUseCase());
            return instance;
        }

        /**
         * Shares the KML, vehicles, timetable, bus-stop, favourites, feature-flag and vehicle
         * use-case collaborators with ExplorePresenter through the same provider fields and
         * helpers. It also adds location data and the fleet-number and KML timetable use cases.
         */
        private ExploreOxtubePresenter injectExploreOxtubePresenter(ExploreOxtubePresenter instance) {
            ExploreOxtubePresenter_MembersInjector.injectKmlRepository(instance, (KmlRepository) providesKmlManagerProvider.get());
            ExploreOxtubePresenter_MembersInjector.injectVehiclesApiService(instance, (VehiclesApiService) providesVehiclesApiServiceProvider.get());
            ExploreOxtubePresenter_MembersInjector.injectFindServiceTimetableUseCase(instance, findServiceTimetableUseCase());
            ExploreOxtubePresenter_MembersInjector.injectGetBusStopDetailsUseCase(instance, (GetBusStopDetailsUseCase) providesGetBusStopDetailsUseCaseProvider.get());
            ExploreOxtubePresenter_MembersInjector.injectFindVehicleTimeTableByFleetNumberUseCase(instance, findVehicleTimeTableByFleetNumberUseCase());
            ExploreOxtubePresenter_MembersInjector.injectLoadServicesKmlAndFindTimeTablesUseCase(instance, loadServicesKmlAndFindTimeTablesUseCase());
            ExploreOxtubePresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            ExploreOxtubePresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            ExploreOxtubePresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
            ExploreOxtubePresenter_MembersInjector.injectFindVehiclesUseCase(instance, findVehiclesUseCase());
            return instance;
        }

        /**
         * Firebase auth and the login manager come straight from static factory methods on
         * AppModules_Companion, not from a provider field. The result is whatever those factories
         * return on each call. The Google sign-in client is built by a helper.
         */
        private CreateSocialAccountPresenter injectCreateSocialAccountPresenter(
        CreateSocialAccountPresenter instance) {
            CreateSocialAccountPresenter_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) providesAuthenticationManagerProvider.get());
            CreateSocialAccountPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
            CreateSocialAccountPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            // Unlike the other collaborators here, this value is fetched from a static factory on
            // each injection, not from a provider field of this component.
            CreateSocialAccountPresenter_MembersInjector.injectFirebaseAuth(instance, AppModules_Companion_ProvideFirebaseAuthFactory.provideFirebaseAuth());
            CreateSocialAccountPresenter_MembersInjector.injectLoginManager(instance, AppModules_Companion_ProvideLoginManagerFactory.provideLoginManager());
            CreateSocialAccountPresenter_MembersInjector.injectGoogleSignInClient(instance, googleSignInClient());
            CreateSocialAccountPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
            return instance;
        }

        /**
         * Both nickname use cases are read from provider fields, not built by helpers. Whether
         * they are shared therefore depends on what those providers return.
         */
        private EditCardNicknamePresenter injectEditCardNicknamePresenter(
        EditCardNicknamePresenter instance) {
            EditCardNicknamePresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            EditCardNicknamePresenter_MembersInjector.injectEditCardNicknameUseCase(instance, (EditCardNicknameUseCase) provideEditCardNicknameUseCaseProvider.get());
            EditCardNicknamePresenter_MembersInjector.injectRemoveCardNicknameUseCase(instance, (RemoveCardNicknameUseCase) provideRemoveCardNicknameUseCaseProvider.get());
            return instance;
        }

        /**
         * The only collaborator is the TIS service manager; nothing else on this presenter is
         * filled here.
         */
        private ExplorerSearchPresenter injectExplorerSearchPresenter(
        ExplorerSearchPresenter instance) {
            ExplorerSearchPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
            return instance;
        }

        /**
         * Mixes provider-backed collaborators, including the KML use case from
         * provideGetKmlUseCaseProvider, with helper-built ones. Two of those helpers,
         * findVehiclesUseCase() and findServiceTimetableUseCase(), are also used by both explore
         * presenters.
         */
        private JourneyDetailsPresenter injectJourneyDetailsPresenter(
        JourneyDetailsPresenter instance) {
            JourneyDetailsPresenter_MembersInjector.injectKmlRepository(instance, (KmlRepository) providesKmlManagerProvider.get());
            JourneyDetailsPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
            JourneyDetailsPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            JourneyDetailsPresenter_MembersInjector.injectVehiclesApiService(instance, (VehiclesApiService) providesVehiclesApiServiceProvider.get());
            JourneyDetailsPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            JourneyDetailsPresenter_MembersInjector.injectFindVehiclesUseCase(instance, findVehiclesUseCase());
            JourneyDetailsPresenter_MembersInjector.injectGetKmlUseCase(instance, (GetKmlUseCase) provideGetKmlUseCaseProvider.get());
            JourneyDetailsPresenter_MembersInjector.injectFindServiceTimetableUseCase(instance, findServiceTimetableUseCase());
            return instance;
        }

        /**
         * This is the largest injection, with nineteen collaborators. The favourites, search
         * history, location and itinerary collaborators come from the same provider fields used
         * for the Oxford Tube planner. Recent journeys, tickets and the basket come from helper
         * calls. Only this planner also receives the database provider, the TIS service manager
         * and the passenger-class use case.
         */
        private JourneyPlannerPresenter injectJourneyPlannerPresenter(
        JourneyPlannerPresenter instance) {
            // Each get() here is made at injection time, not later. A provider that fails to
            // produce its value aborts the whole injection partway through, leaving the fields set
            // before it filled and the ones after it empty.
            JourneyPlannerPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectGetRecentMobileTicketsUseCase(instance, getRecentMobileTicketsUseCase());
            JourneyPlannerPresenter_MembersInjector.injectAddTicketsToBasketUseCase(instance, addTicketsToBasketUseCase());
            JourneyPlannerPresenter_MembersInjector.injectErrorManager(instance, (ErrorManager) providesErrorManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectSearchLocationUseCase(instance, searchLocationUseCase());
            JourneyPlannerPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
            JourneyPlannerPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectGetRecentJourneysUseCase(instance, getRecentJourneysUseCase());
            JourneyPlannerPresenter_MembersInjector.injectRemoveRecentJourneyUseCase(instance, removeRecentJourneyUseCase());
            JourneyPlannerPresenter_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) providesDatabaseProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectGetPassengerClassesForLocationUseCase(instance, (GetPassengerClassesForLocationUseCase) getPassengerClassesForLocationUseCaseProvider.get());
            return instance;
        }

        /**
         * Takes most of the same collaborators as JourneyPlannerPresenter, but in a different
         * order. It adds the Oxford Tube bus-stop repository and leaves out the database provider,
         * the TIS manager, the passenger-class use case and the search-location use case.
         */
        private JourneyPlannerOxfordTubePresenter injectJourneyPlannerOxfordTubePresenter(
        JourneyPlannerOxfordTubePresenter instance) {
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectGetRecentMobileTicketsUseCase(instance, getRecentMobileTicketsUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectAddTicketsToBasketUseCase(instance, addTicketsToBasketUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectErrorManager(instance, (ErrorManager) providesErrorManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectOTBusStopsRepository(instance, (OTBusStopsRepository) oTBusStopsRepositoryProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectGetRecentJourneysUseCase(instance, getRecentJourneysUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectRemoveRecentJourneyUseCase(instance, removeRecentJourneyUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
            return instance;
        }

        /**
         * Receives the cached dynamic settings use case and the journey repository. The repository
         * comes from the same provider field the two planner presenters read.
         */
        private DateTimePickerPresenter injectDateTimePickerPresenter(
        DateTimePickerPresenter instance) {
            DateTimePickerPresenter_MembersInjector.injectGetDynamicSettingsFromCacheUseCase(instance, getDynamicSettingsFromCacheUseCase());
            DateTimePickerPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
            return instance;
        }
    }
}
