package com.brivivel.sydera.dagger.components;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAuthenticationServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideBackendUrlProviderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideCustomerAccountServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideFirebaseRemoteConfigFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideFirebaseRemoteConfigRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideIApiServiceProviderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideJsonFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideJsonFactoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideOkHttpClientFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideXmlFactoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAES256CipherFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAuthenticationManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesCachePrefsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesCustomerAccountPrefsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesDatabaseProviderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesFirebaseAnalyticsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetServerTimeSingleUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMobileSecureApiServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesSecureUserInfoManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesBrivivelTagManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesUIPrefsFactory;
import com.brivivel.sydera.logic.FirebaseAnalyticsService_Factory;
import com.brivivel.sydera.utils.HeaderCipher_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.BpsModuleFactory;
import payment.ContextHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.nfc.NfcAdapter;
import androidx.fragment.app.Fragment;
import com.brivivel.bps.network.BpsClientImpl_Factory;
import com.brivivel.bps.network.BpsClientImpl;
import com.brivivel.bps.network.BpsService;
import com.brivivel.bps.repository.CardinalRepositoryImpl;
import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.appsflyer.AppsFlyerLib;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.model.preferences.FavouriteItemEventsPrefs_Factory;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.core.permissions.PermissionsManagerImpl_Factory;
import com.brivivel.sydera.SCApplication_MembersInjector;
import com.brivivel.sydera.basemvp.BaseActivity_MembersInjector;
import com.brivivel.sydera.basemvp.BaseDialog_MembersInjector;
import com.brivivel.sydera.dagger.modules.AppModules;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAddContactlessCardUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAppsFlyerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAuditEventServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideBraintreePaymentServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideConnectivityManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideConversionListenerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideDeviceSharedPrefsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideDispatchersProviderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideEditCardNicknameUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideFirebaseAuthFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideGetKmlUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideGoogleSignInClientFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideGoogleSignInOptionsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideJourneysDatabaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideJourneysHistoryDaoFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideLoginManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideLoqateServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideMobileBasketServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideOrderServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideQrCodeGeneratorFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideRemoveCardNicknameUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideReviewManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideRootDetectionUtilFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideTicketServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideUpdateTicketStatusWithServerTimeSingleUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAlertManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAnalyticsCachePrefsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesApplyDiscountCodeUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAvlRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesBiometricPromptManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesBpsServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesCacheTicketManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesCustomerAccountManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesDataCacheFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesErrorManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesFindServiceTimetableByColumnIdUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGeocoderFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGeofenceControllerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetAllAppliedDiscountsUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetBasketItemsGroupedUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetBusStopDetailsUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetItineraryUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetNearbyBusStopUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesJourneyDetailsHelperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesKmlManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesLiveTimesServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesLocationLiveDataFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMobileBasketManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMyLocationManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMyMissingTicketsAlertManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesNotificationAuditEventManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesNotificationHelperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesOrderServiceRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesOtpServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesPCAPredictManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesPoiServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesQrOrderManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRatingManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRefreshBasketUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRefreshPendingTicketsUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRefundTicketUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRemoveDiscountCodeUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesSearchHistoryManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTakePaymentRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTicketActivationKeeperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTicketManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTimetableServiceMapperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTisRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTisServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTisServiceManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesVehiclesApiServiceFactory;
import com.brivivel.sydera.intentservices.GeofenceService;
import com.brivivel.sydera.intentservices.GeofenceService_MembersInjector;
import com.brivivel.sydera.logic.ActiveTicketsWorker;
import com.brivivel.sydera.logic.ActiveTicketsWorker_MembersInjector;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AppNfcManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.CorporateEnrollmentRepository;
import com.brivivel.sydera.logic.CorporateEnrollmentRepository_Factory;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.CybersourceRepository_Factory;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.FormFactorsRepository_Factory;
import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.JourneyRepository_Factory;
import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NetworkStateRepository_Factory;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.OTBusStopsRepository;
import com.brivivel.sydera.logic.OTBusStopsRepository_Factory;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.PaymentMethodItemMapper_Factory;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.RootDetectionUtil;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.UpdateServerTimeWorker;
import com.brivivel.sydera.logic.UpdateServerTimeWorker_MembersInjector;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.ViewAuditEventsRepository_Factory;
import com.brivivel.sydera.logic.alerts.AlertManager;
import com.brivivel.sydera.logic.alerts.GeofenceController;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.alerts.RebootReceiver;
import com.brivivel.sydera.logic.braintree.BraintreeClientTokenRepository;
import com.brivivel.sydera.logic.braintree.BraintreeDeviceDataInteractor;
import com.brivivel.sydera.logic.braintree.GetBraintreeClientInteractor;
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenInteractor;
import com.brivivel.sydera.logic.braintree.GetBraintreeDeviceDataUseCase;
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenUseCase;
import com.brivivel.sydera.logic.braintree.StoreBraintreePaymentMethodUseCase;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.favourites.FavouritesManagerImpl_Factory;
import com.brivivel.sydera.logic.favourites.LocalFavouritesRepository_Factory;
import com.brivivel.sydera.logic.favourites.RemoteFavouritesRepository_Factory;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager_Factory;
import com.brivivel.sydera.logic.launchdarkly.LDClient;
import com.brivivel.sydera.logic.launchdarkly.LDClient_Factory;
import com.brivivel.sydera.logic.launchdarkly.LDContextProvider_Factory;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.mapper.CompletePaymentModelMapper;
import com.brivivel.sydera.logic.mapper.TakePaymentModelMapper;
import com.brivivel.sydera.logic.mapper.mapper.CaptureContextMapper_Factory;
import com.brivivel.sydera.logic.mapper.mapper.GooglePayTokenMapper;
import com.brivivel.sydera.logic.mapper.mapper.TransientTokenMapper_Factory;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.review.ReviewManagerImpl_Factory;
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.AuthenticationUserUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.CloseCustomerAccountUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.CloseCustomerAccountUseCase_Factory;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase_Factory;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase;
import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase;
import com.brivivel.sydera.logic.usecase.contactless.DeleteContactlessCardUseCase;
import com.brivivel.sydera.logic.usecase.contactless.DeleteContactlessCardUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsAndFormFactorsUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsAndFormFactorsUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetFormFactorsFromRemoteUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase;
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase_Factory;
import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase;
import com.brivivel.sydera.logic.usecase.corporate.CheckCorporateStatusUseCase;
import com.brivivel.sydera.logic.usecase.corporate.LeaveCorporateSchemeUseCase;
import com.brivivel.sydera.logic.usecase.corporate.RequestVerificationCodeUseCase;
import com.brivivel.sydera.logic.usecase.corporate.SubmitCorporateSchemeIdUseCase;
import com.brivivel.sydera.logic.usecase.corporate.SubmitVerificationCodeUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.CheckSocialCustomerExistsUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.SaveCustomerDetailsUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.SendVerificationEmailUseCase;
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase;
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase_Factory;
import com.brivivel.sydera.logic.usecase.explore.GetNearbyServicesInRadius;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteJourneyUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteRouteUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteStopsUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetWorkHomeFavouriteUseCase;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableWithoutRealTimeUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindVehicleTimeTableByFleetNumberUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.LoadServicesKmlAndFindTimeTablesUseCase;
import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase;
import com.brivivel.sydera.logic.usecase.network.IsHostAvailableUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase_Factory;
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetAgenciesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLiveTimesForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLocationDetailsUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase_Factory;
import com.brivivel.sydera.logic.usecase.planner.GetServicesForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetTicketsForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.LocationReverseUseCase;
import com.brivivel.sydera.logic.usecase.planner.PlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationNewUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase;
import com.brivivel.sydera.logic.usecase.submenu.GetFaqUseCase;
import com.brivivel.sydera.logic.usecase.submenu.GetOpcoCodeUseCase;
import com.brivivel.sydera.logic.usecase.submenu.RetrieveAddressUseCase;
import com.brivivel.sydera.logic.usecase.submenu.SendFeedbackUseCase;
import com.brivivel.sydera.logic.usecase.submenu.SendLostPropertyUseCase;
import com.brivivel.sydera.logic.usecase.submenu.UpdateLocationUseCase;
import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository;
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsDescriptionFragment;
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsDescriptionFragment_MembersInjector;
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsPresenter;
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsPresenter_MembersInjector;
import com.brivivel.sydera.views.menu.submenu.faq.details.FaqDetailsPresenter;
import com.brivivel.sydera.views.menu.submenu.faq.details.FaqDetailsPresenter_MembersInjector;
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqPresenter;
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqPresenter_MembersInjector;
import com.brivivel.sydera.views.menu.submenu.feedback.FeedbackPresenter;
import com.brivivel.sydera.views.menu.submenu.feedback.FeedbackPresenter_MembersInjector;
import com.brivivel.sydera.views.menu.submenu.lostProperty.LostPropertyPresenter;
import com.brivivel.sydera.views.menu.submenu.lostProperty.LostPropertyPresenter_MembersInjector;
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsForTheJourneyUseCase;
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsWithItineraryUseCase;
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetPurchaseHistoryUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetUniversitiesUseCase;
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.CheckActiveTicketsExpirationStatusAndUpdateItUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory;
import com.brivivel.sydera.logic.usecase.tickets.active.GetActiveTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.active.GetActiveTicketsUseCase_Factory;
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.ActivateQrTicketUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.ActivateQrTicketUseCase_Factory;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase;
import com.brivivel.sydera.model.corporate.ConversionListener;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.navigation.NavDestinationMapper;
import com.brivivel.sydera.persistence.JourneyHistoryDao;
import com.brivivel.sydera.service.CustomerAccountService;
import com.brivivel.sydera.service.OrderService;
import com.brivivel.sydera.service.OtpService;
import com.brivivel.sydera.service.PoiService;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.BuildConfigHelper_Factory;
import com.brivivel.sydera.utils.OxfordTubeHelper;
import com.brivivel.sydera.utils.OxfordTubeHelper_MembersInjector;
import com.brivivel.sydera.utils.SecurityUtils;
import com.brivivel.sydera.utils.reactive.DefaultSchedulerProvider_Factory;
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider;
import com.brivivel.sydera.views.account.ChangePasswordFragment;
import com.brivivel.sydera.views.account.ChangePasswordFragment_MembersInjector;
import com.brivivel.sydera.views.account.ConfirmPasswordFragment;
import com.brivivel.sydera.views.account.ConfirmPasswordFragment_MembersInjector;
import com.brivivel.sydera.views.account.EditMyAccountFragment;
import com.brivivel.sydera.views.account.EditMyAccountFragment_MembersInjector;
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragment;
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragment_MembersInjector;
import com.brivivel.sydera.views.account.MyAccountFindAddressFragment;
import com.brivivel.sydera.views.account.MyAccountFindAddressPresenter;
import com.brivivel.sydera.views.account.MyAccountFindAddressPresenter_MembersInjector;
import com.brivivel.sydera.views.account.MyAccountFragment;
import com.brivivel.sydera.views.account.MyAccountFragment_MembersInjector;
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter;
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter_MembersInjector;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentFragment;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentPresenter;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentPresenter_MembersInjector;
import com.brivivel.sydera.views.account.educationalestablishment.EducationalEstablishmentSearchActivity;
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter;
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter_MembersInjector;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordPresenter;
import com.brivivel.sydera.views.account.register.LoginRegisterActivity;
import com.brivivel.sydera.views.account.register.RegisterFragment;
import com.brivivel.sydera.views.account.register.RegisterFragment_MembersInjector;
import com.brivivel.sydera.views.account.signin.FacebookLoginManager;
import com.brivivel.sydera.views.account.signin.GoogleLoginManager;
import com.brivivel.sydera.views.account.signin.LoginFragment;
import com.brivivel.sydera.views.account.signin.LoginFragment_MembersInjector;
import com.brivivel.sydera.views.account.signin.LoginPresenter;
import com.brivivel.sydera.views.account.signin.LoginPresenter_MembersInjector;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountFragment;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountPresenter;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountPresenter_MembersInjector;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.base.BaseDialogFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseSingleFragmentActivity;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.base.SCActivity_MembersInjector;
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment;
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment_MembersInjector;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelinePresenter;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelinePresenter_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.buy.MyBasketActivity_MembersInjector;
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment;
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment_MembersInjector;
import com.brivivel.sydera.views.buy.googlepay.GetGooglePaymentDataUseCase;
import com.brivivel.sydera.views.buy.googlepay.GetGooglePaymentDataUseCase_Factory;
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity;
import com.brivivel.sydera.views.buy.paypal.PayPalConnectActivity;
import com.brivivel.sydera.views.buy.paypal.PayPalConnectActivity_MembersInjector;
import com.brivivel.sydera.views.buy.paypal.PayPalConnectPresenter;
import com.brivivel.sydera.views.buy.paypal.PayPalConnectPresenter_Factory;
import com.brivivel.sydera.views.buy.paypal.StorePayPalVaultInteractor;
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity_MembersInjector;
import com.brivivel.sydera.views.buy.googlepay.GooglePayPresenter;
import com.brivivel.sydera.views.buy.payment.MainCheckoutTermsAndConditionsFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment_MembersInjector;
import com.brivivel.sydera.views.buy.paymentmethod.edit.EditPaymentMethodsFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentOrderReceiptAPIFailsFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentOrderReceiptAPIFailsFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragment;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutPresenter;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragment;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragment_MembersInjector;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardPresenter;
import com.brivivel.sydera.views.buy.payment.changemethod.ChangePaymentMethodFragment;
import com.brivivel.sydera.views.buy.payment.changemethod.ChangePaymentMethodPresenter;
import com.brivivel.sydera.views.buy.payment.changemethod.ChangePaymentMethodPresenter_Factory;
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsFragment;
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsPresenter;
import com.brivivel.sydera.views.buy.takepayment.CompleteBpsPaymentInteractor;
import com.brivivel.sydera.views.buy.takepayment.TakeBpsPaymentInteractor;
import com.brivivel.sydera.views.buy.takepayment.TakeBraintreePaymentInteractor;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity_MembersInjector;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentPresenter;
import com.brivivel.sydera.views.buy.takepayment.ThreeDSecureAuthInteractor;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerFragment;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerPresenter;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationFragment;
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment_MembersInjector;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsPresenter_MembersInjector;
import com.brivivel.sydera.views.buytickets.BuyTicketFragment;
import com.brivivel.sydera.views.buytickets.BuyTicketPresenter;
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyDialog;
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyPresenter;
import com.brivivel.sydera.views.buytickets.ticketFinderInfo.TickerFinderInfoBottomSheetFragment;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextView_MembersInjector;
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter;
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.cards.editnickname.EditCardNicknamePresenter;
import com.brivivel.sydera.views.contactless.cards.editnickname.EditCardNicknamePresenter_MembersInjector;
import com.brivivel.sydera.views.buy.paymentmethod.edit.EditPaymentMethodsPresenter;
import com.brivivel.sydera.views.buy.basket.MyBasketFragment;
import com.brivivel.sydera.views.buy.basket.MyBasketPresenter;
import com.brivivel.sydera.views.buy.basket.MyBasketPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.payment.discounts.ApplyDiscountPresenter;
import com.brivivel.sydera.views.buy.payment.discounts.ApplyDiscountFragment;
import com.brivivel.sydera.views.buy.payment.discounts.ApplyDiscountPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.paymentmethod.edit.EditPaymentMethodsPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsPresenter;
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.journeys.cards.ContactlessJourneysPaymentsCardsPresenter;
import com.brivivel.sydera.views.contactless.journeys.cards.ContactlessJourneysPaymentsCardsPresenter_MembersInjector;
import com.brivivel.sydera.views.contactless.journeys.list.ContactlessJourneysPaymentsListPresenter;
import com.brivivel.sydera.views.contactless.journeys.list.ContactlessJourneysPaymentsListPresenter_MembersInjector;
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory;
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory_Factory;
import com.brivivel.sydera.views.dialog.AppReviewDialog;
import com.brivivel.sydera.views.dialog.AppReviewPresenter;
import com.brivivel.sydera.views.drawer.DrawerFragment;
import com.brivivel.sydera.views.drawer.DrawerFragment_MembersInjector;
import com.brivivel.sydera.views.home.ExploreFragment;
import com.brivivel.sydera.views.home.ExploreFragment_MembersInjector;
import com.brivivel.sydera.views.home.ExploreOxtubeFragment;
import com.brivivel.sydera.views.home.ExploreOxtubeFragment_MembersInjector;
import com.brivivel.sydera.views.home.HomeLocationPickerActivity;
import com.brivivel.sydera.views.home.MyLocationPickerActivity;
import com.brivivel.sydera.views.home.TabActivity;
import com.brivivel.sydera.views.home.TabActivity_MembersInjector;
import com.brivivel.sydera.views.home.WorkLocationPickerActivity;
import com.brivivel.sydera.views.home.corporate.CorporateValidFragment;
import com.brivivel.sydera.views.home.corporate.CorporateValidFragment_MembersInjector;
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment;
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter;
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter_MembersInjector;
import com.brivivel.sydera.views.home.favourites.edit.EditFavouritePlacesFragment;
import com.brivivel.sydera.views.home.favourites.edit.EditFavouritePlacesPresenter;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragment;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragment_MembersInjector;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlacePresenter;
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment;
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment_MembersInjector;
import com.brivivel.sydera.views.home.mytickets.MyTicketsPresenter;
import com.brivivel.sydera.views.home.mytickets.MyTicketsPresenter_MembersInjector;
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulFragment;
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulPresenter;
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment;
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment_MembersInjector;
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter;
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter_MembersInjector;
import com.brivivel.sydera.views.home.presenter.ExplorePresenter;
import com.brivivel.sydera.views.home.presenter.ExplorePresenter_MembersInjector;
import com.brivivel.sydera.views.menu.MenuActivity;
import com.brivivel.sydera.views.menu.WebViewActivity;
import com.brivivel.sydera.views.menu.WebViewActivity_MembersInjector;
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment;
import com.brivivel.sydera.views.menu.termsandconditions.TermsAndConditionsFragment;
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment_MembersInjector;
import com.brivivel.sydera.views.notification.NotificationHelper;
import com.brivivel.sydera.views.picker.area.AreaPickerActivity;
import com.brivivel.sydera.views.picker.area.AreaPickerPresenter;
import com.brivivel.sydera.views.picker.area.AreaPickerPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialog;
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialogPresenter;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionPresenter;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerDialog;
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerPresenter;
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity;
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity_MembersInjector;
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment;
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment_MembersInjector;
import com.brivivel.sydera.views.picker.search.ExplorerSearchPresenter;
import com.brivivel.sydera.views.picker.search.ExplorerSearchPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.search.FavouriteEditingPresenter;
import com.brivivel.sydera.views.picker.search.FavouriteEditingPresenter_MembersInjector;
import com.brivivel.sydera.views.picker.search.LocationPickerActivity;
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment;
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyActivity;
import com.brivivel.sydera.views.planner.JourneyPlannerFragment;
import com.brivivel.sydera.views.planner.JourneyPlannerFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubeFragment;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubeFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubePresenter;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubePresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter;
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPresenter;
import com.brivivel.sydera.views.planner.JourneyPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyResultListFragment;
import com.brivivel.sydera.views.planner.JourneyResultListFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyResultListOxfordTubePresenter;
import com.brivivel.sydera.views.planner.JourneyResultListOxfordTubePresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyResultListPresenter;
import com.brivivel.sydera.views.planner.JourneyResultListPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.PlannerCache;
import com.brivivel.sydera.views.planner.PlannerCache_Factory;
import com.brivivel.sydera.views.planner.details.JourneyDetailsFragment;
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper;
import com.brivivel.sydera.views.planner.details.JourneyDetailsPresenter;
import com.brivivel.sydera.views.planner.details.JourneyDetailsPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.disruptions.DisruptionsFragment;
import com.brivivel.sydera.views.planner.disruptions.DisruptionsFragment_MembersInjector;
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity;
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity_MembersInjector;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment_MembersInjector;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingViewModel;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingViewModel_Factory;
import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyFragment;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyFragment_MembersInjector;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyPresenter;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyPresenter_MembersInjector;
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew;
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew_MembersInjector;
import com.brivivel.sydera.views.plannernew.JourneyPlannerPresenterNew;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore_Factory;
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewFragment;
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewPresenter;
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsFragmentNew;
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsPresenter;
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragment;
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsPresenter;
import com.brivivel.sydera.views.plannernew.map.LocationOnMapFragment;
import com.brivivel.sydera.views.plannernew.map.LocationOnMapPresenter;
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsFragment;
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsPresenter;
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyFragmentNew;
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyPresenterNew;
import com.brivivel.sydera.views.purchase.PurchaseHistoryFragment;
import com.brivivel.sydera.views.purchase.PurchaseHistoryPresenter;
import com.brivivel.sydera.views.purchase.PurchaseHistoryPresenter_MembersInjector;
import com.brivivel.sydera.views.ratemyride.RateMyRideDialog;
import com.brivivel.sydera.views.ratemyride.RateMyRidePresenter;
import com.brivivel.sydera.views.splash.SplashScreenActivity;
import com.brivivel.sydera.views.splash.SplashScreenPresenter;
import com.brivivel.sydera.views.tickets.TicketsFragment;
import com.brivivel.sydera.views.tickets.TicketsPresenter;
import com.brivivel.sydera.views.tutorial.BaseTutorialCarouselFragment;
import com.brivivel.sydera.views.tutorial.BaseTutorialCarouselFragment_MembersInjector;
import com.brivivel.sydera.views.tutorial.TutorialPresenter;
import com.brivivel.sydera.views.tutorial.TutorialPresenter_MembersInjector;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.bps.network.CybersourceClientImpl_Factory;
import com.brivivel.bps.network.CybersourceFlexServiceImpl_Factory;
import payment.FlexApiFactory;
import com.brivivel.bps.mappers.GooglePayPaymentDataMapper_Factory;
import okhttp3.OkHttpClient;
import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import payment.CardinalClientFactory;
import payment.CardinalConfigFactory;
import payment.GooglePayBaseConfig_Factory;
import payment.GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory;
import payment.GooglePayEnvironment_Factory;
import payment.GooglePayPaymentRequest_Factory;
import payment.PaymentMethodsDependencyFactory;
import payment.PaymentsClient_Factory;
import com.brivivel.core.utils.qrcode.QrCodeGenerator;
import com.brivivel.bps.repository.BpsRepositoryImpl_Factory;
import com.brivivel.bps.repository.GooglePayRepositoryImpl_Factory;
import com.brivivel.bps.resources.ResourceProviderImpl;
import com.brivivel.bps.resources.ResourceProviderImpl_Factory;

/**
 * Holds the generated wiring between the application and the module factories. Each provider field
 * below is created from the fields it depends on, so the order in which fields are assigned
 * matters.
 */
/**
 * Suppresses warnings for the raw Provider fields and the unchecked calls they need, and for
 * access to Kotlin-internal factory classes.
 */
/**
 * Outer holder for the component implementation, declared as a nested private class.
 */
/**
 * Holds the wiring for the application's object graph. Each inject method fills the fields of an
 * instance that was created elsewhere, so the instance has to exist before it is passed in; none
 * of these methods constructs the object it returns.
 */
/**
 * Holds the app-wide dependency graph and the members-injection routines for the presenters it
 * builds. It only wires objects together and holds no app logic. Each dependency lives in a
 * provider field, and presenters get their fields set after construction rather than through
 * constructor arguments.
 */
/**
 * This holds the generated component implementations. The app component is the parent, and
 * activity components read every binding from it.
 */
/**
 * Dagger-style component container. The nested Impl classes wire dependencies into Android screens
 * by calling the per-type MembersInjector helpers, so every field a screen expects is set before
 * the screen uses it.
 */
/**
 * Holds the generated component classes. Members are set on each object by static injector
 * helpers, not by constructors, so every field an injector sets must already be reachable from
 * this class.
 */
/**
 * Holds the member-injection code for fragments and dialogs. Each injectX method fills one
 * screen's fields and returns the same object, so a caller can inject and use it in one
 * expression.
 */
/*
 * Generated dependency-injection component. FragmentComponentsImpl builds fragment and dialog
 * injections on top of the shared application components.
 */
/**
 * Entry point for the app-wide dependency graph. Instances come only from builder(); the private
 * constructor blocks direct creation.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponents {
  private DaggerAppComponents() {
  }

  public static AppComponents.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build() rejects a
   * setter that was never called, so a missing input fails before any provider is wired.
   */
  private static final class Builder implements AppComponents.Builder {
    private SCApplication application;

    private ContextHolder bpsModule;

    @Override
    public Builder application(SCApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder bpsModule(ContextHolder bpsModule) {
      this.bpsModule = Preconditions.checkNotNull(bpsModule);
      return this;
    }

    @Override
    public AppComponents build() {
      // Both checks must pass before AppComponentsImpl is built, because its constructor hands
      // these values straight to the initialize methods without checking them again.
      Preconditions.checkBuilderRequirement(application, SCApplication.class);
      Preconditions.checkBuilderRequirement(bpsModule, ContextHolder.class);
      return new AppComponentsImpl(bpsModule, application);
    }
  }

  /**
   * Every dependency is kept as a Provider field. A field must be assigned before any later factory
   * reads it, because each create call captures the field's value at that moment.
   */
  // Holds one provider per binding of the application graph. Each field is assigned once, during
  // initialization, and read afterwards whenever a dependency is resolved.
  /**
   * Holds one provider field per binding and the SCApplication instance. Every inject method here
   * reads these fields, so they must all be assigned before any injection happens.
   */
    /**
     * The only implementation of AppComponents shown here. Every collaborator is either read from
     * one of the Provider provider fields below or built by a helper method of this class. A helper may
     * return a fresh object on each call, while a provider field can hand back a shared one, so
     * two presenters injected from the same field may receive the same object.
     */
  /**
   * The only implementation of AppComponents shown here. Every provider field below must be
   * assigned before any inject method runs. Otherwise the first get() on an unassigned field
   * throws a NullPointerException partway through injection, leaving the presenter half-filled.
   */
    /**
     * Component implementation behind AppComponents. Each Provider field is used only through get(),
     * cast at the call site to the type it serves; whether get() returns a shared instance or a
     * new one is decided by how the field is assigned, which this class does not show. The factory
     * methods without a field of their own build a fresh object on every call.
     */
  /**
   * This is the app-level component. Each inject override forwards its target to the
   * member-injection helper of the same name and does nothing else.
   */
  /**
   * Holds every provider of the application graph. A provider wrapped in DoubleCheck creates its
   * instance once, on first get(), and returns that same instance to every caller afterwards. A
   * provider that is not wrapped creates a new instance on each get().
   */
  private static final class AppComponentsImpl implements AppComponents {
    /**
     * Self reference passed to child builders, so every subcomponent created here shares this
     * graph's singletons rather than building its own.
     */
    private final AppComponentsImpl appComponentsImpl = this;

      /**
       * The application instance is the only field marked final. It is used directly when the bus
       * route timeline presenter is injected.
       */
    private final SCApplication application;

    /**
     * Held for the life of the component and passed to BpsModuleFactory each time a cardinal
     * client is built.
     */
    private final ContextHolder bpsModule;

      /**
       * The provider fields are package visible and not final, because they are assigned after
       * construction, in the initialize methods.
       */
        /**
         * The provider fields are declared as the raw type Provider and read through get(). Every read
         * is therefore cast to the expected type at the call site. A provider that yields the
         * wrong type fails with a ClassCastException during injection, not when the graph is
         * built.
         */
    /**
     * The provider fields are stored as untyped Provider. Each call site casts the result of
     * get() to the type its injector expects. If a field is bound to the wrong type, it fails with
     * a ClassCastException only when that presenter is injected, not when the graph is built.
     */
    /**
     * Each field below is read with get() and cast to the type the caller needs, because the
     * declared type carries no element type; a wrong cast fails only at run time with
     * ClassCastException.
     */
        /**
         * Field names describe the dependency each provider serves; the casts at each get() call
         * fix the type, so a provider must hand back exactly the type it is cast to or a
         * ClassCastException surfaces when the method that reads it runs.
         */
    /**
     * Providers are kept as raw, untyped fields and are only assigned during construction. A field
     * read before its initialize step has run is still null.
     */
    Provider activateQrTicketUseCaseProvider;
    Provider activityComponentsBuilderProvider;
    Provider applicationProvider;
    Provider bindPermissionManagerProvider;
    Provider bindRxSchedulerProvider;
    Provider bindsFavouritesManagerProvider;
    Provider bindsReviewManagerProvider;
    Provider bpsClientImplProvider;
    Provider bpsRepositoryImplProvider;
    Provider checkActiveTicketsExpirationStatusAndUpdateItUseCaseProvider;
    Provider closeCustomerAccountUseCaseProvider;
    Provider corporateEnrollmentRepositoryProvider;
    Provider cybersourceClientImplProvider;
    Provider cybersourceFlexServiceImplProvider;
    Provider cybersourceRepositoryProvider;
    Provider deleteContactlessCardUseCaseProvider;
    Provider favouriteItemEventsPrefsProvider;
    Provider favouritesManagerImplProvider;
    Provider<FeatureFlagManager> featureFlagManagerProvider;
    Provider findItinerariesUseCaseProvider;
    Provider firebaseAnalyticsServiceProvider;
    Provider formFactorsRepositoryProvider;
    Provider getActiveTicketsUseCaseProvider;
    Provider getContactlessCardActivitiesUseCaseProvider;
    Provider getContactlessCardsAndFormFactorsUseCaseProvider;
    Provider getContactlessCardsUseCaseProvider;
    Provider getDurationCategoriesUseCaseProvider;
    Provider getFormFactorsFromRemoteUseCaseProvider;
    Provider getGooglePaymentDataUseCaseProvider;
    Provider getPassengerClassesForLocationUseCaseProvider;
    Provider getPurchaseHistorySingleUseCaseProvider;
    Provider getSelectedWeekDateUseCaseProvider;
    Provider getTransientTokenUseCaseProvider;
    Provider googlePayPaymentDataMapperProvider;
    Provider googlePayRepositoryImplProvider;
    Provider journeyDetailsSlidingViewModelProvider;
    Provider journeyPlannerStoreProvider;
    Provider journeyRepositoryProvider;
    Provider lDClientProvider;
    Provider lDContextProvider;
    Provider localFavouritesRepositoryProvider;
    Provider mapOfClassOfAndProviderOfViewModelProvider;
    Provider<NetworkStateRepository> networkStateRepositoryProvider;
    Provider oTBusStopsRepositoryProvider;
    Provider paymentMethodItemMapperProvider;
    Provider<PlannerCache> plannerCacheProvider;
    Provider provideAddContactlessCardUseCaseProvider;
    Provider provideAppsFlyerProvider;
    Provider provideAuditEventServiceProvider;
    Provider provideAuthenticationServiceProvider;
    Provider<com.brivivel.sydera.BackendUrlProvider> provideBackendUrlProvider;
    Provider provideBraintreePaymentServiceProvider;
    Provider provideConnectivityManagerProvider;
    Provider provideContextProvider;
    Provider provideContextProvider2;
    Provider provideConversionListenerProvider;
    Provider provideCustomerAccountServiceProvider;
    Provider provideDeviceSharedPrefsProvider;
    Provider provideDispatchersProvider;
    Provider provideEditCardNicknameUseCaseProvider;
    Provider provideFirebaseRemoteConfigProvider;
    Provider provideFirebaseRemoteConfigRepositoryProvider;
    Provider provideGetKmlUseCaseProvider;
    Provider provideGooglePayBaseConfigProvider;
    Provider provideGooglePayPaymentRequestProvider;
    Provider provideIApiServiceProvider;
    Provider provideJourneysDatabaseProvider;
    Provider provideJourneysHistoryDaoProvider;
    Provider provideJsonFactoryProvider;
    Provider provideJsonProvider;
    Provider provideLoqateServiceProvider;
    Provider provideMobileBasketServiceProvider;
    Provider provideOkHttpClientProvider;
    Provider provideOrderServiceProvider;
    Provider providePaymentsClientProvider;
    Provider provideQrCodeGeneratorProvider;
    Provider provideRemoveCardNicknameUseCaseProvider;
    Provider provideReviewManagerProvider;
    Provider provideRootDetectionUtilProvider;
    Provider provideTicketServiceProvider;
    Provider provideUpdateTicketStatusWithServerTimeSingleUseCaseProvider;
    Provider provideXmlFactoryProvider;
    Provider providesAES256CipherProvider;
    Provider providesActivateTicketSingleUseCaseProvider;
    Provider providesAlertManagerProvider;
    Provider<AnalyticsAppsFlyerManager> providesAnalyticsAppsFlyerManagerProvider;
    Provider providesAnalyticsCachePrefsProvider;
    Provider providesApplyDiscountCodeUseCaseProvider;
    Provider providesAuthenticationManagerProvider;
    Provider providesAvlRepositoryProvider;
    Provider<BiometricPromptManager> providesBiometricPromptManagerProvider;
    Provider providesBpsServiceProvider;
    Provider<CachePrefs> providesCachePrefsProvider;
    Provider<CacheTicketManager> providesCacheTicketManagerProvider;
    Provider<CustomerAccountManager> providesCustomerAccountManagerProvider;
    Provider providesCustomerAccountPrefsProvider;
    Provider providesDataCacheProvider;
    Provider<DatabaseProvider> providesDatabaseProvider;
    Provider<ErrorManager> providesErrorManagerProvider;
    Provider providesFindServiceTimetableByColumnIdUseCaseProvider;
    Provider providesFirebaseAnalyticsProvider;
    Provider providesGeocoderProvider;
    Provider providesGeofenceControllerProvider;
    Provider providesGetAllAppliedDiscountsUseCaseProvider;
    Provider providesGetBasketItemsGroupedUseCaseProvider;
    Provider providesGetBusStopDetailsUseCaseProvider;
    Provider providesGetItineraryUseCaseProvider;
    Provider providesGetNearbyBusStopUseCaseProvider;
    Provider providesGetServerTimeSingleUseCaseProvider;
    Provider providesGetWordOfTheDayUseCaseProvider;
    Provider providesJourneyDetailsHelperProvider;
    Provider providesKmlManagerProvider;
    Provider providesLiveTimesServiceProvider;
    Provider providesLocationLiveDataProvider;
    Provider providesMobileBasketManagerProvider;
    Provider<SecureApiServiceRepository> providesMobileSecureApiServiceProvider;
    Provider providesMyLocationManagerProvider;
    Provider<MyMissingTicketsAlertManager> providesMyMissingTicketsAlertManagerProvider;
    Provider<NotificationAuditEventManager> providesNotificationAuditEventManagerProvider;
    Provider providesNotificationHelperProvider;
    Provider providesOrderServiceRepositoryProvider;
    Provider providesOtpServiceProvider;
    /**
     * This field supplies the LoqateRepository given to MyAccountFindAddressPresenter. The field
     * name and the type it serves differ, so search by usage rather than by name when rewiring it.
     */
    Provider<LoqateRepository> providesPCAPredictManagerProvider;
    Provider providesPoiServiceProvider;
    Provider providesQrOrderManagerProvider;
    Provider providesRatingManagerProvider;
    Provider providesRefreshBasketUseCaseProvider;
    Provider providesRefreshPendingTicketsUseCaseProvider;
    Provider providesRemoveDiscountCodeUseCaseProvider;
    Provider providesSearchHistoryManagerProvider;
    Provider<SecureUserInfoManager> providesSecureUserInfoManagerProvider;
    Provider<BrivivelTagManager> providesBrivivelTagManagerProvider;
    Provider<TakePaymentRepository> providesTakePaymentRepositoryProvider;
    Provider providesTicketActivationKeeperProvider;
    Provider providesTicketManagerProvider;
    Provider providesTisRepositoryProvider;
    Provider providesTisServiceManagerProvider;
    Provider providesTisServiceProvider;
    Provider providesUIPrefsProvider;
    Provider providesVehiclesApiServiceProvider;
    Provider remoteFavouritesRepositoryProvider;
    Provider resourceProviderImplProvider;
    Provider reviewManagerImplProvider;
    Provider saveDurationCategoriesUseCaseProvider;
    Provider viewAuditEventsRepositoryProvider;
    Provider viewModelFactoryProvider;

    /**
     * The initialize calls must run in this order. Later steps wrap providers assigned by earlier
     * ones, and the work is split across several methods only to keep each method a manageable
     * size. Moving a provider's assignment after a step that reads it would pass null into a
     * factory.
     */
    AppComponentsImpl(ContextHolder bpsModuleParam, SCApplication applicationParam) {
      this.application = applicationParam;
      this.bpsModule = bpsModuleParam;
      initialize(bpsModuleParam, applicationParam);
      initialize2(bpsModuleParam, applicationParam);
      initialize3(bpsModuleParam, applicationParam);
      initialize4(bpsModuleParam, applicationParam);
      initialize5(bpsModuleParam, applicationParam);
      initialize6(bpsModuleParam, applicationParam);
    }

    /**
     * Static accessors let nested classes reach the graph's state through an explicit instance
     * rather than an enclosing-instance reference.
     */
    static AppComponentsImpl appComponentsImplOf(AppComponentsImpl impl) {
      return impl.appComponentsImpl;
    }

    static SCApplication getApplication(AppComponentsImpl impl) {
      return impl.application;
    }

    static ContextHolder getBpsModule(AppComponentsImpl impl) {
      return impl.bpsModule;
    }

    /**
     * Wires the core singletons in dependency order. Each factory receives providers, not
     * instances, so nothing is built here; objects are created lazily on the first get().
     */
    private void initialize(final ContextHolder bpsModuleParam,
        final SCApplication applicationParam) {
      // Not wrapped in DoubleCheck, so every get() returns a new builder. Each activity therefore
      // gets its own subcomponent, while all of them share this graph through appComponentsImplOf.
      this.activityComponentsBuilderProvider = new Provider<ActivityComponents.Builder>() {
        @Override
        public ActivityComponents.Builder get() {
          return new ActivityComponentsBuilder(AppComponentsImpl.appComponentsImplOf(AppComponentsImpl.this));
        }
      };
      // Wraps an instance that already exists, so get() always returns this same application
      // object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.providesCustomerAccountPrefsProvider = DoubleCheck.provider(AppModules_Companion_ProvidesCustomerAccountPrefsFactory.create(applicationProvider));
      this.providesAES256CipherProvider = DoubleCheck.provider(AppModules_Companion_ProvidesAES256CipherFactory.create());
      // Left unscoped, so each get() calls through the factory again rather than caching the
      // result. Remote config below depends on this context provider, not on applicationProvider.
      this.provideContextProvider = BpsModuleFactory.create(bpsModuleParam);
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppModules_Companion_ProvideFirebaseRemoteConfigFactory.create(provideContextProvider));
      this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(AppModules_Companion_ProvidesFirebaseAnalyticsFactory.create(applicationProvider));
      // Must come after the remote config and analytics providers, both of which it takes as
      // inputs.
      this.provideFirebaseRemoteConfigRepositoryProvider = DoubleCheck.provider(AppModules_Companion_ProvideFirebaseRemoteConfigRepositoryFactory.create(provideFirebaseRemoteConfigProvider, providesFirebaseAnalyticsProvider));
      // The secure user info manager draws on prefs, the cipher, remote config and analytics. It
      // must be assigned before the database, API service and authentication providers that take
      // it as input.
      this.providesSecureUserInfoManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesSecureUserInfoManagerFactory.create(applicationProvider, providesCustomerAccountPrefsProvider, providesAES256CipherProvider, provideFirebaseRemoteConfigRepositoryProvider, providesFirebaseAnalyticsProvider));
      this.provideJsonProvider = DoubleCheck.provider(AppModules_Companion_ProvideJsonFactory.create());
      // The database shares the cipher singleton with the secure user info manager, so both use
      // one cipher instance.
      this.providesDatabaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesDatabaseProviderFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesAES256CipherProvider, provideJsonProvider));
      this.firebaseAnalyticsServiceProvider = DoubleCheck.provider(FirebaseAnalyticsService_Factory.create(providesFirebaseAnalyticsProvider));
      this.providesBrivivelTagManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesBrivivelTagManagerFactory.create(applicationProvider, firebaseAnalyticsServiceProvider, provideJsonProvider));
      this.providesUIPrefsProvider = DoubleCheck.provider(AppModules_Companion_ProvidesUIPrefsFactory.create(applicationProvider));
      this.provideBackendUrlProvider = DoubleCheck.provider(AppModules_Companion_ProvideBackendUrlProviderFactory.create(applicationProvider));
      // The HTTP client shares the backend URL provider singleton with the API service below, so
      // both always see the same URL source.
      this.provideOkHttpClientProvider = DoubleCheck.provider(AppModules_Companion_ProvideOkHttpClientFactory.create(applicationProvider, provideBackendUrlProvider));
      this.provideJsonFactoryProvider = DoubleCheck.provider(AppModules_Companion_ProvideJsonFactoryFactory.create(provideJsonProvider));
      this.provideXmlFactoryProvider = DoubleCheck.provider(AppModules_Companion_ProvideXmlFactoryFactory.create());
      // Brings together the client, URL, secure user info, tag manager and both serialization
      // factories. HeaderCipher_Factory is passed unscoped, so the cipher is not cached by this
      // graph. The authentication, customer account and mobile secure services below all derive
      // from this one singleton.
      this.provideIApiServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideIApiServiceProviderFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideBackendUrlProvider, provideOkHttpClientProvider, providesBrivivelTagManagerProvider, provideJsonFactoryProvider, provideXmlFactoryProvider, HeaderCipher_Factory.create()));
      this.provideAuthenticationServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideAuthenticationServiceFactory.create(provideIApiServiceProvider));
      // Depends on the authentication service, so it must follow the assignment above.
      this.providesGetServerTimeSingleUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetServerTimeSingleUseCaseFactory.create(provideAuthenticationServiceProvider));
      this.providesAuthenticationManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesAuthenticationManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideAuthenticationServiceProvider, provideJsonProvider));
      this.provideCustomerAccountServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideCustomerAccountServiceFactory.create(provideIApiServiceProvider));
      this.providesCachePrefsProvider = DoubleCheck.provider(AppModules_Companion_ProvidesCachePrefsFactory.create(applicationProvider));
      // Must be the last step here, because it needs the API service, database and cache prefs
      // providers, all assigned earlier in this method.
      this.providesMobileSecureApiServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvidesMobileSecureApiServiceFactory.create(applicationProvider, provideIApiServiceProvider, providesDatabaseProvider, providesCachePrefsProvider, provideJsonProvider));
    }

    // Wires the account, favourites, basket, order and ticket providers.
    private void initialize2(final ContextHolder contextHolderParam,
        final SCApplication applicationParam) {
      // Reads the application, secure user info, authentication, customer account service, secure
      // API service and JSON fields. None of these is assigned in initialize2 or initialize3, so
      // they must already be set before initialize2 runs.
      this.providesCustomerAccountManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesCustomerAccountManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesAuthenticationManagerProvider, provideCustomerAccountServiceProvider, providesMobileSecureApiServiceProvider, provideJsonProvider));
      // This depends on providesCustomerAccountManagerProvider, so it must come after the line
      // above.
      this.lDContextProvider = LDContextProvider_Factory.create(providesSecureUserInfoManagerProvider, providesCustomerAccountManagerProvider);
      // The LD client reads lDContextProvider. Moving this above that assignment would pass in the
      // field's earlier value.
      this.lDClientProvider = DoubleCheck.provider(LDClient_Factory.create(applicationProvider, lDContextProvider));
      this.favouriteItemEventsPrefsProvider = FavouriteItemEventsPrefs_Factory.create(provideJsonProvider, provideContextProvider);
      this.remoteFavouritesRepositoryProvider = RemoteFavouritesRepository_Factory.create(provideCustomerAccountServiceProvider, favouriteItemEventsPrefsProvider, provideJsonProvider);
      this.localFavouritesRepositoryProvider = LocalFavouritesRepository_Factory.create(provideJsonProvider, provideContextProvider);
      this.provideConnectivityManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvideConnectivityManagerFactory.create(provideContextProvider));
      this.networkStateRepositoryProvider = DoubleCheck.provider(NetworkStateRepository_Factory.create(provideConnectivityManagerProvider));
      // This combines remote and local favourites with the network state and tag manager fields.
      // All the repository fields it reads are assigned just above it in this method.
      this.favouritesManagerImplProvider = FavouritesManagerImpl_Factory.create(remoteFavouritesRepositoryProvider, localFavouritesRepositoryProvider, providesBrivivelTagManagerProvider, providesSecureUserInfoManagerProvider, networkStateRepositoryProvider, providesUIPrefsProvider);
      // Only this DoubleCheck.provider result is stored as the bound favourites manager. The unwrapped
      // favouritesManagerImplProvider stays as a separate field.
      this.bindsFavouritesManagerProvider = DoubleCheck.provider(favouritesManagerImplProvider);
      this.provideConversionListenerProvider = DoubleCheck.provider(AppModules_Companion_ProvideConversionListenerFactory.create(providesSecureUserInfoManagerProvider));
      this.provideAppsFlyerProvider = DoubleCheck.provider(AppModules_Companion_ProvideAppsFlyerFactory.create());
      this.provideDeviceSharedPrefsProvider = DoubleCheck.provider(AppModules_Companion_ProvideDeviceSharedPrefsFactory.create(provideContextProvider));
      this.provideMobileBasketServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideMobileBasketServiceFactory.create(provideIApiServiceProvider));
      this.providesMobileBasketManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesMobileBasketManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideMobileBasketServiceProvider));
      this.provideOrderServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideOrderServiceFactory.create(provideIApiServiceProvider));
      this.providesOrderServiceRepositoryProvider = DoubleCheck.provider(AppModules_Companion_ProvidesOrderServiceRepositoryFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideOrderServiceProvider));
      // The cache ticket manager depends on both the basket manager and the order repository. Both
      // are assigned in the two lines above it.
      this.providesCacheTicketManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesCacheTicketManagerFactory.create(providesSecureUserInfoManagerProvider, providesDatabaseProvider, providesMobileBasketManagerProvider, providesBrivivelTagManagerProvider, providesOrderServiceRepositoryProvider, provideJsonProvider));
      this.getPurchaseHistorySingleUseCaseProvider = DoubleCheck.provider(GetPurchaseHistorySingleUseCase_Factory.create(provideCustomerAccountServiceProvider));
      this.provideTicketServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideTicketServiceFactory.create(provideIApiServiceProvider));
      this.provideAuditEventServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideAuditEventServiceFactory.create(provideIApiServiceProvider));
      this.providesTicketManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesTicketManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideTicketServiceProvider, provideAuditEventServiceProvider));
      this.providesNotificationAuditEventManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesNotificationAuditEventManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesTicketManagerProvider, provideJsonProvider));
      this.bindPermissionManagerProvider = DoubleCheck.provider(PermissionsManagerImpl_Factory.create());
      // This is created here but only wrapped by DoubleCheck.provider in initialize3. Callers of
      // bindsReviewManagerProvider therefore need initialize3 to have run after this method.
      this.reviewManagerImplProvider = ReviewManagerImpl_Factory.create(providesUIPrefsProvider, BuildConfigHelper_Factory.create());
    }

    // Wires the review, payment, Google Pay, alert and ticket activation providers.
    private void initialize3(final ContextHolder contextHolderParam,
        final SCApplication applicationParam) {
      // This reads reviewManagerImplProvider from initialize2, so initialize2 must run before
      // initialize3.
      this.bindsReviewManagerProvider = DoubleCheck.provider(reviewManagerImplProvider);
      // This reads lDClientProvider, which is assigned in initialize2.
      this.featureFlagManagerProvider = DoubleCheck.provider(FeatureFlagManager_Factory.create(lDClientProvider));
      this.providesAnalyticsAppsFlyerManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory.create(applicationProvider));
      this.provideBraintreePaymentServiceProvider = DoubleCheck.provider(AppModules_Companion_ProvideBraintreePaymentServiceFactory.create(provideIApiServiceProvider));
      // Unlike most providers here, this one is not passed through DoubleCheck.provider. The BPS client and
      // repository built from it are likewise left unwrapped.
      this.providesBpsServiceProvider = AppModules_Companion_ProvidesBpsServiceFactory.create(provideIApiServiceProvider);
      this.resourceProviderImplProvider = ResourceProviderImpl_Factory.create(provideContextProvider);
      this.bpsClientImplProvider = BpsClientImpl_Factory.create(providesBpsServiceProvider, resourceProviderImplProvider);
      this.bpsRepositoryImplProvider = BpsRepositoryImpl_Factory.create(bpsClientImplProvider);
      this.paymentMethodItemMapperProvider = PaymentMethodItemMapper_Factory.create(provideContextProvider);
      // The take-payment repository reads nine fields. The cache ticket manager comes from
      // initialize2, the AppsFlyer manager and Braintree service from the lines above, and the BPS
      // repository and mapper from just above. The database and tag manager fields must already be
      // set before either initialize method runs.
      this.providesTakePaymentRepositoryProvider = DoubleCheck.provider(AppModules_Companion_ProvidesTakePaymentRepositoryFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesCacheTicketManagerProvider, providesAnalyticsAppsFlyerManagerProvider, providesDatabaseProvider, provideBraintreePaymentServiceProvider, providesBrivivelTagManagerProvider, bpsRepositoryImplProvider, paymentMethodItemMapperProvider));
      // The Google Pay base config is built from the context and a base config factory that takes
      // no arguments.
      this.provideGooglePayBaseConfigProvider = GooglePayBaseConfig_Factory.create(provideContextProvider, GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory.create());
      this.provideGooglePayPaymentRequestProvider = GooglePayPaymentRequest_Factory.create(provideContextProvider);
      // The payment data mapper needs the payment request provider assigned on the previous line.
      this.googlePayPaymentDataMapperProvider = GooglePayPaymentDataMapper_Factory.create(provideGooglePayPaymentRequestProvider, provideJsonProvider);
      // The payments client takes its environment from GooglePayEnvironment_Factory, which takes
      // no arguments.
      this.providePaymentsClientProvider = PaymentsClient_Factory.create(provideContextProvider, GooglePayEnvironment_Factory.create());
      // The repository reads the config, mapper and client fields, so these three assignments must
      // stay above it.
      this.googlePayRepositoryImplProvider = GooglePayRepositoryImpl_Factory.create(provideGooglePayBaseConfigProvider, googlePayPaymentDataMapperProvider, providePaymentsClientProvider, provideJsonProvider);
      // Of the whole Google Pay chain, only the final use case is wrapped with DoubleCheck.provider.
      this.getGooglePaymentDataUseCaseProvider = DoubleCheck.provider(GetGooglePaymentDataUseCase_Factory.create(googlePayRepositoryImplProvider));
      this.providesGeofenceControllerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGeofenceControllerFactory.create(applicationProvider));
      // The alert manager depends on the geofence controller, so the geofence line must stay above
      // it.
      this.providesAlertManagerProvider = DoubleCheck.provider(AppModules_Companion_ProvidesAlertManagerFactory.create(applicationProvider, providesGeofenceControllerProvider));
      this.providesLocationLiveDataProvider = DoubleCheck.provider(AppModules_Companion_ProvidesLocationLiveDataFactory.create(provideContextProvider));
      this.providesNotificationHelperProvider = DoubleCheck.provider(AppModules_Companion_ProvidesNotificationHelperFactory.create(applicationProvider));
      // This reads providesNotificationAuditEventManagerProvider, which is assigned in
      // initialize2.
      this.viewAuditEventsRepositoryProvider = DoubleCheck.provider(ViewAuditEventsRepository_Factory.create(providesNotificationAuditEventManagerProvider));
      // The ticket activation keeper uses the database, secure user info and notification audit
      // event manager fields.
      this.providesTicketActivationKeeperProvider = DoubleCheck.provider(AppModules_Companion_ProvidesTicketActivationKeeperFactory.create(providesDatabaseProvider, providesSecureUserInfoManagerProvider, providesNotificationAuditEventManagerProvider));
      // providesGetServerTimeSingleUseCaseProvider is not assigned in either method, so it must be
      // set before initialize3 runs. This use case also needs the activation keeper from the line
      // above.
      this.providesActivateTicketSingleUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory.create(applicationProvider, providesGetServerTimeSingleUseCaseProvider, providesTicketActivationKeeperProvider));
      // provideFirebaseRemoteConfigRepositoryProvider is likewise not assigned here and has to be
      // set beforehand.
      this.providesGetWordOfTheDayUseCaseProvider = DoubleCheck.provider(AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory.create(providesDatabaseProvider, provideFirebaseRemoteConfigRepositoryProvider));
      // Active tickets are read using only the database and secure user info fields.
      this.getActiveTicketsUseCaseProvider = DoubleCheck.provider(GetActiveTicketsUseCase_Factory.create(providesDatabaseProvider, providesSecureUserInfoManagerProvider));
    }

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

      /**
       * Assigns one batch of provider fields. Several statements also set a second field through
       * an inline assignment: cybersourceFlexServiceImplProvider, cybersourceRepositoryProvider
       * and mapOfClassOfAndProviderOfViewModelProvider. A field is only usable by factories
       * created after the statement that assigns it.
       */
      private void initialize6(ContextHolder externalModule, SCApplication application) {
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
        this.plannerCacheProvider = DoubleCheck.provider(PlannerCache_Factory.getInstance());
        this.journeyPlannerStoreProvider = DoubleCheck.provider(JourneyPlannerStore_Factory.getInstance());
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
          // Provider is used here without a type argument, so every get() result is cast to
          // the type the injector expects. If a provider yields a different type, the failure is a
          // ClassCastException at injection time, not at startup. The injectors run in sequence,
          // so if one get() throws, the members set before it remain assigned on the presenter.
          ActiveTicketPresenter_MembersInjector.injectViewAuditEventsRepository(instance, (ViewAuditEventsRepository) viewAuditEventsRepositoryProvider.get());
          ActiveTicketPresenter_MembersInjector.injectActivateTicketSingleUseCase(instance, (ActivateTicketSingleUseCase) providesActivateTicketSingleUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
          ActiveTicketPresenter_MembersInjector.injectGetWordOfTheDayUseCase(instance, (GetWordOfTheDayUseCase) providesGetWordOfTheDayUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectGetActiveTicketsUseCase(instance, (GetActiveTicketsUseCase) getActiveTicketsUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectCheckActiveTicketsUseCase(instance, (CheckActiveTicketsExpirationStatusAndUpdateItUseCase) checkActiveTicketsExpirationStatusAndUpdateItUseCaseProvider.get());
          ActiveTicketPresenter_MembersInjector.injectTicketActivationKeeper(instance, (TicketActivationKeeper) providesTicketActivationKeeperProvider.get());
          ActiveTicketPresenter_MembersInjector.injectNotificationAuditEventManager(instance, providesNotificationAuditEventManagerProvider.get());
          // A new UrlLoadedSuccessfullyUseCase is created for every presenter injected here,
          // instead of coming from a provider field. No two presenters share the same instance.
          ActiveTicketPresenter_MembersInjector.injectGetUrlLoadingResponseUseCase(instance, new UrlLoadedSuccessfullyUseCase());
          ActiveTicketPresenter_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
          ActiveTicketPresenter_MembersInjector.injectSecureApiServiceRepository(instance, providesMobileSecureApiServiceProvider.get());
          ActiveTicketPresenter_MembersInjector.injectOrderManager(instance, (QrOrderManager) providesQrOrderManagerProvider.get());
          ActiveTicketPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
          ActiveTicketPresenter_MembersInjector.injectDatabaseManager(instance, providesDatabaseProvider.get());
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
          AddContactlessCardPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
          AddContactlessCardPresenter_MembersInjector.injectAddContactlessCardUseCase(instance, (AddContactlessCardUseCase) provideAddContactlessCardUseCaseProvider.get());
          return instance;
      }

      /**
       * Gives the area picker the database provider and the secure API service repository, then
       * returns the same instance.
       */
      private AreaPickerPresenter injectAreaPickerPresenter(AreaPickerPresenter instance) {
          AreaPickerPresenter_MembersInjector.injectDatabaseProvider(instance, providesDatabaseProvider.get());
          AreaPickerPresenter_MembersInjector.injectSecureApiServiceRepository(instance, providesMobileSecureApiServiceProvider.get());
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
          BusRouteTimelinePresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
          BusRouteTimelinePresenter_MembersInjector.injectVehiclesApiService(instance, (VehiclesApiService) providesVehiclesApiServiceProvider.get());
          return instance;
      }

      /**
       * Sets the account closure use case and the supporting services on the presenter, then
       * returns the same instance.
       */
      private CloseAccountPresenter injectCloseAccountPresenter(CloseAccountPresenter instance) {
          CloseAccountPresenter_MembersInjector.injectCloseCustomerAccountUseCase(instance, (CloseCustomerAccountUseCase) closeCustomerAccountUseCaseProvider.get());
          CloseAccountPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
          CloseAccountPresenter_MembersInjector.injectSecureApiServiceRepository(instance, providesMobileSecureApiServiceProvider.get());
          CloseAccountPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
          return instance;
      }

      /**
       * Supplies the use cases for listing and deleting contactless cards, along with the user
       * info and tag managers, then returns the same instance.
       */
      private ContactlessCardsPresenter injectContactlessCardsPresenter(ContactlessCardsPresenter instance) {
          ContactlessCardsPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
          ContactlessCardsPresenter_MembersInjector.injectGetContactlessCardsUseCase(instance, (GetContactlessCardsUseCase) getContactlessCardsUseCaseProvider.get());
          ContactlessCardsPresenter_MembersInjector.injectDeleteContactlessCardUseCase(instance, (DeleteContactlessCardUseCase) deleteContactlessCardUseCaseProvider.get());
          ContactlessCardsPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
          return instance;
      }

      /**
       * Supplies the cards and form factors use case, along with the user info and tag managers,
       * then returns the same instance.
       */
      private ContactlessJourneysPaymentsCardsPresenter injectContactlessJourneysPaymentsCardsPresenter(ContactlessJourneysPaymentsCardsPresenter instance) {
          ContactlessJourneysPaymentsCardsPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
          ContactlessJourneysPaymentsCardsPresenter_MembersInjector.injectGetContactlessCardsAndFormFactorsUseCase(instance, (GetContactlessCardsAndFormFactorsUseCase) getContactlessCardsAndFormFactorsUseCaseProvider.get());
          ContactlessJourneysPaymentsCardsPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
          return instance;
      }

      /**
       * Supplies the selected week date use case and the card activities use case, along with the
       * user info manager, then returns the same instance.
       */
      private ContactlessJourneysPaymentsListPresenter injectContactlessJourneysPaymentsListPresenter(ContactlessJourneysPaymentsListPresenter instance) {
          ContactlessJourneysPaymentsListPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
          ContactlessJourneysPaymentsListPresenter_MembersInjector.injectGetSelectedWeekDateUseCase(instance, (GetSelectedWeekDateUseCase) getSelectedWeekDateUseCaseProvider.get());
          ContactlessJourneysPaymentsListPresenter_MembersInjector.injectGetContactlessCardActivitiesUseCase(instance, (GetContactlessCardActivitiesUseCase) getContactlessCardActivitiesUseCaseProvider.get());
          return instance;
      }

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
            FavouriteEditingPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            return instance;
        }

        /**
         * Fills the service's alert, location, geofence and notification collaborators. This must
         * run before the service uses any of them, because the fields are empty until then.
         */
        private GeofenceService injectGeofenceService(GeofenceService instance) {
            GeofenceService_MembersInjector.injectAlertManager(instance, (AlertManager) providesAlertManagerProvider.get());
            GeofenceService_MembersInjector.injectLocationManager(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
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
            CorporateEnrollmentPresenter_MembersInjector.injectCustomerAccountManager(instance, providesCustomerAccountManagerProvider.get());
            CorporateEnrollmentPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            CorporateEnrollmentPresenter_MembersInjector.injectLeaveCorporateSchemeUseCase(instance, leaveCorporateSchemeUseCase());
            return instance;
        }

        /**
         * The presenter is built by googlePayPresenter() on each injection. Injecting the same
         * activity twice replaces its presenter with a newly returned one.
         */
        private PayPalConnectActivity injectPayPalConnectActivity(PayPalConnectActivity instance) {
            PayPalConnectActivity_MembersInjector.injectPresenter(instance, payPalConnectPresenter());
            return instance;
        }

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
            ExplorePresenter_MembersInjector.injectGetNearbyStopsAndServicesUseCase(instance, getNearbyServicesInRadius());
            ExplorePresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
            ExplorePresenter_MembersInjector.injectFindServiceTimetableWithoutRealTimeUseCase(instance, findServiceTimetableWithoutRealTimeUseCase());
            ExplorePresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
            ExplorePresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            ExplorePresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
            ExplorePresenter_MembersInjector.injectSendVerificationEmailUseCase(instance, sendVerificationEmailUseCase());
            ExplorePresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
            ExplorePresenter_MembersInjector.injectAppReviewUseCase(instance, showAppReviewUseCase());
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
            ExploreOxtubePresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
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
            CreateSocialAccountPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
            CreateSocialAccountPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            // Unlike the other collaborators here, this value is fetched from a static factory on
            // each injection, not from a provider field of this component.
            CreateSocialAccountPresenter_MembersInjector.injectFirebaseAuth(instance, AppModules_Companion_ProvideFirebaseAuthFactory.provideFirebaseAuth());
            CreateSocialAccountPresenter_MembersInjector.injectLoginManager(instance, AppModules_Companion_ProvideLoginManagerFactory.provideLoginManager());
            CreateSocialAccountPresenter_MembersInjector.injectGoogleSignInClient(instance, googleSignInClient());
            CreateSocialAccountPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
            return instance;
        }

        /**
         * Both nickname use cases are read from provider fields, not built by helpers. Whether
         * they are shared therefore depends on what those providers return.
         */
        private EditCardNicknamePresenter injectEditCardNicknamePresenter(
        EditCardNicknamePresenter instance) {
            EditCardNicknamePresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            EditCardNicknamePresenter_MembersInjector.injectEditCardNicknameUseCase(instance, (EditCardNicknameUseCase) provideEditCardNicknameUseCaseProvider.get());
            EditCardNicknamePresenter_MembersInjector.injectRemoveCardNicknameUseCase(instance, (RemoveCardNicknameUseCase) provideRemoveCardNicknameUseCaseProvider.get());
            return instance;
        }

        private ApplyDiscountPresenter injectApplyDiscountPresenter(ApplyDiscountPresenter instance) {
            ApplyDiscountPresenter_MembersInjector.injectApplyDiscountCodeUseCase(instance, (ApplyDiscountCodeUseCase) providesApplyDiscountCodeUseCaseProvider.get());
            ApplyDiscountPresenter_MembersInjector.injectErrorManager(instance, providesErrorManagerProvider.get());
            ApplyDiscountPresenter_MembersInjector.injectTagManager(instance, providesBrivivelTagManagerProvider.get());
            return instance;
        }

        private MyBasketPresenter injectMyBasketPresenter(MyBasketPresenter instance) {
            MyBasketPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            MyBasketPresenter_MembersInjector.injectCacheTicketManager(instance, providesCacheTicketManagerProvider.get());
            MyBasketPresenter_MembersInjector.injectTagManager(instance, providesBrivivelTagManagerProvider.get());
            MyBasketPresenter_MembersInjector.injectErrorManager(instance, providesErrorManagerProvider.get());
            MyBasketPresenter_MembersInjector.injectRefreshBasketUseCase(instance, (RefreshBasketUseCase) providesRefreshBasketUseCaseProvider.get());
            MyBasketPresenter_MembersInjector.injectBasketItemsUseCase(instance, (GetBasketItemsGroupedUseCase) providesGetBasketItemsGroupedUseCaseProvider.get());
            return instance;
        }

        private EditPaymentMethodsPresenter injectEditPaymentMethodsPresenter(
        EditPaymentMethodsPresenter instance) {
            EditPaymentMethodsPresenter_MembersInjector.injectTakePaymentRepository(instance, providesTakePaymentRepositoryProvider.get());
            EditPaymentMethodsPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            return instance;
        }

        private LostPropertyPresenter injectLostPropertyPresenter(LostPropertyPresenter instance) {
            LostPropertyPresenter_MembersInjector.injectGetDynamicSettingsFromCacheUseCase(instance, getDynamicSettingsFromCacheUseCase());
            LostPropertyPresenter_MembersInjector.injectGetOpcoCodeUseCase(instance, getOpcoCodeUseCase());
            LostPropertyPresenter_MembersInjector.injectRetrieveAddressUseCase(instance, new RetrieveAddressUseCase(providesPCAPredictManagerProvider.get()));
            LostPropertyPresenter_MembersInjector.injectSendLostPropertyUseCase(instance, new SendLostPropertyUseCase(new FeedbackAndLostPropertiesRepository(((IApiServiceProvider) provideIApiServiceProvider.get()).getFeedbackAndLostPropertiesService())));
            return instance;
        }

        private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
            FeedbackPresenter_MembersInjector.injectGetDynamicSettingsFromCacheUseCase(instance, getDynamicSettingsFromCacheUseCase());
            FeedbackPresenter_MembersInjector.injectGetOpcoCodeUseCase(instance, getOpcoCodeUseCase());
            FeedbackPresenter_MembersInjector.injectSendFeedbackUseCase(instance, new SendFeedbackUseCase(new FeedbackAndLostPropertiesRepository(((IApiServiceProvider) provideIApiServiceProvider.get()).getFeedbackAndLostPropertiesService())));
            return instance;
        }

        private ContactUsPresenter injectContactUsPresenter(ContactUsPresenter instance) {
            ContactUsPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            ContactUsPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            ContactUsPresenter_MembersInjector.injectUpdateLocationUseCase(instance, new UpdateLocationUseCase((MyLocationManager) providesMyLocationManagerProvider.get()));
            ContactUsPresenter_MembersInjector.injectGeocoder(instance, (Geocoder) providesGeocoderProvider.get());
            ContactUsPresenter_MembersInjector.injectSecureApiServiceRepository(instance, providesMobileSecureApiServiceProvider.get());
            return instance;
        }

        private FaqPresenter injectFaqPresenter(FaqPresenter instance) {
            FaqPresenter_MembersInjector.injectSecureApiServiceRepository(instance, providesMobileSecureApiServiceProvider.get());
            return instance;
        }

        private FaqDetailsPresenter injectFaqDetailsPresenter(FaqDetailsPresenter instance) {
            FaqDetailsPresenter_MembersInjector.injectGetFaqUseCase(instance, new GetFaqUseCase(providesMobileSecureApiServiceProvider.get()));
            return instance;
        }

        GetOpcoCodeUseCase getOpcoCodeUseCase() {
            return new GetOpcoCodeUseCase(providesSecureUserInfoManagerProvider.get(), (MyLocationManager) providesMyLocationManagerProvider.get());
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
            JourneyDetailsPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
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
            JourneyPlannerPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectGetRecentMobileTicketsUseCase(instance, getRecentMobileTicketsUseCase());
            JourneyPlannerPresenter_MembersInjector.injectAddTicketsToBasketUseCase(instance, addTicketsToBasketUseCase());
            JourneyPlannerPresenter_MembersInjector.injectErrorManager(instance, providesErrorManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectSearchLocationUseCase(instance, searchLocationUseCase());
            JourneyPlannerPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
            JourneyPlannerPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
            JourneyPlannerPresenter_MembersInjector.injectGetRecentJourneysUseCase(instance, getRecentJourneysUseCase());
            JourneyPlannerPresenter_MembersInjector.injectRemoveRecentJourneyUseCase(instance, removeRecentJourneyUseCase());
            JourneyPlannerPresenter_MembersInjector.injectDatabaseProvider(instance, providesDatabaseProvider.get());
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
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectGetRecentMobileTicketsUseCase(instance, getRecentMobileTicketsUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectAddTicketsToBasketUseCase(instance, addTicketsToBasketUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectErrorManager(instance, providesErrorManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectOTBusStopsRepository(instance, (OTBusStopsRepository) oTBusStopsRepositoryProvider.get());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectGetRecentJourneysUseCase(instance, getRecentJourneysUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectRemoveRecentJourneyUseCase(instance, removeRecentJourneyUseCase());
            JourneyPlannerOxfordTubePresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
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

    /**
     * Fills every injected member of a LoginPresenter and returns the same instance, so callers
     * can inject and use the presenter in one expression. Presenters are not constructed here. The
     * caller passes in an already created object.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectCustomerAccountManager(instance, providesCustomerAccountManagerProvider.get());
      LoginPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      LoginPresenter_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) providesAuthenticationManagerProvider.get());
      // The authentication, social-check and customer-details use cases come from methods on this
      // component rather than stored provider fields. They are obtained again on every injection
      // and are not shared through a field here.
      LoginPresenter_MembersInjector.injectAuthenticationUserUseCase(instance, authenticationUserUseCase());
      LoginPresenter_MembersInjector.injectCheckSocialCustomerExistsUseCase(instance, checkSocialCustomerExistsUseCase());
      LoginPresenter_MembersInjector.injectSaveCustomerDetailsUseCase(instance, saveCustomerDetailsUseCase());
      LoginPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      // FirebaseAuth is taken straight from the static module factory on every injection. No
      // provider field caches it in this component.
      LoginPresenter_MembersInjector.injectFirebaseAuth(instance, AppModules_Companion_ProvideFirebaseAuthFactory.provideFirebaseAuth());
      LoginPresenter_MembersInjector.injectFacebookLoginManager(instance, facebookLoginManager());
      LoginPresenter_MembersInjector.injectGoogleLoginManager(instance, googleLoginManager());
      LoginPresenter_MembersInjector.injectGetCurrentNetworkConnectionUseCase(instance, getCurrentNetworkConnectionUseCase());
      LoginPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      LoginPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
      return instance;
    }

    /**
     * JourneyResultListPresenter receives members through
     * JourneySuggestionPresenter_MembersInjector, so it must be a JourneySuggestionPresenter
     * subtype. The inherited members are set first and the subclass's own member last. If a field
     * is added to the shared parent, it must be added here and in the Oxford Tube variant alike.
     */
    private JourneyResultListPresenter injectJourneyResultListPresenter(
        JourneyResultListPresenter instance) {
      JourneySuggestionPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetItineraryUseCase(instance, (GetItineraryUseCase) providesGetItineraryUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetPassengerClassesForLocationUseCase(instance, (GetPassengerClassesForLocationUseCase) getPassengerClassesForLocationUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      JourneySuggestionPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      JourneySuggestionPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      // This is the only member specific to the result-list presenter. Everything above it is the
      // shared JourneySuggestionPresenter set, kept identical to
      // injectJourneyResultListOxfordTubePresenter.
      JourneyResultListPresenter_MembersInjector.injectSearchLocationUseCase(instance, searchLocationUseCase());
      return instance;
    }

    /**
     * JourneyPresenter has its own injector and does not go through the JourneySuggestionPresenter
     * set. It receives only the repository, favourites, review and UI-preference members.
     */
    private JourneyPresenter injectJourneyPresenter(JourneyPresenter instance) {
      JourneyPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      JourneyPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      JourneyPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      JourneyPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      JourneyPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      return instance;
    }

    /**
     * Same inherited JourneySuggestionPresenter members, in the same order, as
     * injectJourneyResultListPresenter. After those, it adds the Oxford Tube bus-stop repository
     * and the rating manager. If either list changes, the other usually needs the same change.
     */
    private JourneyResultListOxfordTubePresenter injectJourneyResultListOxfordTubePresenter(
        JourneyResultListOxfordTubePresenter instance) {
      JourneySuggestionPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetItineraryUseCase(instance, (GetItineraryUseCase) providesGetItineraryUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetPassengerClassesForLocationUseCase(instance, (GetPassengerClassesForLocationUseCase) getPassengerClassesForLocationUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      JourneySuggestionPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      JourneySuggestionPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      // These are the subclass-only members. They are set after the parent's members, just as the
      // other subclass sets its own member last.
      JourneyResultListOxfordTubePresenter_MembersInjector.injectOtBusStopsRepository(instance, (OTBusStopsRepository) oTBusStopsRepositoryProvider.get());
      JourneyResultListOxfordTubePresenter_MembersInjector.injectRatingManager(instance, (RatingManager) providesRatingManagerProvider.get());
      return instance;
    }

    /**
     * The find-address presenter depends on one member only, the LoqateRepository.
     */
    private MyAccountFindAddressPresenter injectMyAccountFindAddressPresenter(
        MyAccountFindAddressPresenter instance) {
      MyAccountFindAddressPresenter_MembersInjector.injectLoqateRepository(instance, providesPCAPredictManagerProvider.get());
      return instance;
    }

    /**
     * MyTicketsPresenter combines stored singletons-by-field with per-injection use cases.
     * Purchased-ticket and refund use cases come from component methods. All others are read from
     * provider fields.
     */
    private MyTicketsPresenter injectMyTicketsPresenter(MyTicketsPresenter instance) {
      MyTicketsPresenter_MembersInjector.injectDatabaseManager(instance, providesDatabaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectRefreshPendingTicketsUseCase(instance, (RefreshPendingTicketsUseCase) providesRefreshPendingTicketsUseCaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectGetPurchasedTicketsUseCase(instance, getPurchasedTicketsUseCase());
      MyTicketsPresenter_MembersInjector.injectRefundTicketUseCase(instance, refundTicketUseCase());
      // The server-time ticket status use case comes from a provider field whose name starts with
      // provide rather than provides. Keep that exact name when editing the wiring.
      MyTicketsPresenter_MembersInjector.injectUpdateTicketStatusWithServerTimeSingleUseCase(instance, (UpdateTicketStatusWithServerTimeSingleUseCase) provideUpdateTicketStatusWithServerTimeSingleUseCaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectOrderManager(instance, (QrOrderManager) providesQrOrderManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectCustomerAccountManager(instance, providesCustomerAccountManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectNotificationAuditEventManager(instance, providesNotificationAuditEventManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectSecureApiServiceRepository(instance, providesMobileSecureApiServiceProvider.get());
      MyTicketsPresenter_MembersInjector.injectViewAuditEventsRepository(instance, (ViewAuditEventsRepository) viewAuditEventsRepositoryProvider.get());
      MyTicketsPresenter_MembersInjector.injectActivateQrTicketUseCase(instance, (ActivateQrTicketUseCase) activateQrTicketUseCaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      MyTicketsPresenter_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
      return instance;
    }

    /**
     * MyFavouritesPresenter gets most of its use cases from component methods rather than provider
     * fields. Only the itinerary use case is read from a field. It is also the one presenter here
     * that is given a Context directly.
     */
    private MyFavouritesPresenter injectMyFavouritesPresenter(MyFavouritesPresenter instance) {
      MyFavouritesPresenter_MembersInjector.injectGetWorkHomeFavouriteUseCase(instance, getWorkHomeFavouriteUseCase());
      MyFavouritesPresenter_MembersInjector.injectGetFavouriteLocationUseCase(instance, getFavouriteLocationUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteCustomerFavouriteRouteUseCase(instance, deleteCustomerFavouriteRouteUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteCustomerFavouriteJourneyUseCase(instance, deleteCustomerFavouriteJourneyUseCase());
      // The same home-or-work update use case is also given to both journey result presenters. It
      // comes from the same component method each time, not from a shared field.
      MyFavouritesPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteHomeOrWorkLocationUseCase(instance, deleteHomeOrWorkLocationUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteCustomerFavouriteStopsUseCase(instance, deleteCustomerFavouriteStopsUseCase());
      MyFavouritesPresenter_MembersInjector.injectGetItineraryUseCase(instance, (GetItineraryUseCase) providesGetItineraryUseCaseProvider.get());
      MyFavouritesPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      MyFavouritesPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
      MyFavouritesPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectSendVerificationEmailUseCase(instance, sendVerificationEmailUseCase());
      MyFavouritesPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      // The Context comes from provideContextProvider2, the only Context binding on this
      // component. Any code that needs a Context should use that binding.
      MyFavouritesPresenter_MembersInjector.injectContext(instance, (Context) provideContextProvider2.get());
      return instance;
    }

    /**
     * Every MainCheckoutPresenter member, discount, basket and payment use cases included, comes
     * from a stored provider field. No per-call component method is used here, unlike the ticket
     * and favourites presenters.
     */
    private MainCheckoutPresenter injectMainCheckoutPresenter(MainCheckoutPresenter instance) {
      MainCheckoutPresenter_MembersInjector.injectRemoveDiscountCodeUseCase(instance, (RemoveDiscountCodeUseCase) providesRemoveDiscountCodeUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectGetBasketItemsGroupedUseCase(instance, (GetBasketItemsGroupedUseCase) providesGetBasketItemsGroupedUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectTakePaymentRepository(instance, providesTakePaymentRepositoryProvider.get());
      MainCheckoutPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectRefreshBasketUseCase(instance, (RefreshBasketUseCase) providesRefreshBasketUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectErrorManager(instance, providesErrorManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectCacheTicketManager(instance, providesCacheTicketManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      // The cached analytics preferences are injected typed as FirebaseAnalyticsCachePrefs, from
      // the core module. Changing that binding affects this checkout presenter.
      MainCheckoutPresenter_MembersInjector.injectFirebaseAnalyticsCachePrefs(instance, (FirebaseAnalyticsCachePrefs) providesAnalyticsCachePrefsProvider.get());
      MainCheckoutPresenter_MembersInjector.injectApplyDiscountCodeUseCase(instance, (ApplyDiscountCodeUseCase) providesApplyDiscountCodeUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      return instance;
    }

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
      PassengerSelectionPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      PassengerSelectionPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
      return instance;
    }

    private PurchaseHistoryPresenter injectPurchaseHistoryPresenter(
        PurchaseHistoryPresenter instance) {
      PurchaseHistoryPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      PurchaseHistoryPresenter_MembersInjector.injectGetPurchaseHistoryUseCase(instance, getPurchaseHistoryUseCase());
      PurchaseHistoryPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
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
      SCApplication_MembersInjector.injectDatabaseProvider(instance, providesDatabaseProvider.get());
      SCApplication_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      SCApplication_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      SCApplication_MembersInjector.injectUIPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      SCApplication_MembersInjector.injectServerTimeUseCase(instance, (GetServerTimeSingleUseCase) providesGetServerTimeSingleUseCaseProvider.get());
      SCApplication_MembersInjector.injectCustomerAccountPrefs(instance, (CustomerAccountPrefs) providesCustomerAccountPrefsProvider.get());
      SCApplication_MembersInjector.injectLDClient(instance, (LDClient) lDClientProvider.get());
      SCApplication_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      SCApplication_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
      SCApplication_MembersInjector.injectConversionListener(instance, (ConversionListener) provideConversionListenerProvider.get());
      SCApplication_MembersInjector.injectCustomerAccountManager(instance, providesCustomerAccountManagerProvider.get());
      SCApplication_MembersInjector.injectAppsFlyer(instance, (AppsFlyerLib) provideAppsFlyerProvider.get());
      SCApplication_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) provideDeviceSharedPrefsProvider.get());
      return instance;
    }

    private SCTextView injectSCTextView(SCTextView instance) {
      SCTextView_MembersInjector.injectTagManager(instance, providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private TabActivity injectTabActivity(TabActivity instance) {
      // The shared base activity members are set first, then the TabActivity ones; both groups go
      // onto the same instance.
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      TabActivity_MembersInjector.injectCustomerAccountPrefs(instance, (CustomerAccountPrefs) providesCustomerAccountPrefsProvider.get());
      TabActivity_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) providesAuthenticationManagerProvider.get());
      TabActivity_MembersInjector.injectNotificationAuditEventManager(instance, providesNotificationAuditEventManagerProvider.get());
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
      TabActivity_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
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
      TicketForYourJourneyPresenter_MembersInjector.injectCacheTicketManager(instance, providesCacheTicketManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectDatabaseProvider(instance, providesDatabaseProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectUIPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectCustomerAccountManager(instance, providesCustomerAccountManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectBrivivelTagManager(instance, providesBrivivelTagManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectSaveDurationCategoriesUseCase(instance, (SaveDurationCategoriesUseCase) saveDurationCategoriesUseCaseProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectGetDurationCategoriesUseCase(instance, (GetDurationCategoriesUseCase) getDurationCategoriesUseCaseProvider.get());
      // The TicketServiceRepository comes from providesTicketManagerProvider, not from a field
      // with a matching name; both this line and the CacheTicketManager line above must be kept in
      // mind when changing either provider.
      TicketForYourJourneyPresenter_MembersInjector.injectTicketServiceRepository(instance, (TicketServiceRepository) providesTicketManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      TicketForYourJourneyPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, providesAnalyticsAppsFlyerManagerProvider.get());
      TicketForYourJourneyPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      // The Context is taken from provideContextProvider2, not from the presenter, so it is the
      // one that provider gives.
      TicketForYourJourneyPresenter_MembersInjector.injectContext(instance, (Context) provideContextProvider2.get());
      return instance;
    }

    private TicketsTermsAndConditionsPresenter injectTicketsTermsAndConditionsPresenter(
        TicketsTermsAndConditionsPresenter instance) {
      // A new UrlLoadedSuccessfullyUseCase is built on every injection and takes no dependencies,
      // so each presenter gets its own.
      TicketsTermsAndConditionsPresenter_MembersInjector.injectGetUrlLoadingResponseUseCase(instance, new UrlLoadedSuccessfullyUseCase());
      return instance;
    }

    private TutorialPresenter injectTutorialPresenter(TutorialPresenter instance) {
      TutorialPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      TutorialPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      TutorialPresenter_MembersInjector.injectSecureUserInfoManager(instance, providesSecureUserInfoManagerProvider.get());
      TutorialPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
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
      return new AddTicketsToBasketUseCase(providesCacheTicketManagerProvider.get());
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
      return new BraintreeClientTokenRepository(providesTakePaymentRepositoryProvider.get());
    }

    /**
     * The BPS module is taken from the bpsModule field, while the config is built fresh on each
     * call; every call yields a new client built from both.
     */
    Cardinal cardinal() {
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
      return new CheckCorporateStatusUseCase((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get(), providesSecureUserInfoManagerProvider.get());
    }

    CheckSocialCustomerExistsUseCase checkSocialCustomerExistsUseCase() {
      // Built on each call over the CustomerAccountService from its provider field.
      return new CheckSocialCustomerExistsUseCase((CustomerAccountService) provideCustomerAccountServiceProvider.get());
    }

        /**
         * A new mapper per call, sharing whatever provideJsonProvider hands back.
         */
        GooglePayTokenMapper googlePayTokenMapper() {
            return new GooglePayTokenMapper(((kotlinx.serialization.json.Json) provideJsonProvider.get()));
        }

        /**
         * The use case comes from its provider while the token mapper is built fresh, so two
         * presenters can differ in mapper instance even when the use case is shared.
         */
        PayPalConnectPresenter payPalConnectPresenter() {
            SCApplication application = getApplication(this);
            return PayPalConnectPresenter_Factory.newInstance(new GetBraintreeTokenInteractor(braintreeClientTokenRepository()), new GetBraintreeClientInteractor(application), new BraintreeDeviceDataInteractor(application), new StorePayPalVaultInteractor(providesTakePaymentRepositoryProvider.get()), providesErrorManagerProvider.get());
        }

        GooglePayPresenter googlePayPresenter() {
            return new GooglePayPresenter(((GetGooglePaymentDataUseCase) getGooglePaymentDataUseCaseProvider.get()), googlePayTokenMapper());
        }

        /**
         * No caching here: the NFC adapter is requested from AppModules on every call, and any
         * null the module returns for a device without NFC is passed straight on to the caller.
         */
        NfcAdapter nfcAdapter() {
            return AppModules.Companion.provideNfcAdapter(application);
        }

        /**
         * Two calls to this method yield two interactors, each with its own
         * cardinalRepositoryImpl() result and its own TakePaymentModelMapper.
         */
        TakeBpsPaymentInteractor takeBpsPaymentInteractor() {
            return new TakeBpsPaymentInteractor(((MobileBasketRepository) providesMobileBasketManagerProvider.get()), cardinalRepositoryImpl(), providesSecureUserInfoManagerProvider.get(), new TakePaymentModelMapper());
        }

        /**
         * Argument order must match the TakePaymentPresenter constructor: BPS payment, Braintree
         * payment, BPS completion, Braintree token, Braintree device data, 3-D Secure, then the
         * repository. Each interactor and use case is freshly built, so takeBpsPaymentInteractor()
         * and threeDSecureAuthInteractor() each obtain their own cardinalRepositoryImpl() result.
         */
        TakePaymentPresenter takePaymentPresenter() {
            return new TakePaymentPresenter(takeBpsPaymentInteractor(), takeBraintreePaymentInteractor(), completeBpsPaymentInteractor(), getBraintreeTokenUseCase(), getBraintreeDeviceDataUseCase(), threeDSecureAuthInteractor(), providesTakePaymentRepositoryProvider.get());
        }

        GoogleLoginManager googleLoginManager() {
            return new GoogleLoginManager(googleSignInClient());
        }

        /**
         * Options are rebuilt from the application on each call; googleSignInClient() depends on
         * this running first.
         */
        GoogleSignInOptions googleSignInOptions() {
            return AppModules_Companion_ProvideGoogleSignInOptionsFactory.provideGoogleSignInOptions(application);
        }

        /**
         * Options must exist before the client, which is why googleSignInOptions() is called
         * inside this argument list rather than held as a field.
         */
        GoogleSignInClient googleSignInClient() {
            return AppModules_Companion_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(application, googleSignInOptions());
        }

        /**
         * The login manager comes from a static factory that takes no application context.
         */
        FacebookLoginManager facebookLoginManager() {
            return new FacebookLoginManager(AppModules_Companion_ProvideLoginManagerFactory.provideLoginManager());
        }

        SaveCustomerDetailsUseCase saveCustomerDetailsUseCase() {
            return new SaveCustomerDetailsUseCase(providesCustomerAccountManagerProvider.get(), providesSecureUserInfoManagerProvider.get());
        }

        CompleteBpsPaymentInteractor completeBpsPaymentInteractor() {
            return new CompleteBpsPaymentInteractor(((MobileBasketRepository) providesMobileBasketManagerProvider.get()), providesSecureUserInfoManagerProvider.get(), new CompletePaymentModelMapper());
        }

        GetBraintreeTokenUseCase getBraintreeTokenUseCase() {
            return new GetBraintreeTokenUseCase(braintreeClientTokenRepository());
        }

        GetBraintreeDeviceDataUseCase getBraintreeDeviceDataUseCase() {
            // Device data collection takes its context from the BPS module rather than from the
            // application field, so it follows whatever context bpsModule holds.
            return new GetBraintreeDeviceDataUseCase(BpsModuleFactory.provideContext(bpsModule));
        }

        TakeBraintreePaymentInteractor takeBraintreePaymentInteractor() {
            return new TakeBraintreePaymentInteractor(providesSecureUserInfoManagerProvider.get(), ((MobileBasketRepository) providesMobileBasketManagerProvider.get()));
        }

        ThreeDSecureAuthInteractor threeDSecureAuthInteractor() {
            return new ThreeDSecureAuthInteractor(cardinalRepositoryImpl());
        }

        /**
         * Only these overrides delegate to an inject helper. The empty inject overrides below
         * leave their argument untouched, so those types receive nothing from this component even
         * though the interface accepts them.
         */
        @Override
        public void inject(SCApplication application) {
            injectSCApplication(application);
        }

        @Override
        public void inject(JourneyPlannerPresenterNew jppn) {
        }

        @Override
        public void inject(SplashScreenPresenter presenter) {
        }

        @Override
        public void inject(TakePaymentActivity activity) {
            injectTakePaymentActivity(activity);
        }

        @Override
        public void inject(TabActivity activity) {
            injectTabActivity(activity);
        }

        @Override
        public void inject(GooglePayActivity activity) {
            injectGooglePayActivity(activity);
        }

        @Override
        public void inject(PayPalConnectActivity activity) {
            injectPayPalConnectActivity(activity);
        }

        @Override
        public void inject(GeofenceService service) {
            injectGeofenceService(service);
        }

        @Override
        public void inject(RebootReceiver receiver) {
            receiver.setAlertManager((AlertManager) providesAlertManagerProvider.get());
            receiver.setGeofenceController((GeofenceController) providesGeofenceControllerProvider.get());
        }

        @Override
        public void inject(BuyTicketPresenter presenter) {
        }

        // Map of view model classes to their providers
        MapProviderFactory mapOfClassOfAndProviderOfViewModelBuilder(ContextHolder bpsModuleParam,
                SCApplication applicationParam) {
            // Sized for exactly one entry, matching the single put below; adding a view model here
            // means raising this count too.
            MapProviderFactory.Builder builder = MapProviderFactory.builder(1);
            // Keyed by class so a factory can look up the provider for a requested view model
            // type.
            builder.put(JourneyDetailsSlidingViewModel.class, journeyDetailsSlidingViewModelProvider);
            return builder.build();
        }

        /**
         * Built through the module factory rather than a constructor, so any extra setup the
         * module performs is kept.
         */
        RefundTicketUseCase refundTicketUseCase() {
            return AppModules_Companion_ProvidesRefundTicketUseCaseFactory.providesRefundTicketUseCase(providesSecureUserInfoManagerProvider.get(), ((OrderService) provideOrderServiceProvider.get()));
        }

        GetNearbyServicesInRadius getNearbyServicesInRadius() {
            return new GetNearbyServicesInRadius(((VehiclesApiService) providesVehiclesApiServiceProvider.get()));
        }

        GetCurrentNetworkConnectionUseCase getCurrentNetworkConnectionUseCase() {
            return new GetCurrentNetworkConnectionUseCase(networkStateRepositoryProvider.get());
        }

        UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase() {
            return new UpdateHomeOrWorkLocationUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        GetDynamicSettingsFromCacheUseCase getDynamicSettingsFromCacheUseCase() {
            return new GetDynamicSettingsFromCacheUseCase(providesDatabaseProvider.get());
        }

        DeleteHomeOrWorkLocationUseCase deleteHomeOrWorkLocationUseCase() {
            return new DeleteHomeOrWorkLocationUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        FindVehiclesUseCase findVehiclesUseCase() {
            return new FindVehiclesUseCase(((VehiclesApiService) providesVehiclesApiServiceProvider.get()));
        }

        LoadServicesKmlAndFindTimeTablesUseCase loadServicesKmlAndFindTimeTablesUseCase() {
            // The timetable use case is rebuilt for this call, not shared with
            // findVehicleTimeTableByFleetNumberUseCase().
            return new LoadServicesKmlAndFindTimeTablesUseCase(((VehiclesApiService) providesVehiclesApiServiceProvider.get()), findServiceTimetableUseCase(), ((KmlRepository) providesKmlManagerProvider.get()));
        }

        FindVehicleTimeTableByFleetNumberUseCase findVehicleTimeTableByFleetNumberUseCase() {
            // Like the KML loader, this gets its own findServiceTimetableUseCase() instance.
            return new FindVehicleTimeTableByFleetNumberUseCase(((VehiclesApiService) providesVehiclesApiServiceProvider.get()), findServiceTimetableUseCase());
        }

        GetFavouriteLocationUseCase getFavouriteLocationUseCase() {
            return new GetFavouriteLocationUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        GetWorkHomeFavouriteUseCase getWorkHomeFavouriteUseCase() {
            return new GetWorkHomeFavouriteUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        DeleteCustomerFavouriteStopsUseCase deleteCustomerFavouriteStopsUseCase(
                ) {
            return new DeleteCustomerFavouriteStopsUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        GetRecentJourneysUseCase getRecentJourneysUseCase() {
            // Argument order is favourites manager then history DAO; removeRecentJourneyUseCase()
            // takes the same two in the reverse order, so they are not interchangeable.
            return new GetRecentJourneysUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()), ((JourneyHistoryDao) provideJourneysHistoryDaoProvider.get()));
        }

        DeleteCustomerFavouriteRouteUseCase deleteCustomerFavouriteRouteUseCase(
                ) {
            return new DeleteCustomerFavouriteRouteUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        DeleteCustomerFavouriteJourneyUseCase deleteCustomerFavouriteJourneyUseCase(
                ) {
            return new DeleteCustomerFavouriteJourneyUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        RemoveRecentJourneyUseCase removeRecentJourneyUseCase() {
            // DAO first, favourites manager second, the opposite of getRecentJourneysUseCase().
            return new RemoveRecentJourneyUseCase(((JourneyHistoryDao) provideJourneysHistoryDaoProvider.get()), ((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        FindServiceTimetableUseCase findServiceTimetableUseCase() {
            // The timetable use case comes from a module factory fed by the TIS service manager
            // and the database provider, not by a direct constructor call.
            return AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory.providesFindServiceTimetableUseCase(((TisServiceManager) providesTisServiceManagerProvider.get()), providesDatabaseProvider.get());
        }

        FindServiceTimetableWithoutRealTimeUseCase findServiceTimetableWithoutRealTimeUseCase(
                ) {
            // The mapper is requested from the module on each call alongside the TIS repository.
            return new FindServiceTimetableWithoutRealTimeUseCase(((TisRepository) providesTisRepositoryProvider.get()), AppModules_Companion_ProvidesTimetableServiceMapperFactory.providesTimetableServiceMapper());
        }

        GetPurchaseHistoryUseCase getPurchaseHistoryUseCase() {
            return new GetPurchaseHistoryUseCase(providesDatabaseProvider.get(), ((OrderServiceRepository) providesOrderServiceRepositoryProvider.get()));
        }

        GetPurchasedTicketsUseCase getPurchasedTicketsUseCase() {
            // Needs the scheduler provider in addition to storage and user info, presumably
            // because the module wires threading into the use case.
            return AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory.providesGetPurchaseTicketUseCase(providesDatabaseProvider.get(), providesSecureUserInfoManagerProvider.get(), ((RxSchedulerProvider) bindRxSchedulerProvider.get()));
        }

        GetRecentMobileTicketsUseCase getRecentMobileTicketsUseCase() {
            return new GetRecentMobileTicketsUseCase(((OrderServiceRepository) providesOrderServiceRepositoryProvider.get()));
        }

        ShowAppReviewUseCase showAppReviewUseCase() {
            return new ShowAppReviewUseCase(((ReviewManager) bindsReviewManagerProvider.get()));
        }

        /**
         * All four corporate scheme use cases take the same repository and user-info providers in
         * the same order.
         */
        SubmitCorporateSchemeIdUseCase submitCorporateSchemeIdUseCase(
                ) {
            return new SubmitCorporateSchemeIdUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), providesSecureUserInfoManagerProvider.get());
        }

        SubmitVerificationCodeUseCase submitVerificationCodeUseCase(
                ) {
            return new SubmitVerificationCodeUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), providesSecureUserInfoManagerProvider.get());
        }

        RequestVerificationCodeUseCase requestVerificationCodeUseCase(
                ) {
            return new RequestVerificationCodeUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), providesSecureUserInfoManagerProvider.get());
        }

        LeaveCorporateSchemeUseCase leaveCorporateSchemeUseCase() {
            return new LeaveCorporateSchemeUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), providesSecureUserInfoManagerProvider.get());
        }

        GetUniversitiesUseCase getUniversitiesUseCase() {
            return new GetUniversitiesUseCase(((TicketServiceRepository) providesTicketManagerProvider.get()));
        }

        SendVerificationEmailUseCase sendVerificationEmailUseCase(
                ) {
            return new SendVerificationEmailUseCase(providesCustomerAccountManagerProvider.get());
        }

        SearchLocationUseCase searchLocationUseCase() {
            return new SearchLocationUseCase(((TisServiceManager) providesTisServiceManagerProvider.get()));
        }

        ResourceProviderImpl resourceProviderImpl() {
            // Resources resolve against the BPS module's context, the same one the Braintree
            // device-data use case uses.
            return new ResourceProviderImpl(BpsModuleFactory.provideContext(bpsModule));
        }

        @Override
        public void inject(ActiveTicketPresenter presenter) {
            injectActiveTicketPresenter(presenter);
        }

        @Override
        public void inject(TicketActivationKeeper keeper) {
        }

    /**
     * Injects the fields of the given presenter in place. The instance passed in is the one that
     * gets modified, and nothing is returned.
     */
    @Override
    public void inject(BusRouteTimelinePresenter busRouteTimelinePresenter) {
      injectBusRouteTimelinePresenter(busRouteTimelinePresenter);
    }

    @Override
    public void inject(ExplorerSearchPresenter explorerSearchPresenter) {
      injectExplorerSearchPresenter(explorerSearchPresenter);
    }

    @Override
    public void inject(TutorialPresenter tutorialPresenter) {
      injectTutorialPresenter(tutorialPresenter);
    }

    @Override
    public void inject(MainCheckoutPresenter mainCheckoutPresenter) {
      injectMainCheckoutPresenter(mainCheckoutPresenter);
    }

    @Override
    public void inject(MyTicketsPresenter myTicketsPresenter) {
      injectMyTicketsPresenter(myTicketsPresenter);
    }

    @Override
    public void inject(ExplorePresenter explorePresenter) {
      injectExplorePresenter(explorePresenter);
    }

    @Override
    public void inject(ExploreOxtubePresenter explorePresenter) {
      injectExploreOxtubePresenter(explorePresenter);
    }

    @Override
    public void inject(TicketForYourJourneyPresenter ticketForYourJourneyPresenter) {
      injectTicketForYourJourneyPresenter(ticketForYourJourneyPresenter);
    }

    @Override
    public void inject(JourneyPresenter journeyPresenter) {
      injectJourneyPresenter(journeyPresenter);
    }

    @Override
    public void inject(JourneyPlannerPresenter journeyPlannerPresenter) {
      injectJourneyPlannerPresenter(journeyPlannerPresenter);
    }

    @Override
    public void inject(JourneyResultListPresenter journeyResultListPresenter) {
      injectJourneyResultListPresenter(journeyResultListPresenter);
    }

    @Override
    public void inject(FavouriteEditingPresenter favouriteEditingPresenter) {
      injectFavouriteEditingPresenter(favouriteEditingPresenter);
    }

    @Override
    public void inject(PurchaseHistoryPresenter purchaseHistoryPresenter) {
      injectPurchaseHistoryPresenter(purchaseHistoryPresenter);
    }

    @Override
    public void inject(ContactlessCardsPresenter contactlessCardsPresenter) {
      injectContactlessCardsPresenter(contactlessCardsPresenter);
    }

    @Override
    public void inject(
        ContactlessJourneysPaymentsCardsPresenter contactlessJourneysPaymentsCardsPresenter) {
      injectContactlessJourneysPaymentsCardsPresenter(contactlessJourneysPaymentsCardsPresenter);
    }

    @Override
    public void inject(
        ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter) {
      injectContactlessJourneysPaymentsListPresenter(contactlessJourneysPaymentsListPresenter);
    }

    @Override
    public void inject(AddContactlessCardPresenter addContactlessCardPresenter) {
      injectAddContactlessCardPresenter(addContactlessCardPresenter);
    }

    @Override
    public void inject(EditCardNicknamePresenter editCardNicknamePresenter) {
      injectEditCardNicknamePresenter(editCardNicknamePresenter);
    }

    @Override
    public void inject(ApplyDiscountPresenter applyDiscountPresenter) {
      injectApplyDiscountPresenter(applyDiscountPresenter);
    }

    @Override
    public void inject(MyBasketPresenter myBasketPresenter) {
      injectMyBasketPresenter(myBasketPresenter);
    }

    @Override
    public void inject(EditPaymentMethodsPresenter editPaymentMethodsPresenter) {
      injectEditPaymentMethodsPresenter(editPaymentMethodsPresenter);
    }

    @Override
    public void inject(LostPropertyPresenter lostPropertyPresenter) {
      injectLostPropertyPresenter(lostPropertyPresenter);
    }

    @Override
    public void inject(FeedbackPresenter feedbackPresenter) {
      injectFeedbackPresenter(feedbackPresenter);
    }

    @Override
    public void inject(ContactUsPresenter contactUsPresenter) {
      injectContactUsPresenter(contactUsPresenter);
    }

    @Override
    public void inject(FaqPresenter faqPresenter) {
      injectFaqPresenter(faqPresenter);
    }

    @Override
    public void inject(FaqDetailsPresenter faqDetailsPresenter) {
      injectFaqDetailsPresenter(faqDetailsPresenter);
    }

    @Override
    public void inject(CloseAccountPresenter closeAccountPresenter) {
      injectCloseAccountPresenter(closeAccountPresenter);
    }

    @Override
    public void inject(MyFavouritesPresenter myFavouritesPresenter) {
      injectMyFavouritesPresenter(myFavouritesPresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(CreateSocialAccountPresenter createSocialAccountPresenter) {
      injectCreateSocialAccountPresenter(createSocialAccountPresenter);
    }

    @Override
    public void inject(DateTimePickerPresenter dateTimePickerPresenter) {
      injectDateTimePickerPresenter(dateTimePickerPresenter);
    }

    @Override
    public void inject(PassengerSelectionPresenter passengerSelectionPresenter) {
      injectPassengerSelectionPresenter(passengerSelectionPresenter);
    }

    @Override
    public void inject(MyAccountFindAddressPresenter myAccountFindAddressPresenter) {
      injectMyAccountFindAddressPresenter(myAccountFindAddressPresenter);
    }

    @Override
    public void inject(TicketsTermsAndConditionsPresenter ticketsTermsAndConditionsPresenter) {
      injectTicketsTermsAndConditionsPresenter(ticketsTermsAndConditionsPresenter);
    }

    @Override
    public void inject(AreaPickerPresenter areaPickerPresenter) {
      injectAreaPickerPresenter(areaPickerPresenter);
    }

    @Override
    public void inject(UniversitySearchPresenter universitySearchPresenter) {
      injectUniversitySearchPresenter(universitySearchPresenter);
    }

    @Override
    public void inject(CorporateEnrollmentPresenter corporateEnrollmentPresenter) {
      injectCorporateEnrollmentPresenter(corporateEnrollmentPresenter);
    }

    @Override
    public void inject(JourneyDetailsPresenter journeyDetailsPresenter) {
      injectJourneyDetailsPresenter(journeyDetailsPresenter);
    }

    /**
     * Workers are injected after construction, in the same way as the presenters.
     */
    @Override
    public void inject(ActiveTicketsWorker activeTicketsWorker) {
      injectActiveTicketsWorker(activeTicketsWorker);
    }

    @Override
    public void inject(UpdateServerTimeWorker updateServerTimeWorker) {
      injectUpdateServerTimeWorker(updateServerTimeWorker);
    }

    /**
     * A view is injected through the app component directly, without going through an activity or
     * fragment component.
     */
    @Override
    public void inject(SCTextView scTextView) {
      injectSCTextView(scTextView);
    }

    @Override
    public void inject(TicketFinderJourneyPlannerPresenter ticketFinderJourneyPlannerPresenter) {
      injectTicketFinderJourneyPlannerPresenter(ticketFinderJourneyPlannerPresenter);
    }

    @Override
    public void inject(JourneyPlannerOxfordTubePresenter journeyPlannerOxfordTubePresenter) {
      injectJourneyPlannerOxfordTubePresenter(journeyPlannerOxfordTubePresenter);
    }

    @Override
    public void inject(JourneyResultListOxfordTubePresenter journeyResultListOxfordTubePresenter) {
      injectJourneyResultListOxfordTubePresenter(journeyResultListOxfordTubePresenter);
    }

    /**
     * A helper class is injected through the same app-level path as the presenters.
     */
    @Override
    public void inject(OxfordTubeHelper oxfordTubeHelper) {
      injectOxfordTubeHelper(oxfordTubeHelper);
    }
  }

  // Activity-scoped component: injects app-level dependencies into activities and builds the splash presenter.
    /**
     * Activity-level component. Each inject overload only forwards to a matching private inject
     * method; the overload picked depends on the static type of the argument, so a subclass passed
     * as its supertype receives only the supertype's fields.
     */

  /**
   * This is a per-activity component. It keeps its parent app component, resolves activity
   * bindings from the parent's providers, and offers a builder for fragment components.
   */
  private static final class ActivityComponentsImpl implements ActivityComponents {
    /**
     * This is assigned once in initialize and read by fragment component creation. It stays null
     * until the constructor has run initialize.
     */
    /**
     * Package-visible so the enclosing component can assign it; fragmentsComponentsBuilder returns
     * it as is, so if it is never assigned, callers receive null.
     */
    Provider fragmentComponentsBuilderProvider;

    /**
     * All app-level providers are read through this reference, so the activity component depends
     * on the app component for its lifetime.
     */
    private final AppComponentsImpl appComponentsImpl;

    /**
     * Holds a reference to this component so that child builders receive the activity component
     * itself, not a new one.
     */
    private final ActivityComponentsImpl activityComponentsImpl = this;

    /**
     * The parent must be assigned before initialize runs, because the provider built there reads
     * appComponentsImpl through the accessor. The activity argument is passed to initialize but is
     * not read there.
     */
    ActivityComponentsImpl(AppComponentsImpl appComponentsImpl, SCActivity activity) {
      this.appComponentsImpl = appComponentsImpl;
      initialize(activity);
    }

    // Accessors used by the fragment builder provider below.
    static ActivityComponentsImpl accessActivityComponentsImpl(ActivityComponentsImpl impl) {
      return impl.activityComponentsImpl;
    }

    /**
     * This is a static accessor for the parent app component that this activity component was
     * created with.
     */
    static AppComponentsImpl accessAppComponentsImpl(ActivityComponentsImpl impl) {
      return impl.appComponentsImpl;
    }

    /**
     * This only wires the fragment builder provider. All other bindings come from the parent app
     * component's providers.
     */
    private void initialize(SCActivity activity) {
      // A new FragmentComponents.Builder is made on every get(), so builders are never shared
      // between callers. Each one is bound to this activity component and to its parent app
      // component.
      fragmentComponentsBuilderProvider = new Provider() {
        @Override
        public FragmentComponents.Builder get() {
          // The accessors are called with ActivityComponentsImpl.this, not with the anonymous
          // provider. They hand over the same parent and self references that this component
          // holds.
          return new FragmentComponentsBuilder(
              ActivityComponentsImpl.accessAppComponentsImpl(ActivityComponentsImpl.this),
              ActivityComponentsImpl.accessActivityComponentsImpl(ActivityComponentsImpl.this));
        }
      };
    }

    /**
     * This fills the seven SCActivity members from app-level providers and returns the same
     * activity instance. Provider.get() is untyped, so every value is cast. A provider bound
     * to the wrong type fails with ClassCastException here, at injection time rather than at
     * startup.
     */
    private AreaPickerActivity injectAreaPickerActivity(AreaPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      // Each call asks the provider for a value. Whether repeated calls return one shared instance
      // depends on how that provider is scoped.
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This runs the seven SCActivity injections first, then the four BaseLocationPickerActivity
     * ones. Keeping the superclass fields first means everything SCActivity declares is set before
     * the subclass's own fields.
     */
    private BaseLocationPickerActivity injectBaseLocationPickerActivity(BaseLocationPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // These four members exist only on BaseLocationPickerActivity and its subclasses. Activities
      // that do not extend it stop after the tag manager.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(activity,
          (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(activity,
          (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(activity,
          (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(activity,
          (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return activity;
    }

    /**
     * This sets only the SCActivity members. It has the same seven steps, in the same order, as
     * the other plain activity injectors.
     */
    private BaseSingleFragmentActivity injectBaseSingleFragmentActivity(BaseSingleFragmentActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This sets only the base SCActivity members. Any member added to SCActivity must be added to
     * every injector in this class, or that activity keeps a null field.
     */
    private EducationalEstablishmentSearchActivity injectEducationalEstablishmentSearchActivity(EducationalEstablishmentSearchActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This injects as a location picker: the seven SCActivity members plus the four
     * BaseLocationPickerActivity members, in the same order as injectBaseLocationPickerActivity.
     */
    private HomeLocationPickerActivity injectHomeLocationPickerActivity(HomeLocationPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // These are the same location bindings that injectBaseLocationPickerActivity sets. If they
      // change, both places must change together.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(activity,
          (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(activity,
          (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(activity,
          (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(activity,
          (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return activity;
    }

    /**
     * This sets only the SCActivity members. It gets nothing from the location provider set.
     */
    private JourneyActivity injectJourneyActivity(JourneyActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This injects as a location picker, with the SCActivity members first and the four location
     * members after them.
     */
    private LocationPickerActivity injectLocationPickerActivity(LocationPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // These location members come last, matching the order used by the other location pickers.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(activity,
          (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(activity,
          (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(activity,
          (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(activity,
          (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return activity;
    }

    /**
     * LoginRegisterActivity and MenuActivity get only the shared SCActivity members.
     */
    private LoginRegisterActivity injectLoginRegisterActivity(LoginRegisterActivity instance) {
      // Every inject method in this class starts with the same seven SCActivity members in the
      // same order; each value is cast from an untyped provider, so a provider
      // bound to the wrong type fails here at runtime.
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity(MenuActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private MyBasketActivity injectMyBasketActivity(MyBasketActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // MyBasketActivity adds one member, the analytics cache prefs, after the SCActivity set.
      MyBasketActivity_MembersInjector.injectFirebaseAnalyticsCachePrefs(instance, (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get());
      return instance;
    }

    private MyLocationPickerActivity injectMyLocationPickerActivity(
        MyLocationPickerActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // Location pickers add four BaseLocationPickerActivity members on top of the SCActivity set;
      // WorkLocationPickerActivity receives the same four, so a change to the base picker's fields
      // has to be made in both methods.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return instance;
    }

    private RecentJourneyPickerActivity injectRecentJourneyPickerActivity(
        RecentJourneyPickerActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // The get and remove use cases are built on each injection, while JourneyRepository comes
      // from its provider.
      RecentJourneyPickerActivity_MembersInjector.injectRecentJourneysUseCase(instance, appComponentsImpl.getRecentJourneysUseCase());
      RecentJourneyPickerActivity_MembersInjector.injectRemoveRecentJourneyUseCase(instance, appComponentsImpl.removeRecentJourneyUseCase());
      RecentJourneyPickerActivity_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
      return instance;
    }

    /**
     * Used for activities that only need the SCActivity members; subclasses with members of their
     * own go through their own inject method.
     */
    private SCActivity injectSCActivity(SCActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // The presenter is injected after the SCActivity members, so the activity's shared fields
      // are already set when the presenter arrives; it is created fresh here, not fetched from a
      // provider.
      BaseActivity_MembersInjector.injectPresenter(instance, splashScreenPresenter());
      return instance;
    }

    private TabActivity injectTabActivity(TabActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // TabActivity receives the seven SCActivity members first and then its own eleven; the
      // cast on each provider is what ties a value to its field.
      TabActivity_MembersInjector.injectCustomerAccountPrefs(instance, (CustomerAccountPrefs) appComponentsImpl.providesCustomerAccountPrefsProvider.get());
      TabActivity_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) appComponentsImpl.providesAuthenticationManagerProvider.get());
      TabActivity_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // The NFC manager, the review use case and the other use cases built through
      // appComponentsImpl methods are made per call instead of being read from a cached provider
      // field.
      TabActivity_MembersInjector.injectAppNfcManager(instance, appComponentsImpl.appNfcManager());
      TabActivity_MembersInjector.injectUiPrefs(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
      TabActivity_MembersInjector.injectGetServerTimeSingleUseCase(instance, (GetServerTimeSingleUseCase) appComponentsImpl.providesGetServerTimeSingleUseCaseProvider.get());
      // NavDestinationMapper is constructed directly instead of being taken from a provider, so
      // each TabActivity gets its own mapper.
      TabActivity_MembersInjector.injectNavDestinationMapper(instance, new NavDestinationMapper());
      TabActivity_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) appComponentsImpl.bindPermissionManagerProvider.get());
      // Built by a factory method on each injection, unlike the ReviewManager on the next line,
      // which comes from its provider.
      TabActivity_MembersInjector.injectShowAppReviewUseCase(instance, appComponentsImpl.showAppReviewUseCase());
      TabActivity_MembersInjector.injectReviewManager(instance, (ReviewManager) appComponentsImpl.bindsReviewManagerProvider.get());
      TabActivity_MembersInjector.injectFeatureFlagManager(instance, appComponentsImpl.featureFlagManagerProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // The network-connection use case is built on each injection rather than shared through a
      // provider.
      WebViewActivity_MembersInjector.injectGetCurrentNetworkConnectionUseCase(instance, appComponentsImpl.getCurrentNetworkConnectionUseCase());
      // The JSON formatter is cast to Json here, so the provider must yield that type
      // or injection fails with a ClassCastException at runtime.
      WebViewActivity_MembersInjector.injectJson(instance, (kotlinx.serialization.json.Json) appComponentsImpl.provideJsonProvider.get());
      return instance;
    }

    private WorkLocationPickerActivity injectWorkLocationPickerActivity(
        WorkLocationPickerActivity instance) {
      SCActivity_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectPurchaseHistoryUseCase(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return instance;
    }

    /**
     * Hands fragments the builder needed to create their own subcomponent from this activity
     * component.
     */
    @Override
    public javax.inject.Provider<FragmentComponents.Builder> fragmentsComponentsBuilder() {
      // Returns the provider field itself as the builder; no new builder is created per call, so
      // every caller shares this one instance.
      return fragmentComponentsBuilderProvider;
    }

    /**
     * Each inject overload only forwards to its matching inject method; the chosen overload
     * follows the static type of the argument, so a subclass passed as its base type receives only
     * the base members.
     */
    @Override
    public void inject(LoginRegisterActivity loginRegisterActivity) {
      injectLoginRegisterActivity(loginRegisterActivity);
    }

    @Override
    public void inject(TabActivity tabActivity) {
      injectTabActivity(tabActivity);
    }

    @Override
    public void inject(AreaPickerActivity areaPickerActivity) {
      injectAreaPickerActivity(areaPickerActivity);
    }

    /**
     * Called with the base picker type, only the members known to BaseLocationPickerActivity are
     * set.
     */
    @Override
    public void inject(BaseLocationPickerActivity baseLocationPickerActivity) {
      injectBaseLocationPickerActivity(baseLocationPickerActivity);
    }

    @Override
    public void inject(HomeLocationPickerActivity homeLocationPickerActivity) {
      injectHomeLocationPickerActivity(homeLocationPickerActivity);
    }

    @Override
    public void inject(WorkLocationPickerActivity workLocationPickerActivity) {
      injectWorkLocationPickerActivity(workLocationPickerActivity);
    }

    @Override
    public void inject(LocationPickerActivity locationPickerActivity) {
      injectLocationPickerActivity(locationPickerActivity);
    }

    @Override
    public void inject(MyLocationPickerActivity myLocationPickerActivity) {
      injectMyLocationPickerActivity(myLocationPickerActivity);
    }

    /**
     * Activities injected as BaseSingleFragmentActivity go through this entry.
     */
    @Override
    public void inject(BaseSingleFragmentActivity baseSingleFragmentActivity) {
      injectBaseSingleFragmentActivity(baseSingleFragmentActivity);
    }

    @Override
    public void inject(MyBasketActivity myBasketActivity) {
      injectMyBasketActivity(myBasketActivity);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    /**
     * Called only from injectSplashScreenActivity, which is the sole activity here that receives a
     * presenter through BaseActivity_MembersInjector.
     */
    SplashScreenPresenter splashScreenPresenter() {
      // Builds a new presenter on every call, so each injected SplashScreenActivity gets its own
      // presenter while the arguments come from the app-level providers and may be shared. The
      // argument order must match the SplashScreenPresenter constructor; several arguments are
      // interfaces or repositories, so a swap between two parameters of the same type would
      // compile but pass the wrong dependency.
      return new SplashScreenPresenter((UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), AppComponentsImpl.getApplication(appComponentsImpl), (RootDetectionUtil) appComponentsImpl.provideRootDetectionUtilProvider.get(), (ConversionListener) appComponentsImpl.provideConversionListenerProvider.get(), (PermissionsManager) appComponentsImpl.bindPermissionManagerProvider.get(), appComponentsImpl.providesMobileSecureApiServiceProvider.get(), (remoteconfig.FirebaseRemoteConfigRepository) appComponentsImpl.provideFirebaseRemoteConfigRepositoryProvider.get());
    }

        @Override
        public void inject(JourneyActivity journeyActivity) {
            injectJourneyActivity(journeyActivity);
        }

        @Override
        public void inject(SCActivity scActivity) {
            injectSCActivity(scActivity);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void inject(RecentJourneyPickerActivity recentJourneyPickerActivity) {
            injectRecentJourneyPickerActivity(recentJourneyPickerActivity);
        }

        @Override
        public void inject(EducationalEstablishmentSearchActivity educationalEstablishmentSearchActivity) {
            injectEducationalEstablishmentSearchActivity(educationalEstablishmentSearchActivity);
        }

        @Override
        public void inject(SplashScreenActivity splashScreenActivity) {
            injectSplashScreenActivity(splashScreenActivity);
        }
  }

  /** Injects the dependencies of fragments from the application component's providers. */
    // Injects dependencies into individual fragments and dialogs.
    /**
     * Builds member injections for fragments and dialogs. Every shared dependency is read from the
     * enclosing appComponentsImpl, so all injections made here draw on the same application-level
     * providers.
     */
  // Injects fragments and dialogs with dependencies taken from the app component.
  // Builds fragment presenters and use cases from the application component's providers.
  /**
   * Fragment-scoped component. Every dependency it hands out comes from the providers held by
   * appComponentsImpl, so one instance of this class serves a single fragment.
   */

    /**
     * Fragment-level component built for one fragment. It keeps references to the app-level and
     * activity-level components so it can pull shared providers from them. It does not keep the
     * fragment argument.
     */
    private static final class FragmentComponentsImpl implements FragmentComponents {
        /**
         * Self-reference kept for nested subcomponents that need to reach this component; it
         * points at this very instance.
         */
        private final FragmentComponentsImpl fragmentComponentsImpl = this;
    /**
     * The only source of application-wide providers for fragment injection. Every dependency,
     * apart from the presenters built locally in this class, comes through this reference.
     */
        /**
         * Every dependency below comes from this parent component's providers. Whether a get()
         * returns a shared or a fresh object depends on how each provider is built there, not on
         * anything in this class.
         */
    /**
     * Every binding is taken from this parent component, so this class holds no state of its own
     * apart from this reference.
     */
        private final AppComponentsImpl appComponentsImpl;
        private final ActivityComponentsImpl activityComponentsImpl;

        /**
         * The fragment parameter is accepted but not stored. Members are injected per call, so the
         * same component can serve any fragment passed to an inject method.
         */
        FragmentComponentsImpl(AppComponentsImpl appComponentsImpl, ActivityComponentsImpl activityComponentsImpl,
                Fragment fragment) {
            this.appComponentsImpl = appComponentsImpl;
            this.activityComponentsImpl = activityComponentsImpl;
        }

        /**
         * Dialogs on the basemvp base get only their presenter, which is built fresh by
         * appReviewPresenter() on each injection and is not shared between dialogs.
         */
        private AppReviewDialog injectAppReviewDialog(AppReviewDialog instance) {
            BaseDialog_MembersInjector.injectPresenter(instance, appReviewPresenter());
            return instance;
        }

        /**
         * Base dialog fragments receive just the tag manager; subclasses that need more are
         * handled by their own inject method, which repeats this step first.
         */
        private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
            BaseDialogFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            return instance;
        }

        /**
         * Shared base-fragment wiring. The nine BaseFragment and BaseFragmentWithTopBar injections
         * here are repeated verbatim in each concrete top-bar fragment's injector below, so a new
         * base-class dependency must be added to every one of those methods too, or those screens
         * will be left with an unset field.
         */
        private BaseFragmentWithTopBar injectBaseFragmentWithTopBar(BaseFragmentWithTopBar instance) {
            // Each provider's get() is called per injection; whether the same instance comes back
            // depends on the provider's scope, not on this code.
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            // The top-bar subclass's own field is set after all the BaseFragment fields, matching
            // the superclass-first order used throughout this file.
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Tutorial carousel fragments take only the tag manager through their own injector, not
         * the full BaseFragment set.
         */
        private BaseTutorialCarouselFragment injectBaseTutorialCarouselFragment(BaseTutorialCarouselFragment baseTutorialCarouselFragment) {
            BaseTutorialCarouselFragment_MembersInjector.injectBrivivelTagManager(baseTutorialCarouselFragment, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            return baseTutorialCarouselFragment;
        }

        /**
         * Timeline fragment needs nothing beyond the top-bar base set, so its body is the base
         * sequence alone.
         */
        private BusRouteTimelineFragment injectBusRouteTimelineFragment(BusRouteTimelineFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Base fragment fields are set first, then the five fields specific to this screen:
         * location, favourites, nearby-stop lookup, feature flags and secure user info.
         */
        private ContactUsDescriptionFragment injectContactUsDescriptionFragment(ContactUsDescriptionFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            ContactUsDescriptionFragment_MembersInjector.injectSecureApiServiceRepository(instance, this.appComponentsImpl.providesMobileSecureApiServiceProvider.get());
            return instance;
        }

        private BusesAndStopsMainFragment injectBusesAndStopsMainFragment(BusesAndStopsMainFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) this.appComponentsImpl.providesMyLocationManagerProvider.get());
            // Favourites come from a binds-style provider, so the object injected is whatever
            // implementation that binding maps FavouritesManager to.
            BusesAndStopsMainFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) this.appComponentsImpl.bindsFavouritesManagerProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectGetNearbyBusStopUseCase(instance, (GetNearbyBusStopUseCase) this.appComponentsImpl.providesGetNearbyBusStopUseCaseProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectFeatureFlagManager(instance, this.appComponentsImpl.featureFlagManagerProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectSecureUserInfoManager(instance, this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            return instance;
        }

        /**
         * Active ticket screen extends the dialog-fragment base, so it starts with the dialog
         * tag-manager step rather than the BaseFragment set.
         */
        private ActiveTicketFragment injectActiveTicketFragment(ActiveTicketFragment instance) {
            BaseDialogFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            ActiveTicketFragment_MembersInjector.injectSecureUserInfoManager(instance, this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            // The SecureApiServiceRepository field is filled from the mobile secure API service
            // provider; the cast names the expected type.
            ActiveTicketFragment_MembersInjector.injectMobileSecureApiManager(instance, this.appComponentsImpl.providesMobileSecureApiServiceProvider.get());
            ActiveTicketFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            ActiveTicketFragment_MembersInjector.injectQrCodeGenerator(instance, (QrCodeGenerator) this.appComponentsImpl.provideQrCodeGeneratorProvider.get());
            // SecurityUtils is built directly with new rather than through a provider, so each
            // injection gets its own instance and none is shared.
            ActiveTicketFragment_MembersInjector.injectSecurityUtils(instance, new SecurityUtils());
            ActiveTicketFragment_MembersInjector.injectCustomerAccountManager(instance, this.appComponentsImpl.providesCustomerAccountManagerProvider.get());
            return instance;
        }

        /**
         * Uses the basemvp BaseFragment injector, a different class from the views.base one
         * imported above, hence the fully qualified name; it sets only the presenter.
         */
        private BuyTicketFragment injectBuyTicketFragment(BuyTicketFragment instance) {
            // buyTicketPresenter() builds the presenter at injection time, so each fragment
            // instance gets its own.
            com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, buyTicketPresenter());
            return instance;
        }

        /**
         * Top-bar base set, then the user-info and customer-account managers that the password
         * change screen relies on.
         */
        private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            ChangePasswordFragment_MembersInjector.injectSecureUserInfoManager(instance, this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            ChangePasswordFragment_MembersInjector.injectCustomerAccountManager(instance, this.appComponentsImpl.providesCustomerAccountManagerProvider.get());
            return instance;
        }

        /**
         * Top-bar base set, then biometric prompt, secure user info and authentication managers,
         * in that order.
         */
        private ConfirmPasswordFragment injectConfirmPasswordFragment(ConfirmPasswordFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            ConfirmPasswordFragment_MembersInjector.injectBiometricPromptManager(instance, this.appComponentsImpl.providesBiometricPromptManagerProvider.get());
            ConfirmPasswordFragment_MembersInjector.injectSecureUserInfoManager(instance, this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            ConfirmPasswordFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) this.appComponentsImpl.providesAuthenticationManagerProvider.get());
            return instance;
        }

        /**
         * Corporate enrollment needs only the top-bar base set; any extra dependency must be added
         * here explicitly.
         */
        private CorporateEnrollmentFragment injectCorporateEnrollmentFragment(CorporateEnrollmentFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Social account creation also takes only the top-bar base set.
         */
        private CreateSocialAccountFragment injectCreateSocialAccountFragment(CreateSocialAccountFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Picker dialog follows the same basemvp pattern as the app review dialog: only a freshly
         * built presenter is injected.
         */
        private DateTimePickerDialog injectDateTimePickerDialog(DateTimePickerDialog instance) {
            BaseDialog_MembersInjector.injectPresenter(instance, dateTimePickerDialogPresenter());
            return instance;
        }

    /**
     * Base-class members go in first, then the top-bar member, and the member declared on the
     * concrete type goes in last. A fragment that reads a base member from its own setter
     * therefore finds it already set.
     */
    private DisruptionsFragment injectDisruptionsFragment(DisruptionsFragment instance) {
      // Each provider's get() is called once per injected instance. Whether the object is shared
      // or new depends on that provider's scope, not on this method.
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      // Only fragments that extend the top-bar base receive this manager. The other fragments
      // injected with the same base members skip this call.
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // The planner cache is the one member specific to this type. If it is dropped, the fragment
      // keeps a null field even though the base members are filled.
      DisruptionsFragment_MembersInjector.injectPlannerCache(instance, appComponentsImpl.plannerCacheProvider.get());
      return instance;
    }

    /**
     * Dialog-based screens receive only a presenter, built fresh by a local factory method on
     * every injection. They get none of the base fragment managers.
     */
    private DisruptionsFragmentNew injectDisruptionsFragmentNew(DisruptionsFragmentNew instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, disruptionsPresenter());
      return instance;
    }

    /**
     * The drawer gets the base members but not the top-bar audit manager, so it must not depend on
     * that field.
     */
    private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      // The account, user info and feature flag members are injected after the base members. The
      // drawer can therefore read both sets once injection returns.
      DrawerFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      DrawerFragment_MembersInjector.injectCustomerAccountManager(
          instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      DrawerFragment_MembersInjector.injectFeatureFlagManager(
          instance, appComponentsImpl.featureFlagManagerProvider.get());
      return instance;
    }

    /**
     * Like the other dialog screens, this takes a single presenter from a factory method. No
     * application managers are injected directly.
     */
    private EditFavouritePlacesFragment injectEditFavouritePlacesFragment(
        EditFavouritePlacesFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, editFavouritePlacesPresenter());
      return instance;
    }

    /**
     * The account editing screen takes the base and top-bar members, then its own account members.
     * Its universities use case comes from a factory method on the application component rather
     * than a provider field.
     */
    private EditMyAccountFragment injectEditMyAccountFragment(EditMyAccountFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      EditMyAccountFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      EditMyAccountFragment_MembersInjector.injectCustomerAccountManager(
          instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      // A use case is built through a method call, not a provider's get(). Each injection may
      // therefore receive its own instance.
      EditMyAccountFragment_MembersInjector.injectGetUniversitiesUseCase(instance, appComponentsImpl.getUniversitiesUseCase());
      // The secure API repository is filled from the mobile secure API service provider. Changing
      // the binding of that provider changes what this field holds.
      EditMyAccountFragment_MembersInjector.injectSecureApiServiceRepository(
          instance, appComponentsImpl.providesMobileSecureApiServiceProvider.get());
      return instance;
    }

    /**
     * The explore screen gets location, favourites, rating, user info, UI preferences and geocoder
     * members on top of the shared base and top-bar members.
     */
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      ExploreFragment_MembersInjector.injectLocationLiveData(
          instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      ExploreFragment_MembersInjector.injectMyLocationManager(
          instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      ExploreFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get());
      ExploreFragment_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentsImpl.providesRatingManagerProvider.get());
      ExploreFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      ExploreFragment_MembersInjector.injectUiPrefs(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
      // The geocoder is injected here but not into the Oxtube variant. Code shared between the two
      // explore screens must not assume it is present.
      ExploreFragment_MembersInjector.injectGeocoder(instance, (Geocoder) appComponentsImpl.providesGeocoderProvider.get());
      return instance;
    }

    /**
     * This takes the same location, favourites, rating, preferences and user members as the
     * standard explore screen, without the geocoder. The relative order of UI preferences and user
     * info differs, which does not matter because each setter is independent.
     */
    private ExploreOxtubeFragment injectExploreOxtubeFragment(ExploreOxtubeFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectLocationLiveData(
          instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectMyLocationManager(
          instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectFavouritesManager(
          instance, (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectRatingManager(
          instance, (RatingManager) appComponentsImpl.providesRatingManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectUiPrefs(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      return instance;
    }

    /**
     * The search screen adds a search history manager to the location and favourites members. It
     * gets no rating or preferences members.
     */
    private ExplorerSearchFragment injectExplorerSearchFragment(ExplorerSearchFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      ExplorerSearchFragment_MembersInjector.injectLocationLiveData(
          instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      ExplorerSearchFragment_MembersInjector.injectMyLocationManager(
          instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      ExplorerSearchFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get());
      ExplorerSearchFragment_MembersInjector.injectSearchHistoryManager(
          instance, (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      return instance;
    }

    /**
     * The forgot password screen skips the top-bar audit manager. Its presenter comes from a
     * factory method, so a new presenter is made per injection.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      ForgotPasswordFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    /**
     * Only base and top-bar members are injected, since this type declares no injected members of
     * its own.
     */
    private JourneyDetailsFragment injectJourneyDetailsFragment(JourneyDetailsFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      return instance;
    }

    /**
     * The new journey details screen is a dialog. Like the other new-style screens, it gets only a
     * locally built presenter.
     */
    private JourneyDetailsNewFragment injectJourneyDetailsNewFragment(
        JourneyDetailsNewFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, journeyDetailsNewPresenter());
      return instance;
    }

        /**
         * Dialog-style screens get only a presenter. It is built by a local factory method on
         * every call, so each injected dialog gets its own presenter and not one shared with
         * earlier instances.
         */
        private JourneyPlannerResultsFragment injectJourneyPlannerResultsFragment(JourneyPlannerResultsFragment fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, journeyPlannerResultsPresenter());
        return fragment;

        }

        /**
         * Fields are set in class-hierarchy order: BaseFragment members first, then
         * BaseFragmentWithTopBar, then the concrete fragment's own. Any code in a subclass
         * injector that reads base fields therefore sees them already set. Keep this order when
         * adding fields.
         */
        private JourneyDetailsSlidingFragment injectJourneyDetailsSlidingFragment(JourneyDetailsSlidingFragment instance) {
        // The cast is needed because the parent's provider fields are not typed with these
        // classes. A provider wired to the wrong type fails here with a ClassCastException at
        // injection time, not at build time.
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        // These three fields are the only ones specific to this fragment. Its base fields are the
        // same nine that every BaseFragment subclass in this class receives.
        JourneyDetailsSlidingFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentsImpl.viewModelFactoryProvider.get());
        JourneyDetailsSlidingFragment_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyDetailsSlidingFragment_MembersInjector.injectPlannerCache(instance, appComponentsImpl.plannerCacheProvider.get());
        return instance;

        }

        /**
         * Same presenter-only pattern as the results screen. A new presenter is created on each
         * injection.
         */
        private LegDetailsFragment injectLegDetailsFragment(LegDetailsFragment fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, legDetailsPresenter());
        return fragment;

        }

        /**
         * Same presenter-only pattern. MultibuyDialog takes its presenter through the BaseDialog
         * injector, like the planner dialogs above.
         */
        private MultibuyDialog injectMultibuyDialog(MultibuyDialog fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, multibuyPresenter());
        return fragment;

        }

        /**
         * This fragment derives from the basemvp BaseFragment, not the views.base one, so it skips
         * the nine shared base fields and gets a presenter instead.
         */
        private JourneyPlannerFragmentNew injectJourneyPlannerFragmentNew(JourneyPlannerFragmentNew instance) {
        // This name is fully qualified because the simple name BaseFragment_MembersInjector is
        // already imported from views.base. Changing it to the short name would silently call the
        // other injector.
        com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, journeyPlannerPresenterNew());
        // Here the subclass fields follow the presenter, so the presenter is in place before any
        // of these are assigned.
        JourneyPlannerFragmentNew_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyPlannerFragmentNew_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        JourneyPlannerFragmentNew_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        JourneyPlannerFragmentNew_MembersInjector.injectUIPrefs(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
        return instance;

        }

        /**
         * The older planner screen uses the views.base hierarchy, unlike
         * JourneyPlannerFragmentNew. It receives location data through injectLocationData rather
         * than injectLocationLiveData, but from the same provider.
         */
        private JourneyPlannerFragment injectJourneyPlannerFragment(JourneyPlannerFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        JourneyPlannerFragment_MembersInjector.injectLocationData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyPlannerFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        return instance;

        }

        /**
         * Presenter-only injection, built fresh per call like the other dialog-style screens.
         */
        private LocationOnMapFragment injectLocationOnMapFragment(LocationOnMapFragment fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, locationOnMapPresenter());
        return fragment;

        }

        /**
         * The checkout screen adds payment, user-info and analytics-prefs fields on top of the
         * shared base set.
         */
        private MainCheckoutFragment injectMainCheckoutFragment(MainCheckoutFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        MainCheckoutFragment_MembersInjector.injectTakePaymentRepository(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
        MainCheckoutFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        MainCheckoutFragment_MembersInjector.injectFirebaseAnalyticsCache(instance, (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get());
        // The allowed Google Pay payment methods do not come from a parent provider.
        // PaymentMethodsDependencyFactory.provide() is called directly on every injection, so each
        // checkout fragment gets whatever that static call returns at that moment.
        MainCheckoutFragment_MembersInjector.injectGoogleBaseAllowedPaymentMethods(instance, PaymentMethodsDependencyFactory.provide());
        return instance;

        }

        /**
         * Base set, then rating, user info, location and planner cache. The planner cache comes
         * from the same parent provider that JourneyDetailsSlidingFragment uses.
         */
        private JourneyResultListFragment injectJourneyResultListFragment(JourneyResultListFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        JourneyResultListFragment_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentsImpl.providesRatingManagerProvider.get());
        JourneyResultListFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        JourneyResultListFragment_MembersInjector.injectLocationData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyResultListFragment_MembersInjector.injectPlannerCache(instance, appComponentsImpl.plannerCacheProvider.get());
        return instance;

        }

        /**
         * Login needs only the base set plus the biometric prompt manager.
         */
        private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        LoginFragment_MembersInjector.injectBiometricPromptManager(instance, appComponentsImpl.providesBiometricPromptManagerProvider.get());
        return instance;

        }

        /**
         * This terms screen is injected through MobilePagesFeedBaseFragment_MembersInjector, so
         * its one extra field is the secure API repository that the mobile pages feed base uses.
         * If the class stops extending that base, this call no longer compiles.
         */
        private MainCheckoutTermsAndConditionsFragment injectMainCheckoutTermsAndConditionsFragment(MainCheckoutTermsAndConditionsFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        // The repository comes from providesMobileSecureApiServiceProvider, the same provider used
        // by injectMobilePagesFeedBaseFragment.
        MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, appComponentsImpl.providesMobileSecureApiServiceProvider.get());
        return instance;

        }

        /**
         * Besides the base set, this screen takes location and a FavouritesManager.
         * FavouritesManager comes from a binds-style provider, which maps an interface to an
         * implementation in the parent component.
         */
        private JourneyPlannerOxfordTubeFragment injectJourneyPlannerOxfordTubeFragment(JourneyPlannerOxfordTubeFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        JourneyPlannerOxfordTubeFragment_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyPlannerOxfordTubeFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get());
        return instance;

        }

        /**
         * This injects fields for the feed base class itself. Subclasses such as the terms screen
         * repeat the same calls in their own methods rather than delegating here, so a new base
         * field must be added to every such method.
         */
        private MobilePagesFeedBaseFragment injectMobilePagesFeedBaseFragment(MobilePagesFeedBaseFragment instance) {
        BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, appComponentsImpl.providesMobileSecureApiServiceProvider.get());
        return instance;

        }

        /**
         * This uses the basemvp BaseFragment_MembersInjector, not the views.base one used by the
         * other fragments. That is why the class is fully qualified here. Only the presenter is
         * set; none of the tag, analytics, cache or network fields the views.base fragments
         * receive are filled in.
         */
        private ChangePaymentMethodFragment injectChangePaymentMethodFragment(ChangePaymentMethodFragment instance) {
            com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, changePaymentMethodPresenter());
            return instance;
        }

        private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
            // paymentMethodsPresenter() is called on every injection, so each fragment instance
            // gets whatever that call returns at that moment.
            com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, paymentMethodsPresenter());
            return instance;
        }

        /**
         * Fills the fields that come from the views.base BaseFragment first, then the
         * BaseFragmentWithTopBar field, then the NewCardFragment fields. Keeping superclass fields
         * ahead of subclass fields matches the pattern used by every fragment injector in this
         * class.
         */
        private NewCardFragment injectNewCardFragment(NewCardFragment instance) {
            // Each get() asks its provider at injection time. Whether two fragments share one
            // object depends on how that provider is scoped, not on this code.
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            // newCardPresenter() is called once per injection, so the presenter is obtained per
            // fragment instance rather than held by this component.
            NewCardFragment_MembersInjector.injectPresenter(instance, newCardPresenter());
            // SecurityUtils is built here with its no-argument constructor, not taken from a
            // provider. Every NewCardFragment therefore gets its own instance.
            NewCardFragment_MembersInjector.injectSecurityUtils(instance, new SecurityUtils());
            return instance;
        }

        /**
         * Takes the same base and top-bar fields as the other payment-failure screens, plus the
         * take-payment repository.
         */
        private PaymentFailedRetryFragment injectPaymentFailedRetryFragment(
                PaymentFailedRetryFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            // Taken from the same provider field used by PaymentFailedFraudFragment and
            // PaymentOrderReceiptAPIFailsFragment. Any change to that provider affects all three
            // screens.
            PaymentFailedRetryFragment_MembersInjector.injectPaymentManager(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
            return instance;
        }

        /**
         * Has the same shape as injectPaymentFailedRetryFragment. The only difference is which
         * generated injector receives the take-payment repository.
         */
        private PaymentFailedFraudFragment injectPaymentFailedFraudFragment(
                PaymentFailedFraudFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            PaymentFailedFraudFragment_MembersInjector.injectTakePaymentRepository(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
            return instance;
        }

        private EditPaymentMethodsFragment injectEditPaymentMethodsFragment(
                EditPaymentMethodsFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        private MyBasketFragment injectMyBasketFragment(
                MyBasketFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        private ApplyDiscountFragment injectApplyDiscountFragment(
                ApplyDiscountFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * A dialog from the basemvp hierarchy, so only its presenter is injected, through
         * BaseDialog_MembersInjector.
         */
        private PassengerSelectionPickerDialog injectPassengerSelectionPickerDialog(
                PassengerSelectionPickerDialog instance) {
            // passengerSelectionPickerPresenter() is invoked per dialog instance.
            BaseDialog_MembersInjector.injectPresenter(instance, passengerSelectionPickerPresenter());
            return instance;
        }

        /**
         * Adds UI preferences on top of the common base and top-bar fields.
         */
        private MyTicketsFragment injectMyTicketsFragment(MyTicketsFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            MyTicketsFragment_MembersInjector.injectUiPrefs(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
            return instance;
        }

        /**
         * Receives the take-payment repository like the two payment-failure fragments above.
         */
        private PaymentOrderReceiptAPIFailsFragment injectPaymentOrderReceiptAPIFailsFragment(
                PaymentOrderReceiptAPIFailsFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            PaymentOrderReceiptAPIFailsFragment_MembersInjector.injectTakePaymentRepository(instance, appComponentsImpl.providesTakePaymentRepositoryProvider.get());
            return instance;
        }

        /**
         * Needs location, favourites and service managers in addition to the common fields.
         */
        private OldStyleSearchFragment injectOldStyleSearchFragment(OldStyleSearchFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            OldStyleSearchFragment_MembersInjector.injectLocationData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
            OldStyleSearchFragment_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
            // Favourites come from a binds provider, unlike the provides providers around it. The
            // fragment receives whatever implementation is bound to that type.
            OldStyleSearchFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get());
            OldStyleSearchFragment_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
            return instance;
        }

        /**
         * Receives only the common base and top-bar fields; MyFavouritesFragment declares no extra
         * injected members.
         */
        private MyFavouritesFragment injectMyFavouritesFragment(MyFavouritesFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * The address-entry screen needs an address lookup source and the customer account manager
         * besides the common fields.
         */
        private MyAccountAddAddressesFragment injectMyAccountAddAddressesFragment(
                MyAccountAddAddressesFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            // The injector method named injectLoqateRepository is filled from
            // providesPCAPredictManagerProvider. Renaming either side means keeping this pairing
            // intact.
            MyAccountAddAddressesFragment_MembersInjector.injectLoqateRepository(instance, appComponentsImpl.providesPCAPredictManagerProvider.get());
            // This uses the same customer account provider as MyAccountFragment, so both screens
            // are wired to one source for account data.
            MyAccountAddAddressesFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
            return instance;
        }

        /**
         * Extends the views.base dialog hierarchy, which takes only a tag manager. No analytics,
         * cache or network fields are set for this screen.
         */
        private MyAccountFindAddressFragment injectMyAccountFindAddressFragment(
                MyAccountFindAddressFragment instance) {
            BaseDialogFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            return instance;
        }

        /**
         * Carries the most extra members of any fragment here: secure user info, biometric prompt,
         * customer account and backend URL. All are injected after the common fields.
         */
        private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            MyAccountFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            MyAccountFragment_MembersInjector.injectBiometricPromptManager(instance, appComponentsImpl.providesBiometricPromptManagerProvider.get());
            MyAccountFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
            // provideBackendUrlProvider is spelled without the "s" used by its neighbours. It must
            // be referenced exactly as the field is named on AppComponentsImpl.
            MyAccountFragment_MembersInjector.injectBackendUrlProvider(instance, appComponentsImpl.provideBackendUrlProvider.get());
            return instance;
        }

    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
      // Each call builds the presenter through ticketsPresenter() and sets it on the instance, so
      // a fragment recreated by the system gets a presenter tied to the new instance rather than
      // to the one it replaced.
      com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, ticketsPresenter());
      return instance;
    }

    private TicketInformationFragment injectTicketInformationFragment(
        TicketInformationFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, ticketInformationPresenter());
      return instance;
    }

    private RecentlyPurchasedFragment injectRecentlyPurchasedFragment(
        RecentlyPurchasedFragment instance) {
      // Members declared on the base fragment are set first and subclass members last, following
      // the class hierarchy. A subclass that reads a base member while its own are being set
      // therefore finds it already filled. Keep this order when adding fields.
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      // Only fragments with a top bar take the audit event manager. Fragments injected without
      // this line, such as RegisterFragment, never have that field set by this component.
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // These three are RecentlyPurchasedFragment's own fields. They are injected after all
      // inherited members.
      RecentlyPurchasedFragment_MembersInjector.injectOrderServiceRepository(instance, (OrderServiceRepository) appComponentsImpl.providesOrderServiceRepositoryProvider.get());
      RecentlyPurchasedFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      RecentlyPurchasedFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      return instance;
    }

    private TicketForYourJourneyFragment injectTicketForYourJourneyFragment(
        TicketForYourJourneyFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // These are TicketForYourJourneyFragment's own dependencies. The analytics prefs come from
      // providesAnalyticsCachePrefsProvider, which is a different provider from the CachePrefs one
      // used above.
      TicketForYourJourneyFragment_MembersInjector.injectJourneyDetailsHelper(instance, (JourneyDetailsHelper) appComponentsImpl.providesJourneyDetailsHelperProvider.get());
      TicketForYourJourneyFragment_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentsImpl.providesRatingManagerProvider.get());
      TicketForYourJourneyFragment_MembersInjector.injectFirebaseAnalyticsCachePrefs(instance, (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get());
      TicketForYourJourneyFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      return instance;
    }

    /**
     * This dialog fragment receives only the tag manager. None of the other base fragment members
     * are set, so it must not rely on them.
     */
    private TicketFinderJourneyPlannerFragment injectTicketFinderJourneyPlannerFragment(
        TicketFinderJourneyPlannerFragment instance) {
      BaseDialogFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    /**
     * RegisterFragment gets the base fragment members but no NotificationAuditEventManager. Its
     * account-related fields are set last.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      RegisterFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      RegisterFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      return instance;
    }

    private SetupFavouritePlaceFragment injectSetupFavouritePlaceFragment(
        SetupFavouritePlaceFragment instance) {
      // The presenter is set before LocationLiveData. Both are in place only once this method
      // returns, so neither should be read during injection.
      BaseDialog_MembersInjector.injectPresenter(instance, setupFavouritePlacePresenter());
      SetupFavouritePlaceFragment_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      return instance;
    }

    private QRTicketTransferFragment injectQRTicketTransferFragment(
        QRTicketTransferFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // QrOrderManager is the only field specific to QR transfer. Everything above it matches the
      // common base fragment set.
      QRTicketTransferFragment_MembersInjector.injectQrOrderManager(instance, (QrOrderManager) appComponentsImpl.providesQrOrderManagerProvider.get());
      return instance;
    }

    /**
     * Only the base and top-bar members are injected here. PurchaseHistoryFragment has no injected
     * fields of its own in this component.
     */
    private PurchaseHistoryFragment injectPurchaseHistoryFragment(
        PurchaseHistoryFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      return instance;
    }

    private TicketForYourJourneyFragmentNew injectTicketForYourJourneyFragmentNew(
        TicketForYourJourneyFragmentNew instance) {
      // The new journey ticket screen receives only a presenter. Unlike
      // TicketForYourJourneyFragment, it gets no base fragment members here.
      BaseDialog_MembersInjector.injectPresenter(instance, ticketForYourJourneyPresenterNew());
      return instance;
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // The privacy policy and terms screens share the mobile pages feed base, so both take the
      // same SecureApiServiceRepository binding. A change to
      // providesMobileSecureApiServiceProvider affects both screens.
      MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, appComponentsImpl.providesMobileSecureApiServiceProvider.get());
      return instance;
    }

    private TermsAndConditionsFragment injectTermsAndConditionsFragment(
        TermsAndConditionsFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, appComponentsImpl.providesMobileSecureApiServiceProvider.get());
      return instance;
    }

    private RateMyRideDialog injectRateMyRideDialog(RateMyRideDialog instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, rateMyRidePresenter());
      return instance;
    }

    private CorporateValidFragment injectCorporateValidFragment(CorporateValidFragment instance) {
      CorporateValidFragment_MembersInjector.injectSecureUserInfoManager(instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      CorporateValidFragment_MembersInjector.injectCustomerAccountManager(instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      return instance;
    }

    private PaymentSuccessfulFragment injectPaymentSuccessfulFragment(
        PaymentSuccessfulFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, paymentSuccessfulPresenter());
      return instance;
    }

    /**
     * Every call creates a new AppReviewPresenter, so callers that need one shared instance must
     * hold on to the result. The BPS module is read from the app component through its static
     * accessor and passed to BpsModuleFactory.provide on each call. The arguments must stay in
     * constructor order: BPS value, UI prefs, review manager, tag manager, secure user info
     * manager.
     */
    AppReviewPresenter appReviewPresenter() {
      return new AppReviewPresenter(BpsModuleFactory.provide(AppComponentsImpl.getBpsModule(appComponentsImpl)), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (ReviewManager) appComponentsImpl.bindsReviewManagerProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get());
    }

    DateTimePickerDialogPresenter dateTimePickerDialogPresenter() {
      // Each call builds a new presenter; only the objects fetched through appComponentsImpl
      // providers can be shared, depending on how those providers are scoped.
      return new DateTimePickerDialogPresenter(appComponentsImpl.getDynamicSettingsFromCacheUseCase(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
    }

    DisruptionsPresenter disruptionsPresenter() {
      return new DisruptionsPresenter((JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    EditFavouritePlacesPresenter editFavouritePlacesPresenter() {
      // The favourite-location and delete use cases are built by appComponentsImpl methods, so
      // each call gets new instances. Only the tag manager comes through a provider.
      return new EditFavouritePlacesPresenter(appComponentsImpl.getFavouriteLocationUseCase(), appComponentsImpl.deleteHomeOrWorkLocationUseCase(), appComponentsImpl.providesBrivivelTagManagerProvider.get());
    }

    ForgotPasswordPresenter forgotPasswordPresenter() {
      return new ForgotPasswordPresenter(appComponentsImpl.providesCustomerAccountManagerProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get());
    }

    GetAgenciesUseCase getAgenciesUseCase() {
      return new GetAgenciesUseCase((OtpService) appComponentsImpl.providesOtpServiceProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    GetLiveTimesForPlanConnectionUseCase getLiveTimesForPlanConnectionUseCase(
    ) {
      return new GetLiveTimesForPlanConnectionUseCase((TisRepository) appComponentsImpl.providesTisRepositoryProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    GetLocationDetailsUseCase getLocationDetailsUseCase() {
      return new GetLocationDetailsUseCase((PoiService) appComponentsImpl.providesPoiServiceProvider.get());
    }

    GetServicesForPlanConnectionUseCase getServicesForPlanConnectionUseCase(
    ) {
      return new GetServicesForPlanConnectionUseCase((TisRepository) appComponentsImpl.providesTisRepositoryProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    GetTicketsForPlanConnectionUseCase getTicketsForPlanConnectionUseCase(
    ) {
      return new GetTicketsForPlanConnectionUseCase((TicketService) appComponentsImpl.provideTicketServiceProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
    }

    IsHostAvailableUseCase isHostAvailableUseCase() {
      // The host check is given the OkHttpClient from the component's provider rather than a
      // client created here.
      return new IsHostAvailableUseCase((OkHttpClient) appComponentsImpl.provideOkHttpClientProvider.get());
    }

    JourneyDetailsNewPresenter journeyDetailsNewPresenter() {
      return new JourneyDetailsNewPresenter((JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.findVehiclesUseCase());
    }

    /**
     * Two of the arguments, searchLocationNewUseCase() and getLocationDetailsUseCase(), come from
     * this class and are built fresh for this presenter. The rest come from the application
     * component, so the argument order must match the presenter's constructor exactly.
     */
    JourneyPlannerPresenterNew journeyPlannerPresenterNew() {
      return new JourneyPlannerPresenterNew(AppComponentsImpl.getApplication(appComponentsImpl), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), appComponentsImpl.getRecentMobileTicketsUseCase(), appComponentsImpl.addTicketsToBasketUseCase(), appComponentsImpl.providesErrorManagerProvider.get(), (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get(), searchLocationNewUseCase(), appComponentsImpl.updateHomeOrWorkLocationUseCase(), appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), getLocationDetailsUseCase(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (GetPassengerClassesForLocationUseCase) appComponentsImpl.getPassengerClassesForLocationUseCaseProvider.get(), appComponentsImpl.getFavouriteLocationUseCase());
    }

    /**
     * planConnectionUseCase(), the three plan-connection use cases and getAgenciesUseCase() are
     * each built new here, but all of them read the JourneyPlannerStore from the same provider as
     * the presenter. Whether they share one store depends on that provider's scope.
     */
    JourneyPlannerResultsPresenter journeyPlannerResultsPresenter() {
      return new JourneyPlannerResultsPresenter(AppComponentsImpl.getApplication(appComponentsImpl), appComponentsImpl.providesBrivivelTagManagerProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), planConnectionUseCase(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), getServicesForPlanConnectionUseCase(), getLiveTimesForPlanConnectionUseCase(), getAgenciesUseCase(), appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), getTicketsForPlanConnectionUseCase());
    }

    LegDetailsPresenter legDetailsPresenter() {
      return new LegDetailsPresenter((JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    LocationOnMapPresenter locationOnMapPresenter() {
      // locationReverseUseCase() is built fresh for each map presenter, on top of the PoiService
      // provider.
      return new LocationOnMapPresenter((LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), locationReverseUseCase(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
    }

    LocationReverseUseCase locationReverseUseCase() {
      return new LocationReverseUseCase((PoiService) appComponentsImpl.providesPoiServiceProvider.get());
    }

    MultibuyPresenter multibuyPresenter() {
      return new MultibuyPresenter(appComponentsImpl.providesBrivivelTagManagerProvider.get());
    }

    NewCardPresenter newCardPresenter() {
      // The LoqateRepository comes from providesPCAPredictManagerProvider, so the provider name
      // does not match the type. The cast to LoqateRepository is what fixes the binding.
      return new NewCardPresenter(appComponentsImpl.providesPCAPredictManagerProvider.get(), (GetTransientTokenUseCase) appComponentsImpl.getTransientTokenUseCaseProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (GetBasketItemsGroupedUseCase) appComponentsImpl.providesGetBasketItemsGroupedUseCaseProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get());
    }

    PassengerSelectionPickerPresenter passengerSelectionPickerPresenter() {
      return new PassengerSelectionPickerPresenter((JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
    }

    ChangePaymentMethodPresenter changePaymentMethodPresenter() {
      return ChangePaymentMethodPresenter_Factory.newInstance(appComponentsImpl.providesErrorManagerProvider.get(), AppComponentsImpl.getApplication(appComponentsImpl), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.providesTakePaymentRepositoryProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (GetBasketItemsGroupedUseCase) appComponentsImpl.providesGetBasketItemsGroupedUseCaseProvider.get(), PaymentMethodsDependencyFactory.provide());
    }

    PaymentMethodsPresenter paymentMethodsPresenter() {
      // PaymentMethodsDependencyFactory.provide() is called directly rather than through a
      // provider, so this binding does not go through the component's providers.
      // storeBraintreePaymentMethodUseCase() is built here too, on the same TakePaymentRepository
      // provider as the presenter.
      return new PaymentMethodsPresenter(AppComponentsImpl.getApplication(appComponentsImpl), appComponentsImpl.providesErrorManagerProvider.get(), (PermissionsManager) appComponentsImpl.bindPermissionManagerProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.providesTakePaymentRepositoryProvider.get(), appComponentsImpl.getBraintreeTokenUseCase(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (GetBasketItemsGroupedUseCase) appComponentsImpl.providesGetBasketItemsGroupedUseCaseProvider.get(), appComponentsImpl.getBraintreeDeviceDataUseCase(), PaymentMethodsDependencyFactory.provide(), storeBraintreePaymentMethodUseCase());
    }

    PaymentSuccessfulPresenter paymentSuccessfulPresenter() {
      // The BPS module passed in is obtained from appComponentsImpl and then run through
      // BpsModuleFactory.provide(), so the presenter gets the factory's result, not the module
      // itself.
      return new PaymentSuccessfulPresenter(BpsModuleFactory.provide(AppComponentsImpl.getBpsModule(appComponentsImpl)), (RatingManager) appComponentsImpl.providesRatingManagerProvider.get(), (com.google.android.play.core.review.ReviewManager) appComponentsImpl.provideReviewManagerProvider.get(), appComponentsImpl.featureFlagManagerProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.providesTakePaymentRepositoryProvider.get());
    }

    PlanConnectionUseCase planConnectionUseCase() {
      // This use case takes JourneyHistoryDao in addition to the store and repository. It is the
      // only factory in this class that passes the history DAO.
      return new PlanConnectionUseCase((OtpService) appComponentsImpl.providesOtpServiceProvider.get(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (JourneyHistoryDao) appComponentsImpl.provideJourneysHistoryDaoProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    RateMyRidePresenter rateMyRidePresenter() {
      return new RateMyRidePresenter(appComponentsImpl.providesSecureUserInfoManagerProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), (OrderServiceRepository) appComponentsImpl.providesOrderServiceRepositoryProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
    }

    SearchLocationNewUseCase searchLocationNewUseCase() {
      return new SearchLocationNewUseCase((PoiService) appComponentsImpl.providesPoiServiceProvider.get());
    }

    SetupFavouritePlacePresenter setupFavouritePlacePresenter() {
      // searchLocationNewUseCase() and getLocationDetailsUseCase() are built new here, separate
      // from the instances given to JourneyPlannerPresenterNew.
      return new SetupFavouritePlacePresenter(searchLocationNewUseCase(), (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get(), (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), appComponentsImpl.updateHomeOrWorkLocationUseCase(), getLocationDetailsUseCase());
    }

    StoreBraintreePaymentMethodUseCase storeBraintreePaymentMethodUseCase() {
      return new StoreBraintreePaymentMethodUseCase(appComponentsImpl.providesTakePaymentRepositoryProvider.get());
    }

    /**
     * findTicketsWithItineraryUseCase() builds its own FindTicketsForTheJourneyUseCase, so this
     * presenter gets two separate instances of that use case: one passed directly and one held
     * inside the itinerary use case.
     */
    BuyTicketPresenter buyTicketPresenter() {
      return new BuyTicketPresenter((Context) appComponentsImpl.provideContextProvider2.get(), appComponentsImpl.providesMobileSecureApiServiceProvider.get(), appComponentsImpl.providesErrorManagerProvider.get(), appComponentsImpl.providesDatabaseProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), appComponentsImpl.providesCacheTicketManagerProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get(), appComponentsImpl.networkStateRepositoryProvider.get(), appComponentsImpl.providesCustomerAccountManagerProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (TicketServiceRepository) appComponentsImpl.providesTicketManagerProvider.get(), appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (SaveDurationCategoriesUseCase) appComponentsImpl.saveDurationCategoriesUseCaseProvider.get(), (GetDurationCategoriesUseCase) appComponentsImpl.getDurationCategoriesUseCaseProvider.get(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), findTicketsForTheJourneyUseCase(), findTicketsWithItineraryUseCase(), appComponentsImpl.featureFlagManagerProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (Geocoder) appComponentsImpl.providesGeocoderProvider.get(), (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
    }

    FindTicketsForTheJourneyUseCase findTicketsForTheJourneyUseCase() {
      return new FindTicketsForTheJourneyUseCase((TicketServiceRepository) appComponentsImpl.providesTicketManagerProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), appComponentsImpl.providesDatabaseProvider.get());
    }

    /**
     * The FindTicketsForTheJourneyUseCase is built new on every call rather than taken from a
     * provider, so it is never the same object as one passed to a presenter elsewhere.
     */
    FindTicketsWithItineraryUseCase findTicketsWithItineraryUseCase() {
      return new FindTicketsWithItineraryUseCase((TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get(), findTicketsForTheJourneyUseCase());
    }

    /**
     * This injection method has an empty body, so nothing is assigned on the fragment.
     */
    @Override
    public void inject(TickerFinderInfoBottomSheetFragment tickerFinderInfoBottomSheetFragment) {
    }

    /**
     * This fragment declares no injectable members, so the call does nothing. If a field is added
     * for injection it stays null until this body changes.
     */
    @Override
    public void inject(DateTimePickerBottomSheetFragment fragment) {
      // No members to inject.
    }

    /**
     * Same as the date-time picker: nothing is injected, so this fragment must not rely on
     * injected fields.
     */
    @Override
    public void inject(PassengerSelectionBottomSheetFragment fragment) {
      // No members to inject.
    }

    /**
     * Overloads are chosen by the static type at the call site. A subclass passed as
     * BaseFragmentWithTopBar only receives the members this base overload sets.
     */
    @Override
    public void inject(BaseFragmentWithTopBar fragment) {
      injectBaseFragmentWithTopBar(fragment);
    }

    /**
     * Receives only the members injectBaseTutorialCarouselFragment sets. Subclasses reach their
     * own fields only through a dedicated overload.
     */
    @Override
    public void inject(BaseTutorialCarouselFragment fragment) {
      injectBaseTutorialCarouselFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(CreateSocialAccountFragment fragment) {
      injectCreateSocialAccountFragment(fragment);
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    @Override
    public void inject(MyAccountFragment fragment) {
      injectMyAccountFragment(fragment);
    }

    /**
     * Injection is done at the level of this base type, so fragments extending it get the base
     * members when passed under this type.
     */
    @Override
    public void inject(MobilePagesFeedBaseFragment fragment) {
      injectMobilePagesFeedBaseFragment(fragment);
    }

    @Override
    public void inject(ConfirmPasswordFragment fragment) {
      injectConfirmPasswordFragment(fragment);
    }

    @Override
    public void inject(PaymentMethodsFragment fragment) {
      injectPaymentMethodsFragment(fragment);
    }

    @Override
    public void inject(ChangePaymentMethodFragment fragment) {
      injectChangePaymentMethodFragment(fragment);
    }

    @Override
    public void inject(EditMyAccountFragment fragment) {
      injectEditMyAccountFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(BusesAndStopsMainFragment fragment) {
      injectBusesAndStopsMainFragment(fragment);
    }

    @Override
    public void inject(ContactUsDescriptionFragment fragment) {
      injectContactUsDescriptionFragment(fragment);
    }

    @Override
    public void inject(ExplorerSearchFragment fragment) {
      injectExplorerSearchFragment(fragment);
    }

    /**
     * The older search fragment has its own injector, kept separate from ExplorerSearchFragment,
     * so the two screens can differ in what they receive.
     */
    @Override
    public void inject(OldStyleSearchFragment fragment) {
      injectOldStyleSearchFragment(fragment);
    }

    @Override
    public void inject(BusRouteTimelineFragment fragment) {
      injectBusRouteTimelineFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(BuyTicketFragment fragment) {
      injectBuyTicketFragment(fragment);
    }

    @Override
    public void inject(MainCheckoutTermsAndConditionsFragment fragment) {
      injectMainCheckoutTermsAndConditionsFragment(fragment);
    }

    @Override
    public void inject(MainCheckoutFragment fragment) {
      injectMainCheckoutFragment(fragment);
    }

    @Override
    public void inject(MyAccountAddAddressesFragment fragment) {
      injectMyAccountAddAddressesFragment(fragment);
    }

    @Override
    public void inject(MyTicketsFragment fragment) {
      injectMyTicketsFragment(fragment);
    }

    @Override
    public void inject(ActiveTicketFragment fragment) {
      injectActiveTicketFragment(fragment);
    }

    @Override
    public void inject(NewCardFragment fragment) {
      injectNewCardFragment(fragment);
    }

    @Override
    public void inject(PaymentFailedRetryFragment fragment) {
      injectPaymentFailedRetryFragment(fragment);
    }

    @Override
    public void inject(PaymentOrderReceiptAPIFailsFragment fragment) {
      injectPaymentOrderReceiptAPIFailsFragment(fragment);
    }

    @Override
    public void inject(PaymentSuccessfulFragment fragment) {
      injectPaymentSuccessfulFragment(fragment);
    }

    @Override
    public void inject(PaymentFailedFraudFragment fragment) {
      injectPaymentFailedFraudFragment(fragment);
    }

    @Override
    public void inject(EditPaymentMethodsFragment fragment) {
      injectEditPaymentMethodsFragment(fragment);
    }

    @Override
    public void inject(MyBasketFragment fragment) {
      injectMyBasketFragment(fragment);
    }

    @Override
    public void inject(ApplyDiscountFragment fragment) {
      injectApplyDiscountFragment(fragment);
    }

    @Override
    public void inject(TermsAndConditionsFragment fragment) {
      injectTermsAndConditionsFragment(fragment);
    }

    @Override
    public void inject(PurchaseHistoryFragment fragment) {
      injectPurchaseHistoryFragment(fragment);
    }

    @Override
    public void inject(PrivacyPolicyFragment fragment) {
      injectPrivacyPolicyFragment(fragment);
    }

    @Override
    public void inject(RecentlyPurchasedFragment fragment) {
      injectRecentlyPurchasedFragment(fragment);
    }

    @Override
    public void inject(TicketForYourJourneyFragment fragment) {
      injectTicketForYourJourneyFragment(fragment);
    }

    @Override
    public void inject(JourneyPlannerFragment fragment) {
      injectJourneyPlannerFragment(fragment);
    }

    @Override
    public void inject(JourneyPlannerOxfordTubeFragment fragment) {
      injectJourneyPlannerOxfordTubeFragment(fragment);
    }

    /**
     * This is separate from the JourneyPlannerFragment overload. Both planner screens can be live
     * in the same build and are injected independently.
     */
    @Override
    public void inject(JourneyPlannerFragmentNew fragment) {
      injectJourneyPlannerFragmentNew(fragment);
    }

    @Override
    public void inject(JourneyDetailsFragment fragment) {
      injectJourneyDetailsFragment(fragment);
    }

    @Override
    public void inject(JourneyDetailsSlidingFragment fragment) {
      injectJourneyDetailsSlidingFragment(fragment);
    }

    @Override
    public void inject(JourneyResultListFragment fragment) {
      injectJourneyResultListFragment(fragment);
    }

    @Override
    public void inject(MyAccountFindAddressFragment fragment) {
      injectMyAccountFindAddressFragment(fragment);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    @Override
    public void inject(ExploreOxtubeFragment fragment) {
      injectExploreOxtubeFragment(fragment);
    }

    /**
     * The tickets screen is paired with the ticketsPresenter() factory below, which builds a new
     * presenter each time it is called.
     */
    @Override
    public void inject(TicketsFragment fragment) {
      injectTicketsFragment(fragment);
    }

    @Override
    public void inject(MyFavouritesFragment fragment) {
      injectMyFavouritesFragment(fragment);
    }

    @Override
    public void inject(DrawerFragment fragment) {
      injectDrawerFragment(fragment);
    }

    @Override
    public void inject(QRTicketTransferFragment fragment) {
      injectQRTicketTransferFragment(fragment);
    }

    /**
     * Dialogs typed as BaseDialogFragment resolve here. A dialog subclass with its own overload,
     * such as RateMyRideDialog, gets that overload only when the caller's variable has the
     * subclass type.
     */
    @Override
    public void inject(BaseDialogFragment dialog) {
      injectBaseDialogFragment(dialog);
    }

    /**
     * Distinct from the PassengerSelectionBottomSheetFragment overload, which injects nothing.
     * This dialog does receive members.
     */
    @Override
    public void inject(PassengerSelectionPickerDialog dialog) {
      injectPassengerSelectionPickerDialog(dialog);
    }

    @Override
    public void inject(CorporateEnrollmentFragment fragment) {
      injectCorporateEnrollmentFragment(fragment);
    }

    @Override
    public void inject(TicketFinderJourneyPlannerFragment fragment) {
      injectTicketFinderJourneyPlannerFragment(fragment);
    }

    /**
     * Selected only when the argument is typed as RateMyRideDialog. Under a base dialog type, the
     * BaseDialogFragment overload runs instead.
     */
    @Override
    public void inject(RateMyRideDialog rateMyRideDialog) {
      injectRateMyRideDialog(rateMyRideDialog);
    }

    @Override
    public void inject(CorporateValidFragment corporateValidFragment) {
      injectCorporateValidFragment(corporateValidFragment);
    }

    /**
     * Paired with ticketInformationPresenter(), so every injection of this fragment gets a
     * presenter with a freshly obtained use case.
     */
    @Override
    public void inject(TicketInformationFragment fragment) {
      injectTicketInformationFragment(fragment);
    }

    @Override
    public void inject(DisruptionsFragment fragment) {
      injectDisruptionsFragment(fragment);
    }

    @Override
    public void inject(AppReviewDialog dialog) {
      injectAppReviewDialog(dialog);
    }

    @Override
    public void inject(LocationOnMapFragment fragment) {
      injectLocationOnMapFragment(fragment);
    }

    @Override
    public void inject(JourneyDetailsNewFragment fragment) {
      injectJourneyDetailsNewFragment(fragment);
    }

    @Override
    public void inject(LegDetailsFragment fragment) {
      injectLegDetailsFragment(fragment);
    }

    @Override
    public void inject(DisruptionsFragmentNew fragment) {
      injectDisruptionsFragmentNew(fragment);
    }

    /**
     * Ticket screen for the newer planner. Its presenter is built by
     * ticketForYourJourneyPresenterNew() below rather than being shared with
     * TicketForYourJourneyFragment.
     */
    @Override
    public void inject(TicketForYourJourneyFragmentNew fragment) {
      injectTicketForYourJourneyFragmentNew(fragment);
    }

    /**
     * The parameter is named after the dialog type, but the overload is selected by
     * MultibuyDialog's static type like every other entry here.
     */
    @Override
    public void inject(MultibuyDialog multibuyDialog) {
      injectMultibuyDialog(multibuyDialog);
    }

    /**
     * Distinct from the DateTimePickerBottomSheetFragment overload, which injects nothing. This
     * dialog does receive members.
     */
    @Override
    public void inject(DateTimePickerDialog dateTimePickerDialog) {
      injectDateTimePickerDialog(dateTimePickerDialog);
    }

    @Override
    public void inject(JourneyPlannerResultsFragment fragment) {
      injectJourneyPlannerResultsFragment(fragment);
    }

    @Override
    public void inject(SetupFavouritePlaceFragment fragment) {
      injectSetupFavouritePlaceFragment(fragment);
    }

    @Override
    public void inject(EditFavouritePlacesFragment fragment) {
      injectEditFavouritePlacesFragment(fragment);
    }

    /**
     * A new presenter is built on every call. Whether the collaborators are shared or fresh
     * depends on how each provider is scoped, not on this method. The casts are needed because the
     * provider fields are read without a type argument. The argument order must match the
     * presenter's constructor exactly, since several parameters would fail the casts if reordered.
     */
    TicketForYourJourneyPresenterNew ticketForYourJourneyPresenterNew() {
      return new TicketForYourJourneyPresenterNew((JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), (GetDurationCategoriesUseCase) appComponentsImpl.getDurationCategoriesUseCaseProvider.get(), (SaveDurationCategoriesUseCase) appComponentsImpl.saveDurationCategoriesUseCaseProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get(), appComponentsImpl.providesCacheTicketManagerProvider.get(), appComponentsImpl.providesCustomerAccountManagerProvider.get(), appComponentsImpl.providesErrorManagerProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.featureFlagManagerProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
    }

    /**
     * The only dependency is the use case returned by isHostAvailableUseCase() on this component,
     * called again each time a presenter is created.
     */
    TicketInformationPresenter ticketInformationPresenter() {
      return new TicketInformationPresenter(isHostAvailableUseCase());
    }

    /**
     * The first argument is a context taken from BpsModuleFactory using the app component's
     * payment module, not the fragment's own context. The purchased-tickets use case is obtained
     * through a method on the app component instead of a provider field.
     */
    TicketsPresenter ticketsPresenter() {
      return new TicketsPresenter(BpsModuleFactory.provideContext(AppComponentsImpl.getBpsModule(appComponentsImpl)), appComponentsImpl.providesCacheTicketManagerProvider.get(), appComponentsImpl.providesSecureUserInfoManagerProvider.get(), appComponentsImpl.providesCustomerAccountManagerProvider.get(), appComponentsImpl.networkStateRepositoryProvider.get(), (ViewAuditEventsRepository) appComponentsImpl.viewAuditEventsRepositoryProvider.get(), appComponentsImpl.providesMobileSecureApiServiceProvider.get(), appComponentsImpl.getPurchasedTicketsUseCase());
    }
    }


  /**
   * Builder for the fragment component. The app and activity components are fixed when it is
   * created, and the fragment has to be supplied before build().
   */
  private static final class FragmentComponentsBuilder implements FragmentComponents.Builder {
    private Fragment fragment;
    private final AppComponentsImpl appComponentsImpl;
    private final ActivityComponentsImpl activityComponentsImpl;

    @Override
    public FragmentComponents build() {
      // If fragment(...) was never called, this throws IllegalStateException naming Fragment, so a
      // component is never built without its fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() returns a new component instance. Calling it twice on the same builder gives
      // two components that share the same app and activity graphs.
      return new FragmentComponentsImpl(appComponentsImpl, activityComponentsImpl, fragment);
    }

    /**
     * The constructor is private and takes both parent graphs, so a fragment builder can only be
     * obtained through its enclosing components.
     */
    private FragmentComponentsBuilder(AppComponentsImpl appComponentsImpl,
        ActivityComponentsImpl activityComponentsImpl) {
      this.appComponentsImpl = appComponentsImpl;
      this.activityComponentsImpl = activityComponentsImpl;
    }

    @Override
    public FragmentComponentsBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here with NullPointerException, so the failure points at the
      // caller that passed it rather than surfacing later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }


  /**
   * Builder for the activity component. The activity is the only value the caller supplies; the
   * app graph is bound when the builder is created.
   */
  private static final class ActivityComponentsBuilder implements ActivityComponents.Builder {
    private SCActivity activity;
    private final AppComponentsImpl appComponentsImpl;

    @Override
    public ActivityComponents build() {
      // Throws IllegalStateException naming SCActivity when activity(...) was not called first.
      Preconditions.checkBuilderRequirement(activity, SCActivity.class);
      return new ActivityComponentsImpl(appComponentsImpl, activity);
    }

    /**
     * The constructor is private, so only DaggerAppComponents can create this builder, always tied
     * to an existing app component.
     */
    private ActivityComponentsBuilder(AppComponentsImpl appComponentsImpl) {
      this.appComponentsImpl = appComponentsImpl;
    }

    @Override
    public ActivityComponentsBuilder activity(SCActivity activity) {
      // Null activities fail here with NullPointerException rather than in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }
}
