package com.brivivel.sydera.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerLib;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.SCApplication_MembersInjector;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesBpsServiceFactory;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AppNfcManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CorporateEnrollmentRepository;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.UpdateServerTimeWorker;
import com.brivivel.sydera.logic.UpdateServerTimeWorker_MembersInjector;
import com.brivivel.sydera.logic.braintree.BraintreeClientTokenRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.launchdarkly.LDClient;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.authetntication.AuthenticationUserUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase;
import com.brivivel.sydera.logic.usecase.corporate.CheckCorporateStatusUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.CheckSocialCustomerExistsUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase;
import com.brivivel.sydera.model.corporate.ConversionListener;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.navigation.NavDestinationMapper;
import com.brivivel.sydera.service.CustomerAccountService;
import com.brivivel.sydera.utils.OxfordTubeHelper;
import com.brivivel.sydera.utils.OxfordTubeHelper_MembersInjector;
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter;
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter_MembersInjector;
import com.brivivel.sydera.views.base.SCActivity_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity_MembersInjector;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerPresenter;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsPresenter_MembersInjector;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextView_MembersInjector;
import com.brivivel.sydera.views.home.TabActivity;
import com.brivivel.sydera.views.home.TabActivity_MembersInjector;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionPresenter;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyPresenter;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyPresenter_MembersInjector;
import com.brivivel.sydera.views.purchase.PurchaseHistoryPresenter;
import com.brivivel.sydera.views.purchase.PurchaseHistoryPresenter_MembersInjector;
import com.brivivel.sydera.views.tutorial.TutorialPresenter;
import com.brivivel.sydera.views.tutorial.TutorialPresenter_MembersInjector;

import bpsclient.BpsClientImpl;
import bpsservice.BpsService;
import cardinal.CardinalRepositoryImpl;

import fk.j_2;

import payment.BpsModuleFactory;
import payment.CardinalClientFactory;
import payment.CardinalConfigFactory;
import payment.ContextHolder;

public final class DaggerAppComponents {

  private static final class AppComponentsImpl implements AppComponents {
    /**
     * Each field below is read with get() and cast to the type the caller needs, because the
     * declared type carries no element type; a wrong cast fails only at run time with
     * ClassCastException.
     */
    j_2 providesSecureUserInfoManagerProvider;

    j_2 providesCustomerAccountPrefsProvider;

    j_2 provideDeviceSharedPrefsProvider;

    j_2 provideIApiServiceProvider;

    j_2 providesSearchHistoryManagerProvider;

    j_2 providesCustomerAccountManagerProvider;

    j_2 providesBrivivelTagManagerProvider;

    j_2 providesCachePrefsProvider;

    j_2 providesTicketManagerProvider;

    j_2 providesLocationLiveDataProvider;

    j_2 providesTisServiceManagerProvider;

    j_2 bindsFavouritesManagerProvider;

    j_2 provideAppsFlyerProvider;

    j_2 getDurationCategoriesUseCaseProvider;

    j_2 saveDurationCategoriesUseCaseProvider;

    j_2 activityComponentsBuilderProvider;

    j_2 getPassengerClassesForLocationUseCaseProvider;

    j_2 bindPermissionManagerProvider;

    j_2 corporateEnrollmentRepositoryProvider;

    j_2 bindsReviewManagerProvider;

    j_2 providesAuthenticationManagerProvider;

    j_2 providesMyLocationManagerProvider;

    j_2 provideCustomerAccountServiceProvider;

    j_2 featureFlagManagerProvider;

    j_2 getPurchaseHistorySingleUseCaseProvider;

    j_2 provideConversionListenerProvider;

    j_2 providesCacheTicketManagerProvider;

    j_2 providesUIPrefsProvider;

    j_2 providesGetServerTimeSingleUseCaseProvider;

    j_2 lDClientProvider;

    j_2 providesAnalyticsAppsFlyerManagerProvider;

    j_2 providesNotificationAuditEventManagerProvider;

    j_2 journeyRepositoryProvider;

    j_2 networkStateRepositoryProvider;

    j_2 provideContextProvider2;

    j_2 providesDatabaseProvider;

    j_2 providesTakePaymentRepositoryProvider;

    /**
     * Held for the life of the component and passed to BpsModuleFactory each time a cardinal
     * client is built.
     */
    private final ContextHolder bpsModule;

    /**
     * Each inject method sets the members on the given instance and returns that same instance, so
     * callers can inject and use it in one expression.
     */
    private OxfordTubeHelper injectOxfordTubeHelper(OxfordTubeHelper instance) {
      OxfordTubeHelper_MembersInjector.injectFindServiceTimetableUseCase(instance, findServiceTimetableUseCase());
      return instance;
    }

    private PassengerSelectionPresenter injectPassengerSelectionPresenter(
        PassengerSelectionPresenter instance) {
      PassengerSelectionPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      PassengerSelectionPresenter_MembersInjector.injectGetPassengerClassesForLocationUseCase(instance, (GetPassengerClassesForLocationUseCase) getPassengerClassesForLocationUseCaseProvider.get());
      PassengerSelectionPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      PassengerSelectionPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
      return instance;
    }

    private PurchaseHistoryPresenter injectPurchaseHistoryPresenter(
        PurchaseHistoryPresenter instance) {
      PurchaseHistoryPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      PurchaseHistoryPresenter_MembersInjector.injectGetPurchaseHistoryUseCase(instance, getPurchaseHistoryUseCase());
      PurchaseHistoryPresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      return instance;
    }

    /**
     * Every member of the application is set here in one pass; any of them read by the application
     * before this call runs would still be unset.
     */
    private SCApplication injectSCApplication(SCApplication instance) {
      // The builder provider itself is handed over, not its get() result, so nothing is built
      // here; each call to get() on it later is what produces a value.
      SCApplication_MembersInjector.injectBaseDependency(instance, activityComponentsBuilderProvider);
      SCApplication_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) providesDatabaseProvider.get());
      SCApplication_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      SCApplication_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      SCApplication_MembersInjector.injectUIPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      SCApplication_MembersInjector.injectServerTimeUseCase(instance, (GetServerTimeSingleUseCase) providesGetServerTimeSingleUseCaseProvider.get());
      SCApplication_MembersInjector.injectCustomerAccountPrefs(instance, (CustomerAccountPrefs) providesCustomerAccountPrefsProvider.get());
      SCApplication_MembersInjector.injectLDClient(instance, (LDClient) lDClientProvider.get());
      SCApplication_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      SCApplication_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) networkStateRepositoryProvider.get());
      SCApplication_MembersInjector.injectConversionListener(instance, (ConversionListener) provideConversionListenerProvider.get());
      SCApplication_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) providesCustomerAccountManagerProvider.get());
      SCApplication_MembersInjector.injectAppsFlyer(instance, (AppsFlyerLib) provideAppsFlyerProvider.get());
      SCApplication_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) provideDeviceSharedPrefsProvider.get());
      return instance;
    }

    private SCTextView injectSCTextView(SCTextView instance) {
      SCTextView_MembersInjector.injectTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private TabActivity injectTabActivity(TabActivity instance) {
      // The shared base activity members are set first, then the TabActivity ones; both groups go
      // onto the same instance.
      SCActivity_MembersInjector.injectAccountManager(instance, (CustomerAccountManager) providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectTicketManager(instance, (CacheTicketManager) providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectPrefs(instance, (CachePrefs) providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      TabActivity_MembersInjector.injectCustomerAccountPrefs(instance, (CustomerAccountPrefs) providesCustomerAccountPrefsProvider.get());
      TabActivity_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) providesAuthenticationManagerProvider.get());
      TabActivity_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) providesNotificationAuditEventManagerProvider.get());
      // A new AppNfcManager is built on each injection, wrapping whatever nfcAdapter() returns at
      // that moment.
      TabActivity_MembersInjector.injectAppNfcManager(instance, appNfcManager());
      TabActivity_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      TabActivity_MembersInjector.injectGetServerTimeSingleUseCase(instance, (GetServerTimeSingleUseCase) providesGetServerTimeSingleUseCaseProvider.get());
      // A new NavDestinationMapper is built on every TabActivity injection, so no state in it is
      // shared across activities.
      TabActivity_MembersInjector.injectNavDestinationMapper(instance, new NavDestinationMapper());
      TabActivity_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) bindPermissionManagerProvider.get());
      // showAppReviewUseCase() is called once per injection, so each activity gets the value built
      // by that call.
      TabActivity_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      TabActivity_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      TabActivity_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      return instance;
    }

    private TakePaymentActivity injectTakePaymentActivity(TakePaymentActivity instance) {
      // The presenter is built by takePaymentPresenter() at injection time, so each activity
      // instance gets the one made for it.
      TakePaymentActivity_MembersInjector.injectPresenter(instance, takePaymentPresenter());
      return instance;
    }

    private TicketFinderJourneyPlannerPresenter injectTicketFinderJourneyPlannerPresenter(
        TicketFinderJourneyPlannerPresenter instance) {
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectSearchLocationUseCase(instance, searchLocationUseCase());
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      TicketFinderJourneyPlannerPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      return instance;
    }

    private TicketForYourJourneyPresenter injectTicketForYourJourneyPresenter(
        TicketForYourJourneyPresenter instance) {
      TicketForYourJourneyPresenter_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) providesCacheTicketManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) providesDatabaseProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectUIPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) providesCustomerAccountManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectSaveDurationCategoriesUseCase(instance, (SaveDurationCategoriesUseCase) saveDurationCategoriesUseCaseProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectGetDurationCategoriesUseCase(instance, (GetDurationCategoriesUseCase) getDurationCategoriesUseCaseProvider.get());
      // The TicketServiceRepository comes from providesTicketManagerProvider, not from a field
      // with a matching name; both this line and the CacheTicketManager line above must be kept in
      // mind when changing either provider.
      TicketForYourJourneyPresenter_MembersInjector.injectTicketServiceRepository(instance, (TicketServiceRepository) providesTicketManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      TicketForYourJourneyPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      // The Context is taken from provideContextProvider2, not from the presenter, so it is the
      // one that provider gives.
      TicketForYourJourneyPresenter_MembersInjector.injectContext(instance, (Context) provideContextProvider2.get());
      return instance;
    }

    private TicketsTermsAndConditionsPresenter injectTicketsTermsAndConditionsPresenter(
        TicketsTermsAndConditionsPresenter instance) {
      // A new UrlLoadedSuccessfullyUseCase is built on every injection and takes no dependencies,
      // so each presenter gets its own.
      TicketsTermsAndConditionsPresenter_MembersInjector.injectUrlLoadedSuccessfullyUseCase(instance, new UrlLoadedSuccessfullyUseCase());
      return instance;
    }

    private TutorialPresenter injectTutorialPresenter(TutorialPresenter instance) {
      TutorialPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      TutorialPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      TutorialPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      TutorialPresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      return instance;
    }

    private UniversitySearchPresenter injectUniversitySearchPresenter(
        UniversitySearchPresenter instance) {
      // getUniversitiesUseCase() is called at injection time, once per presenter.
      UniversitySearchPresenter_MembersInjector.injectGetUniversitiesUseCase(instance, getUniversitiesUseCase());
      return instance;
    }

    private UpdateServerTimeWorker injectUpdateServerTimeWorker(UpdateServerTimeWorker instance) {
      UpdateServerTimeWorker_MembersInjector.injectGetServerTimeSingleUseCase(instance, (GetServerTimeSingleUseCase) providesGetServerTimeSingleUseCaseProvider.get());
      UpdateServerTimeWorker_MembersInjector.injectCustomerAccountPrefs(instance, (CustomerAccountPrefs) providesCustomerAccountPrefsProvider.get());
      return instance;
    }

    /**
     * Built on each call; only the CacheTicketManager comes from a provider field.
     */
    AddTicketsToBasketUseCase addTicketsToBasketUseCase() {
      return new AddTicketsToBasketUseCase((CacheTicketManager) providesCacheTicketManagerProvider.get());
    }

    AppNfcManager appNfcManager() {
      // A new manager is built on each call around the adapter returned by nfcAdapter().
      return new AppNfcManager(nfcAdapter());
    }

    AuthenticationUserUseCase authenticationUserUseCase() {
      // Built on each call; the AuthenticationManager inside comes from its provider field.
      return new AuthenticationUserUseCase((AuthenticationManager) providesAuthenticationManagerProvider.get());
    }

    /**
     * Both arguments are built on each call, so every BpsClientImpl gets its own BpsService and
     * resource provider.
     */
    BpsClientImpl bpsClientImpl() {
      return new BpsClientImpl(bpsService(), resourceProviderImpl());
    }

    BpsService bpsService() {
      // The service is made from the IApiServiceProvider read at call time, so the factory runs
      // again for each BpsService asked for.
      return AppModules_Companion_ProvidesBpsServiceFactory.providesBpsService((IApiServiceProvider) provideIApiServiceProvider.get());
    }

    BraintreeClientTokenRepository braintreeClientTokenRepository() {
      // Built on each call over the TakePaymentRepository from its provider field.
      return new BraintreeClientTokenRepository((TakePaymentRepository) providesTakePaymentRepositoryProvider.get());
    }

    /**
     * The BPS module is taken from the bpsModule field, while the config is built fresh on each
     * call; every call yields a new client built from both.
     */
    y5.a_2 cardinal() {
      return CardinalClientFactory.create(BpsModuleFactory.provide(bpsModule), CardinalConfigFactory.provide());
    }

    CardinalRepositoryImpl cardinalRepositoryImpl() {
      // Each call builds a whole new chain: a new BpsClientImpl with a new BpsService, and a new
      // cardinal client, so two repositories never share those parts.
      return new CardinalRepositoryImpl(bpsClientImpl(), cardinal());
    }

    CheckCorporateStatusUseCase checkCorporateStatusUseCase() {
      // Both dependencies are read from their provider fields on each call, in this order, and a
      // new use case wraps them.
      return new CheckCorporateStatusUseCase((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get(), (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
    }

    CheckSocialCustomerExistsUseCase checkSocialCustomerExistsUseCase() {
      // Built on each call over the CustomerAccountService from its provider field.
      return new CheckSocialCustomerExistsUseCase((CustomerAccountService) provideCustomerAccountServiceProvider.get());
    }

  }

}
