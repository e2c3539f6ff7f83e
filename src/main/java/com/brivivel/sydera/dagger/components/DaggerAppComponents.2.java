package com.brivivel.sydera.dagger.components;

import repositories.BpsRepositoryImpl_Factory;
import repositories.GooglePayRepositoryImpl_Factory;
import com.brivivel.core.model.preferences.FavouriteItemEventsPrefs_Factory;
import com.brivivel.core.permissions.PermissionsManagerImpl_Factory;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAppsFlyerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideAuditEventServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideBraintreePaymentServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideConnectivityManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideConversionListenerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideDeviceSharedPrefsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideMobileBasketServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideOrderServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideTicketServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAlertManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesBpsServiceFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesCacheTicketManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesCustomerAccountManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGeofenceControllerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesLocationLiveDataFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesMobileBasketManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesNotificationAuditEventManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesNotificationHelperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesOrderServiceRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTakePaymentRepositoryFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTicketActivationKeeperFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTicketManagerFactory;
import com.brivivel.sydera.logic.NetworkStateRepository_Factory;
import com.brivivel.sydera.logic.PaymentMethodItemMapper_Factory;
import com.brivivel.sydera.logic.ViewAuditEventsRepository_Factory;
import com.brivivel.sydera.logic.favourites.FavouritesManagerImpl_Factory;
import com.brivivel.sydera.logic.favourites.LocalFavouritesRepository_Factory;
import com.brivivel.sydera.logic.favourites.RemoteFavouritesRepository_Factory;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager_Factory;
import com.brivivel.sydera.logic.launchdarkly.LDClient_Factory;
import com.brivivel.sydera.logic.launchdarkly.LDContextProvider_Factory;
import com.brivivel.sydera.logic.review.ReviewManagerImpl_Factory;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase_Factory;
import com.brivivel.sydera.logic.usecase.tickets.active.GetActiveTicketsUseCase_Factory;
import com.brivivel.sydera.utils.BuildConfigHelper_Factory;
import com.brivivel.sydera.views.buy.googlepay.GetGooglePaymentDataUseCase_Factory;

import fk.d_2;
import fk.j_2;

import mappers.GooglePayPaymentDataMapper_Factory;

import payment.ContextHolder;
import payment.GooglePayBaseConfig_Factory;
import payment.GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory;
import payment.GooglePayEnvironment_Factory;
import payment.GooglePayPaymentRequest_Factory;
import payment.PaymentsClient_Factory;

import bps.BpsClientImpl_Factory;

import resources.ResourceProviderImpl_Factory;

/**
 * Holds the generated wiring between the application and the module factories. Each provider field
 * below is created from the fields it depends on, so the order in which fields are assigned
 * matters.
 */
public final class DaggerAppComponents {
  /**
   * Every dependency is kept as a j_2 field. A field must be assigned before any later factory
   * reads it, because each create call captures the field's value at that moment.
   */
  private static final class AppComponentsImpl implements AppComponents {
    j_2 applicationProvider;

    j_2 provideContextProvider;

    j_2 providesDatabaseProvider;

    j_2 providesSecureUserInfoManagerProvider;

    j_2 providesAuthenticationManagerProvider;

    j_2 providesUIPrefsProvider;

    j_2 provideJsonProvider;

    j_2 provideIApiServiceProvider;

    j_2 provideCustomerAccountServiceProvider;

    j_2 providesMobileSecureApiServiceProvider;

    j_2 providesCustomerAccountManagerProvider;

    j_2 lDContextProvider;

    j_2 lDClientProvider;

    j_2 favouriteItemEventsPrefsProvider;

    j_2 remoteFavouritesRepositoryProvider;

    j_2 localFavouritesRepositoryProvider;

    j_2 providesBrivivelTagManagerProvider;

    j_2 provideConnectivityManagerProvider;

    j_2 networkStateRepositoryProvider;

    j_2 favouritesManagerImplProvider;

    j_2 bindsFavouritesManagerProvider;

    j_2 provideConversionListenerProvider;

    j_2 provideAppsFlyerProvider;

    j_2 provideDeviceSharedPrefsProvider;

    j_2 provideMobileBasketServiceProvider;

    j_2 providesMobileBasketManagerProvider;

    j_2 provideOrderServiceProvider;

    j_2 providesOrderServiceRepositoryProvider;

    j_2 providesCacheTicketManagerProvider;

    j_2 provideFirebaseRemoteConfigRepositoryProvider;

    j_2 getPurchaseHistorySingleUseCaseProvider;

    j_2 provideTicketServiceProvider;

    j_2 provideAuditEventServiceProvider;

    j_2 providesTicketManagerProvider;

    j_2 providesNotificationAuditEventManagerProvider;

    j_2 bindPermissionManagerProvider;

    j_2 reviewManagerImplProvider;

    j_2 bindsReviewManagerProvider;

    j_2 featureFlagManagerProvider;

    j_2 providesAnalyticsAppsFlyerManagerProvider;

    j_2 provideBraintreePaymentServiceProvider;

    j_2 providesBpsServiceProvider;

    j_2 resourceProviderImplProvider;

    j_2 bpsClientImplProvider;

    j_2 bpsRepositoryImplProvider;

    j_2 paymentMethodItemMapperProvider;

    j_2 providesTakePaymentRepositoryProvider;

    j_2 provideGooglePayBaseConfigProvider;

    j_2 provideGooglePayPaymentRequestProvider;

    j_2 googlePayPaymentDataMapperProvider;

    j_2 providePaymentsClientProvider;

    j_2 googlePayRepositoryImplProvider;

    j_2 getGooglePaymentDataUseCaseProvider;

    j_2 providesGeofenceControllerProvider;

    j_2 providesAlertManagerProvider;

    j_2 providesLocationLiveDataProvider;

    j_2 providesNotificationHelperProvider;

    j_2 viewAuditEventsRepositoryProvider;

    j_2 providesTicketActivationKeeperProvider;

    j_2 providesGetServerTimeSingleUseCaseProvider;

    j_2 providesActivateTicketSingleUseCaseProvider;

    j_2 providesGetWordOfTheDayUseCaseProvider;

    j_2 getActiveTicketsUseCaseProvider;

    // Wires the account, favourites, basket, order and ticket providers.
    private void initialize2(final ContextHolder contextHolderParam,
        final SCApplication applicationParam) {
      // Reads the application, secure user info, authentication, customer account service, secure
      // API service and JSON fields. None of these is assigned in initialize2 or initialize3, so
      // they must already be set before initialize2 runs.
      this.providesCustomerAccountManagerProvider = d_2.c(AppModules_Companion_ProvidesCustomerAccountManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesAuthenticationManagerProvider, provideCustomerAccountServiceProvider, providesMobileSecureApiServiceProvider, provideJsonProvider));
      // This depends on providesCustomerAccountManagerProvider, so it must come after the line
      // above.
      this.lDContextProvider = LDContextProvider_Factory.create(providesSecureUserInfoManagerProvider, providesCustomerAccountManagerProvider);
      // The LD client reads lDContextProvider. Moving this above that assignment would pass in the
      // field's earlier value.
      this.lDClientProvider = d_2.c(LDClient_Factory.create(applicationProvider, lDContextProvider));
      this.favouriteItemEventsPrefsProvider = FavouriteItemEventsPrefs_Factory.create(provideJsonProvider, provideContextProvider);
      this.remoteFavouritesRepositoryProvider = RemoteFavouritesRepository_Factory.create(provideCustomerAccountServiceProvider, favouriteItemEventsPrefsProvider, provideJsonProvider);
      this.localFavouritesRepositoryProvider = LocalFavouritesRepository_Factory.create(provideJsonProvider, provideContextProvider);
      this.provideConnectivityManagerProvider = d_2.c(AppModules_Companion_ProvideConnectivityManagerFactory.create(provideContextProvider));
      this.networkStateRepositoryProvider = d_2.c(NetworkStateRepository_Factory.create(provideConnectivityManagerProvider));
      // This combines remote and local favourites with the network state and tag manager fields.
      // All the repository fields it reads are assigned just above it in this method.
      this.favouritesManagerImplProvider = FavouritesManagerImpl_Factory.create(remoteFavouritesRepositoryProvider, localFavouritesRepositoryProvider, providesBrivivelTagManagerProvider, providesSecureUserInfoManagerProvider, networkStateRepositoryProvider, providesUIPrefsProvider);
      // Only this d_2.c result is stored as the bound favourites manager. The unwrapped
      // favouritesManagerImplProvider stays as a separate field.
      this.bindsFavouritesManagerProvider = d_2.c(favouritesManagerImplProvider);
      this.provideConversionListenerProvider = d_2.c(AppModules_Companion_ProvideConversionListenerFactory.create(providesSecureUserInfoManagerProvider));
      this.provideAppsFlyerProvider = d_2.c(AppModules_Companion_ProvideAppsFlyerFactory.create());
      this.provideDeviceSharedPrefsProvider = d_2.c(AppModules_Companion_ProvideDeviceSharedPrefsFactory.create(provideContextProvider));
      this.provideMobileBasketServiceProvider = d_2.c(AppModules_Companion_ProvideMobileBasketServiceFactory.create(provideIApiServiceProvider));
      this.providesMobileBasketManagerProvider = d_2.c(AppModules_Companion_ProvidesMobileBasketManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideMobileBasketServiceProvider));
      this.provideOrderServiceProvider = d_2.c(AppModules_Companion_ProvideOrderServiceFactory.create(provideIApiServiceProvider));
      this.providesOrderServiceRepositoryProvider = d_2.c(AppModules_Companion_ProvidesOrderServiceRepositoryFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideOrderServiceProvider));
      // The cache ticket manager depends on both the basket manager and the order repository. Both
      // are assigned in the two lines above it.
      this.providesCacheTicketManagerProvider = d_2.c(AppModules_Companion_ProvidesCacheTicketManagerFactory.create(providesSecureUserInfoManagerProvider, providesDatabaseProvider, providesMobileBasketManagerProvider, providesBrivivelTagManagerProvider, providesOrderServiceRepositoryProvider, provideJsonProvider));
      this.getPurchaseHistorySingleUseCaseProvider = d_2.c(GetPurchaseHistorySingleUseCase_Factory.create(provideCustomerAccountServiceProvider));
      this.provideTicketServiceProvider = d_2.c(AppModules_Companion_ProvideTicketServiceFactory.create(provideIApiServiceProvider));
      this.provideAuditEventServiceProvider = d_2.c(AppModules_Companion_ProvideAuditEventServiceFactory.create(provideIApiServiceProvider));
      this.providesTicketManagerProvider = d_2.c(AppModules_Companion_ProvidesTicketManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, provideTicketServiceProvider, provideAuditEventServiceProvider));
      this.providesNotificationAuditEventManagerProvider = d_2.c(AppModules_Companion_ProvidesNotificationAuditEventManagerFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesTicketManagerProvider, provideJsonProvider));
      this.bindPermissionManagerProvider = d_2.c(PermissionsManagerImpl_Factory.create());
      // This is created here but only wrapped by d_2.c in initialize3. Callers of
      // bindsReviewManagerProvider therefore need initialize3 to have run after this method.
      this.reviewManagerImplProvider = ReviewManagerImpl_Factory.create(providesUIPrefsProvider, BuildConfigHelper_Factory.create());
    }

    // Wires the review, payment, Google Pay, alert and ticket activation providers.
    private void initialize3(final ContextHolder contextHolderParam,
        final SCApplication applicationParam) {
      // This reads reviewManagerImplProvider from initialize2, so initialize2 must run before
      // initialize3.
      this.bindsReviewManagerProvider = d_2.c(reviewManagerImplProvider);
      // This reads lDClientProvider, which is assigned in initialize2.
      this.featureFlagManagerProvider = d_2.c(FeatureFlagManager_Factory.create(lDClientProvider));
      this.providesAnalyticsAppsFlyerManagerProvider = d_2.c(AppModules_Companion_ProvidesAnalyticsAppsFlyerManagerFactory.create(applicationProvider));
      this.provideBraintreePaymentServiceProvider = d_2.c(AppModules_Companion_ProvideBraintreePaymentServiceFactory.create(provideIApiServiceProvider));
      // Unlike most providers here, this one is not passed through d_2.c. The BPS client and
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
      this.providesTakePaymentRepositoryProvider = d_2.c(AppModules_Companion_ProvidesTakePaymentRepositoryFactory.create(applicationProvider, providesSecureUserInfoManagerProvider, providesCacheTicketManagerProvider, providesAnalyticsAppsFlyerManagerProvider, providesDatabaseProvider, provideBraintreePaymentServiceProvider, providesBrivivelTagManagerProvider, bpsRepositoryImplProvider, paymentMethodItemMapperProvider));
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
      // Of the whole Google Pay chain, only the final use case is wrapped with d_2.c.
      this.getGooglePaymentDataUseCaseProvider = d_2.c(GetGooglePaymentDataUseCase_Factory.create(googlePayRepositoryImplProvider));
      this.providesGeofenceControllerProvider = d_2.c(AppModules_Companion_ProvidesGeofenceControllerFactory.create(applicationProvider));
      // The alert manager depends on the geofence controller, so the geofence line must stay above
      // it.
      this.providesAlertManagerProvider = d_2.c(AppModules_Companion_ProvidesAlertManagerFactory.create(applicationProvider, providesGeofenceControllerProvider));
      this.providesLocationLiveDataProvider = d_2.c(AppModules_Companion_ProvidesLocationLiveDataFactory.create(provideContextProvider));
      this.providesNotificationHelperProvider = d_2.c(AppModules_Companion_ProvidesNotificationHelperFactory.create(applicationProvider));
      // This reads providesNotificationAuditEventManagerProvider, which is assigned in
      // initialize2.
      this.viewAuditEventsRepositoryProvider = d_2.c(ViewAuditEventsRepository_Factory.create(providesNotificationAuditEventManagerProvider));
      // The ticket activation keeper uses the database, secure user info and notification audit
      // event manager fields.
      this.providesTicketActivationKeeperProvider = d_2.c(AppModules_Companion_ProvidesTicketActivationKeeperFactory.create(providesDatabaseProvider, providesSecureUserInfoManagerProvider, providesNotificationAuditEventManagerProvider));
      // providesGetServerTimeSingleUseCaseProvider is not assigned in either method, so it must be
      // set before initialize3 runs. This use case also needs the activation keeper from the line
      // above.
      this.providesActivateTicketSingleUseCaseProvider = d_2.c(AppModules_Companion_ProvidesActivateTicketSingleUseCaseFactory.create(applicationProvider, providesGetServerTimeSingleUseCaseProvider, providesTicketActivationKeeperProvider));
      // provideFirebaseRemoteConfigRepositoryProvider is likewise not assigned here and has to be
      // set beforehand.
      this.providesGetWordOfTheDayUseCaseProvider = d_2.c(AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory.create(providesDatabaseProvider, provideFirebaseRemoteConfigRepositoryProvider));
      // Active tickets are read using only the database and secure user info fields.
      this.getActiveTicketsUseCaseProvider = d_2.c(GetActiveTicketsUseCase_Factory.create(providesDatabaseProvider, providesSecureUserInfoManagerProvider));
    }
  }
}
