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
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.BpsModuleFactory;
import payment.ContextHolder;

/**
 * Entry point for the app-wide dependency graph. Instances come only from builder(); the private
 * constructor blocks direct creation.
 */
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

    private final SCApplication application;

    private final ContextHolder bpsModule;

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
    Provider featureFlagManagerProvider;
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
    Provider networkStateRepositoryProvider;
    Provider oTBusStopsRepositoryProvider;
    Provider paymentMethodItemMapperProvider;
    Provider plannerCacheProvider;
    Provider provideAddContactlessCardUseCaseProvider;
    Provider provideAppsFlyerProvider;
    Provider provideAuditEventServiceProvider;
    Provider provideAuthenticationServiceProvider;
    Provider provideBackendUrlProvider;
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
    Provider providesAnalyticsAppsFlyerManagerProvider;
    Provider providesAnalyticsCachePrefsProvider;
    Provider providesApplyDiscountCodeUseCaseProvider;
    Provider providesAuthenticationManagerProvider;
    Provider providesAvlRepositoryProvider;
    Provider providesBiometricPromptManagerProvider;
    Provider providesBpsServiceProvider;
    Provider providesCachePrefsProvider;
    Provider providesCacheTicketManagerProvider;
    Provider providesCustomerAccountManagerProvider;
    Provider providesCustomerAccountPrefsProvider;
    Provider providesDataCacheProvider;
    Provider providesDatabaseProvider;
    Provider providesErrorManagerProvider;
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
    Provider providesMobileSecureApiServiceProvider;
    Provider providesMyLocationManagerProvider;
    Provider providesMyMissingTicketsAlertManagerProvider;
    Provider providesNotificationAuditEventManagerProvider;
    Provider providesNotificationHelperProvider;
    Provider providesOrderServiceRepositoryProvider;
    Provider providesOtpServiceProvider;
    Provider providesPCAPredictManagerProvider;
    Provider providesPoiServiceProvider;
    Provider providesQrOrderManagerProvider;
    Provider providesRatingManagerProvider;
    Provider providesRefreshBasketUseCaseProvider;
    Provider providesRefreshPendingTicketsUseCaseProvider;
    Provider providesRemoveDiscountCodeUseCaseProvider;
    Provider providesSearchHistoryManagerProvider;
    Provider providesSecureUserInfoManagerProvider;
    Provider providesBrivivelTagManagerProvider;
    Provider providesTakePaymentRepositoryProvider;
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

    static SCApplication applicationOf(AppComponentsImpl impl) {
      return impl.application;
    }

    static ContextHolder bpsModuleOf(AppComponentsImpl impl) {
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
  }
}
