/*
 * Dagger module that builds the app's object graph. The abstract class binds interfaces to their
 * implementations. Its companion object constructs everything that needs arguments. Data flows in
 * layers: one OkHttpClient, one shared Json instance and an XML converter go into a single
 * IApiServiceProvider; each network service is read from that provider; repositories and managers
 * wrap those services together with SecureUserInfoManager, DatabaseProvider and the preference
 * stores; use cases sit on top of those. Dagger orders construction from each method's parameters,
 * and bindings marked @ApplicationScope are built once and shared by every consumer, so any state
 * inside them is shared too.
 */
package com.brivivel.sydera.dagger.modules

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.net.ConnectivityManager
import android.nfc.NfcAdapter
import androidx.room.Room
import com.brivivel.bps.network.BpsService
import com.appsflyer.AppsFlyerLib
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.preferences.CachePrefs
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.permissions.PermissionsManager
import com.brivivel.core.permissions.PermissionsManagerImpl
import com.brivivel.core.utils.AES256Cipher
import com.brivivel.sydera.BackendUrlProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.core.DefaultDispatchersProvider
import com.brivivel.sydera.core.DispatchersProvider
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.ApiServiceProvider
import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.logic.BiometricPromptManager
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.FirebaseAnalyticsService
import com.brivivel.sydera.logic.IApiServiceProvider
import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.logic.LoqateRepository
import com.brivivel.sydera.logic.MobileBasketRepository
import com.brivivel.sydera.logic.NotificationAuditEventManager
import com.brivivel.sydera.logic.OkHttpProvider
import com.brivivel.sydera.logic.OrderServiceRepository
import com.brivivel.sydera.logic.PaymentMethodItemMapper
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.logic.RootDetectionUtil
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.logic.TicketActivationKeeper
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.TisRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.alerts.AlertManager
import com.brivivel.sydera.logic.alerts.GeofenceController
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.favourites.FavouritesManagerImpl
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.qr.QrOrderManager
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.logic.review.ReviewManagerImpl
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase
import com.brivivel.sydera.logic.usecase.basket.GetAllAppliedDiscountsUseCase
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase
import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase
import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase
import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase
import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcher
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcherImpl
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableByColumnIdUseCase
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase
import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper
import com.brivivel.sydera.logic.usecase.planner.GetKmlUseCase
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase
import com.brivivel.sydera.model.corporate.ConversionListener
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.persistence.JourneyHistoryDao
import com.brivivel.sydera.persistence.JourneysDatabase
import com.brivivel.sydera.service.AuditEventsService
import com.brivivel.sydera.service.AuthenticationService
import com.brivivel.sydera.service.BraintreePaymentService
import com.brivivel.sydera.service.CustomerAccountService
import com.brivivel.sydera.service.LiveTimesService
import com.brivivel.sydera.service.LoqateService
import com.brivivel.sydera.service.MobileBasketService
import com.brivivel.sydera.service.OrderService
import com.brivivel.sydera.service.OtpService
import com.brivivel.sydera.service.PoiService
import com.brivivel.sydera.service.TicketService
import com.brivivel.sydera.service.TisService
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.HeaderCipher
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache
import com.brivivel.sydera.utils.reactive.DefaultSchedulerProvider
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider
import com.brivivel.sydera.views.buy.CacheTicketManager
import com.brivivel.sydera.views.notification.NotificationHelper
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper
import remoteconfig.FirebaseRemoteConfigRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import java.util.Locale
import kotlinx.serialization.json.Json
import nl.adaptivity.xmlutil.ExperimentalXmlUtilApi
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import com.brivivel.bps.repository.BpsRepository
import com.brivivel.core.utils.qrcode.QrCodeGenerator
import com.brivivel.core.utils.qrcode.BorderlessQrCodeGenerator
import retrofit2.Converter

@Module
abstract class AppModules {

    @ApplicationContext
    @ApplicationScope
    @Binds
    abstract fun provideContext(application: SCApplication): Context

    /**
     * GetPurchasedTicketsUseCase further down receives its RxSchedulerProvider through this alias,
     * so it gets the single scoped DefaultSchedulerProvider.
     */
    @ApplicationScope
    @Binds
    abstract fun bindRxScheduler(schedulerProvider: DefaultSchedulerProvider): RxSchedulerProvider

    /**
     * Dagger obtains PermissionsManagerImpl through that type's own binding and hands the result
     * out wherever PermissionsManager is requested. The scope caches the interface key, so all
     * callers of the interface share one instance.
     */
    @ApplicationScope
    @Binds
    abstract fun bindPermissionManager(permissionsManager: PermissionsManagerImpl): PermissionsManager

    /**
     * The same FavouritesManager instance reaches both GetBusStopDetailsUseCase and
     * GetNearbyBusStopUseCase below, so favourites read by one are consistent with the other.
     */
    @ApplicationScope
    @Binds
    abstract fun bindsFavouritesManager(favouritesManager: FavouritesManagerImpl): FavouritesManager

    /**
     * This ReviewManager is the app's own interface from logic.review. The in-app review type near
     * the end of the module is written with its fully qualified name, so the two are distinct keys
     * and do not clash.
     */
    @ApplicationScope
    @Binds
    abstract fun bindsReviewManager(reviewManager: ReviewManagerImpl): ReviewManager

    @Module
    companion object {

        @ApplicationScope
        @Provides
        fun provideBackendUrlProvider(application: SCApplication): BackendUrlProvider {
            // A single BackendUrlProvider reaches both the OkHttp client builder and
            // ApiServiceProvider, so the HTTP layer and the service factory read URLs from the
            // same object.
            return BackendUrlProvider(application)
        }

        /**
         * The whole app uses one HTTP client. createClientBuilder receives the application and the
         * shared BackendUrlProvider, and build() then fixes the configuration. Interceptors and
         * timeouts are therefore set inside createClientBuilder, not on this result.
         */
        @ApplicationScope
        @Provides
        fun provideOkHttpClient(
            application: SCApplication,
            provider: BackendUrlProvider
        ): OkHttpClient = OkHttpProvider.createClientBuilder(application, provider)
            .build()

        /**
         * This Json instance is passed to the network converter and to many managers
         * (AuthenticationManager, DatabaseProvider, ErrorManager, CacheTicketManager and others).
         * Changing a flag here changes both how responses are parsed and how those classes
         * serialize their own data.
         */
        @ApplicationScope
        @Provides
        fun provideJson(): Json = Json {
            // Response fields that have no matching property are skipped. A server adding a new
            // field therefore does not make decoding throw.
            ignoreUnknownKeys = true
            // Relaxes strict JSON parsing, so input such as unquoted string values, which strict
            // mode rejects, is still accepted.
            isLenient = true
            // A null or unknown value falls back to the property's default. For example, a JSON
            // "status": null aimed at a non-null status: String = "NONE" decodes to "NONE", and an
            // enum value the model lacks also takes the default, instead of throwing.
            coerceInputValues = true
            // Properties still equal to their default are encoded too: the request wrappers are
            // set from their query's constructor values, which count as defaults.
            encodeDefaults = true
            coerceInputValues = true
        }

        /**
         * This is the unqualified Converter.Factory key, so any bare Converter.Factory parameter,
         * such as jsonConverterFactory in provideIApiServiceProvider, receives the JSON converter.
         */
        @ApplicationScope
        @Provides
        fun provideJsonFactory(json: Json): Converter.Factory {
            // The media type becomes the Content-Type of request bodies this converter writes.
            return json.asConverterFactory("application/json".toMediaType())
        }

        @ApplicationScope
        @Provides
        @OptIn(ExperimentalXmlUtilApi::class)
        @Named("xml")
        fun provideXmlFactory(): Converter.Factory = XML {
            // defaultPolicy adjusts the library's default serialization policy rather than
            // replacing it.
            defaultPolicy {
                // Child elements that the target class does not model are ignored, so extra XML
                // elements in a response do not make decoding fail.
                unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
            }
        }.asConverterFactory("text/xml".toMediaType())

        /**
         * Every service provider below reads a property of this one scoped instance. All services
         * therefore share the same client, backend URLs, HeaderCipher and pair of converters, and
         * the parameter order here must match ApiServiceProvider's constructor.
         */
        @ApplicationScope
        @Provides
        fun provideIApiServiceProvider(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            urlProvider: BackendUrlProvider,
            okHttpClient: OkHttpClient,
            brivivelTagManager: BrivivelTagManager,
            jsonConverterFactory: Converter.Factory,
            @Named("xml") xmlConverterFactory: Converter.Factory,
            headerCipher: HeaderCipher,
        ): IApiServiceProvider =
            ApiServiceProvider(
                context,
                secureUserInfoManager,
                urlProvider,
                okHttpClient,
                brivivelTagManager,
                jsonConverterFactory,
                xmlConverterFactory,
                headerCipher
            )

        /**
         * The scoped provider reads the mobileBasketService property once and caches the result.
         * MobileBasketRepository below is its consumer in this module.
         */
        @ApplicationScope
        @Provides
        fun provideMobileBasketService(iApiServiceProvider: IApiServiceProvider): MobileBasketService =
            iApiServiceProvider.mobileBasketService

        /**
         * Every consumer of QrCodeGenerator gets the borderless implementation; switching the
         * style for the whole app means changing only this line.
         */
        @ApplicationScope
        @Provides
        fun provideQrCodeGenerator() : QrCodeGenerator = BorderlessQrCodeGenerator()

        /**
         * Wraps the KmlRepository that providesKmlManager builds from the provider's kmlService.
         */
        @ApplicationScope
        @Provides
        fun provideGetKmlUseCase(repository: KmlRepository): GetKmlUseCase =
            GetKmlUseCase(repository)

        /**
         * Like the other one-line service providers, this reads a property of the scoped
         * IApiServiceProvider. Because this method is also scoped, the value from the first read
         * is reused by TicketServiceRepository and any other consumer.
         */
        @ApplicationScope
        @Provides
        fun provideTicketService(iApiServiceProvider: IApiServiceProvider): TicketService =
            iApiServiceProvider.ticketService

        /**
         * OrderService feeds both RefundTicketUseCase and OrderServiceRepository, which therefore
         * talk to the same service object.
         */
        @ApplicationScope
        @Provides
        fun provideOrderService(iApiServiceProvider: IApiServiceProvider): OrderService =
            iApiServiceProvider.orderService

        /**
         * LoqateService is wrapped by LoqateRepository in providesPCAPredictManager.
         */
        @ApplicationScope
        @Provides
        fun provideLoqateService(iApiServiceProvider: IApiServiceProvider): LoqateService =
            iApiServiceProvider.loqateService

        /**
         * The same CustomerAccountService goes to CustomerAccountManager and to the three
         * contactless-card use cases at the end of the module.
         */
        @ApplicationScope
        @Provides
        fun provideCustomerAccountService(iApiServiceProvider: IApiServiceProvider): CustomerAccountService =
            iApiServiceProvider.customerAccountService

        /**
         * This payment service goes only to TakePaymentRepository within this module.
         */
        @ApplicationScope
        @Provides
        fun provideBraintreePaymentService(iApiServiceProvider: IApiServiceProvider): BraintreePaymentService =
            iApiServiceProvider.braintreePaymentService

        /**
         * AuthenticationService is shared by AuthenticationManager and GetServerTimeSingleUseCase.
         */
        @ApplicationScope
        @Provides
        fun provideAuthenticationService(iApiServiceProvider: IApiServiceProvider): AuthenticationService =
            iApiServiceProvider.authenticationService

        /**
         * Audit events reach the backend through TicketServiceRepository, which takes this
         * service.
         */
        @ApplicationScope
        @Provides
        fun provideAuditEventService(iApiServiceProvider: IApiServiceProvider): AuditEventsService =
            iApiServiceProvider.auditEventsService

        @Provides
        fun providesBpsService(iApiServiceProvider: IApiServiceProvider): BpsService =
            iApiServiceProvider.bpsService

        /**
         * Built on the shared Json and AuthenticationService; CustomerAccountManager below depends
         * on this instance.
         */
        @ApplicationScope
        @Provides
        fun providesAuthenticationManager(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            authenticationService: AuthenticationService,
            json: Json
        ): AuthenticationManager {
            return AuthenticationManager(
                context,
                secureUserInfoManager,
                authenticationService,
                json
            )
        }

        /**
         * With an expression body, the binding key comes from the inferred return type,
         * BiometricPromptManager. Changing the expression to a subtype would change the key that
         * consumers must request.
         */
        @ApplicationScope
        @Provides
        fun providesBiometricPromptManager(
            application: SCApplication,
            prefs: CustomerAccountPrefs,
            notificationAuditEventManager: NotificationAuditEventManager,
            brivivelTagManager: BrivivelTagManager
        ) = BiometricPromptManager(
            application,
            prefs,
            notificationAuditEventManager,
            brivivelTagManager
        )

        /**
         * The constructor takes its arguments in a different order from this method's parameters.
         * When adding a dependency, match the TakePaymentRepository constructor's order, not the
         * order of the parameter list above. Building this also builds CacheTicketManager and its
         * basket and order repositories.
         */
        @ApplicationScope
        @Provides
        fun providesTakePaymentRepository(
            application: SCApplication,
            customerManager: SecureUserInfoManager,
            cacheTicketManager: CacheTicketManager,
            analyticsAppsFlyerManager: AnalyticsAppsFlyerManager,
            databaseManager: DatabaseProvider,
            apiService: BraintreePaymentService,
            brivivelTagManager: BrivivelTagManager,
            paymentClient: BpsRepository,
            paymentMethodItemMapper: PaymentMethodItemMapper
        ) = TakePaymentRepository(
            application,
            analyticsAppsFlyerManager,
            cacheTicketManager,
            customerManager,
            brivivelTagManager,
            databaseManager,
            paymentClient,
            apiService,
            paymentMethodItemMapper
        )

        /**
         * The binding key is the inferred type TicketServiceRepository, not the method name. It is
         * requested by GetItineraryUseCase and NotificationAuditEventManager.
         */
        @ApplicationScope
        @Provides
        fun providesTicketManager(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            ticketService: TicketService,
            auditEventsService: AuditEventsService
        ) = TicketServiceRepository(
            context,
            secureUserInfoManager,
            ticketService,
            auditEventsService
        )

        /**
         * Because it is scoped, the activation and status-update use cases below share this one
         * server-time use case.
         */
        @ApplicationScope
        @Provides
        fun providesGetServerTimeSingleUseCase(authenticationService: AuthenticationService): GetServerTimeSingleUseCase =
            GetServerTimeSingleUseCase(authenticationService)

        /**
         * Depends on TicketActivationKeeper, which in turn needs NotificationAuditEventManager
         * and, through it, TicketServiceRepository; the first injection builds that whole chain.
         */
        @ApplicationScope
        @Provides
        fun providesActivateTicketSingleUseCase(
            context: SCApplication,
            getServerTimeSingleUseCase: GetServerTimeSingleUseCase,
            ticketActivationKeeper: TicketActivationKeeper
        ): ActivateTicketSingleUseCase =
            ActivateTicketSingleUseCase(context, getServerTimeSingleUseCase, ticketActivationKeeper)

        /**
         * Takes exactly the same three dependencies as the activation use case, so both operate on
         * the same scoped server-time source and TicketActivationKeeper.
         */
        @ApplicationScope
        @Provides
        fun provideUpdateTicketStatusWithServerTimeSingleUseCase(
            context: SCApplication,
            getServerTimeSingleUseCase: GetServerTimeSingleUseCase,
            ticketActivationKeeper: TicketActivationKeeper
        ): UpdateTicketStatusWithServerTimeSingleUseCase =
            UpdateTicketStatusWithServerTimeSingleUseCase(
                context,
                getServerTimeSingleUseCase,
                ticketActivationKeeper
            )

        /**
         * Unscoped, so each injection site gets a new RefundTicketUseCase built on the shared
         * OrderService.
         */
        @Provides
        fun providesRefundTicketUseCase(
            secureUserInfoManager: SecureUserInfoManager,
            orderService: OrderService
        ) = RefundTicketUseCase(secureUserInfoManager, orderService)

        /**
         * Also unscoped, so each request builds a new use case. The scheduler comes from the
         * bindRxScheduler alias.
         */
        @Provides
        fun providesGetPurchaseTicketUseCase(
            databaseManager: DatabaseProvider,
            secureUserInfoManager: SecureUserInfoManager,
            schedulerProvider: RxSchedulerProvider
        ): GetPurchasedTicketsUseCase =
            GetPurchasedTicketsUseCase(databaseManager, secureUserInfoManager, schedulerProvider)

        /**
         * Pulls in TakePaymentRepository, so the first request builds the payment chain:
         * CacheTicketManager, MobileBasketRepository, OrderServiceRepository and the BpsRepository
         * binding.
         */
        @ApplicationScope
        @Provides
        fun providesRefreshPendingTicketsUseCase(
            takePaymentRepository: TakePaymentRepository,
            databaseManager: DatabaseProvider,
            myMissingTicketsAlertManager: MyMissingTicketsAlertManager
        ): RefreshPendingTicketsUseCase =
            RefreshPendingTicketsUseCase(
                takePaymentRepository,
                databaseManager,
                myMissingTicketsAlertManager
            )

        /**
         * The same keeper instance goes to both ticket-time use cases above, so activation state
         * tracked here is common to both.
         */
        @ApplicationScope
        @Provides
        fun providesTicketActivationKeeper(
            databaseManager: DatabaseProvider,
            secureUserInfoManager: SecureUserInfoManager,
            notificationAuditEventManager: NotificationAuditEventManager
        ): TicketActivationKeeper =
            TicketActivationKeeper(
                databaseManager,
                secureUserInfoManager,
                notificationAuditEventManager
            )

        /**
         * Needs only the application, so it can be built early without pulling any network
         * dependency.
         */
        @ApplicationScope
        @Provides
        fun providesSearchHistoryManager(context: SCApplication): SearchHistoryManager =
            SearchHistoryManager(context)

        @ApplicationScope
        @Provides
        fun providesRatingManager(application: SCApplication): RatingManager =
            RatingManager(application)

        /**
         * Returns the AppsFlyer SDK's own shared instance; the scope only caches the reference.
         */
        @ApplicationScope
        @Provides
        fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()

        /**
         * DatabaseProvider is one of the most widely injected objects in this module: ticket,
         * location, timetable, basket and alert classes all receive this single instance, which is
         * built on the shared AES256Cipher and Json.
         */
        @ApplicationScope
        @Provides
        fun providesDatabaseProvider(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            aes256Cipher: AES256Cipher,
            json: Json
        ): DatabaseProvider =
            DatabaseProvider(context, secureUserInfoManager, aes256Cipher, json)

        /**
         * Requesting this pulls FirebaseRemoteConfigRepository, whose remote-config provider calls
         * FirebaseApp.initializeApp. The first injection of SecureUserInfoManager therefore also
         * initializes Firebase. The literal 1800 is passed positionally, so a change in the
         * constructor's argument order would go unnoticed by the compiler only if the types still
         * matched.
         */
        @ApplicationScope
        @Provides
        fun providesSecureUserInfoManager(
            context: SCApplication,
            customerAccountPrefs: CustomerAccountPrefs,
            aes256Cipher: AES256Cipher,
            firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
            firebaseAnalytics: FirebaseAnalytics,
        ): SecureUserInfoManager =
            SecureUserInfoManager(
                context, customerAccountPrefs, 1800, aes256Cipher,
                firebaseRemoteConfigRepository,
                firebaseAnalytics,
            )

        /**
         * UIPrefs is read by MyMissingTicketsAlertManager near the end of the module.
         */
        @ApplicationScope
        @Provides
        fun providesUIPrefs(context: SCApplication): UIPrefs = UIPrefs(context)

        /**
         * CachePrefs goes to SecureApiServiceRepository.
         */
        @ApplicationScope
        @Provides
        fun providesCachePrefs(context: SCApplication): CachePrefs = CachePrefs(context)

        /**
         * The key is the inferred type CustomerAccountPrefs; it is shared by SecureUserInfoManager
         * and BiometricPromptManager.
         */
        @ApplicationScope
        @Provides
        fun providesCustomerAccountPrefs(context: SCApplication) =
            CustomerAccountPrefs(context)

        /**
         * Receives the shared Json, so cached analytics data follows the same encoding flags as
         * network traffic.
         */
        @ApplicationScope
        @Provides
        fun providesAnalyticsCachePrefs(context: SCApplication, json: Json): FirebaseAnalyticsCachePrefs =
            FirebaseAnalyticsCachePrefs(context, json)

        /**
         * ErrorManager reuses the shared Json; ApplyDiscountCodeUseCase is its consumer here.
         */
        @ApplicationScope
        @Provides
        fun providesErrorManager(application: SCApplication, json: Json): ErrorManager =
            ErrorManager(application, json)

        /**
         * LiveTimesService goes to TisRepository, LiveTimetableFetcherImpl and TisServiceManager,
         * all of which get the same cached instance.
         */
        @ApplicationScope
        @Provides
        fun providesLiveTimesService(iApiServiceProvider: IApiServiceProvider): LiveTimesService =
            iApiServiceProvider.livetimeService

        @ApplicationScope
        @Provides
        fun providesTisService(iApiServiceProvider: IApiServiceProvider): TisService =
            iApiServiceProvider.tisService

        /**
         * Only TisServiceManager consumes the vehicles service within this module.
         */
        @ApplicationScope
        @Provides
        fun providesVehiclesApiService(iApiServiceProvider: IApiServiceProvider): VehiclesApiService =
            iApiServiceProvider.vehiclesApiService

        @ApplicationScope
        @Provides
        fun providesPoiService(iApiServiceProvider: IApiServiceProvider): PoiService =
            iApiServiceProvider.poiService

        /**
         * Combines the location stream, the user and database managers and the UK-locale Geocoder;
         * TisServiceManager depends on the resulting instance.
         */
        @ApplicationScope
        @Provides
        fun providesMyLocationManager(
            locationLiveData: LocationLiveData,
            secureUserInfoManager: SecureUserInfoManager,
            databaseManager: DatabaseProvider,
            geocoder: Geocoder
        ): MyLocationManager =
            MyLocationManager(locationLiveData, secureUserInfoManager, databaseManager, geocoder)

        /**
         * Locale.UK makes the Geocoder return addresses in UK English formatting regardless of the
         * device language; the key is the inferred type Geocoder.
         */
        @ApplicationScope
        @Provides
        fun providesGeocoder(application: SCApplication) = Geocoder(application, Locale.UK)

        @ApplicationScope
        @Provides
        fun providesOtpService(iApiServiceProvider: IApiServiceProvider): OtpService =
            iApiServiceProvider.otpService

        /**
         * Used by FindServiceTimetableByColumnIdUseCase together with TimetableServiceMapper.
         */
        @ApplicationScope
        @Provides
        fun providesTisRepository(
            tisService: TisService,
            liveTimesService: LiveTimesService
        ) = TisRepository(tisService, liveTimesService)

        @ApplicationScope
        @Provides
        fun providesAvlRepository(
            repository: TisServiceManager,
            liveTimesService: LiveTimesService
        ): LiveTimetableFetcher = LiveTimetableFetcherImpl(repository, liveTimesService)

        /**
         * Scoped, so every timetable and bus-stop use case shares one manager and, through it, one
         * LRU itinerary cache.
         */
        @ApplicationScope
        @Provides
        fun providesTisServiceManager(
            myLocationManager: MyLocationManager,
            dataCache: LRUItineraryDataCache,
            vehiclesApiService: VehiclesApiService,
            liveTimesService: LiveTimesService,
            tisService: TisService,
        ): TisServiceManager =
            TisServiceManager(
                myLocationManager,
                dataCache,
                vehiclesApiService,
                liveTimesService,
                tisService
            )

        @ApplicationScope
        @Provides
        fun providesLocationLiveData(context: Context): LocationLiveData =
            LocationLiveData(context)

        /**
         * Holds at most 1000 entries. Because it is scoped and only TisServiceManager consumes it,
         * cached itinerary data persists for the lifetime of the component.
         */
        @ApplicationScope
        @Provides
        fun providesDataCache(): LRUItineraryDataCache = LRUItineraryDataCache(maxSize = 1000)

        /**
         * Unscoped, so FindServiceTimetableByColumnIdUseCase receives whatever new mapper instance
         * is created when that use case is built.
         */
        @Provides
        fun providesTimetableServiceMapper(): TimetableServiceMapper = TimetableServiceMapper()

        /**
         * Unscoped, so each injection gets a new use case, while the TisServiceManager and
         * DatabaseProvider inside it remain the shared scoped instances.
         */
        @Provides
        fun providesFindServiceTimetableUseCase(
            tisServiceManager: TisServiceManager,
            databaseManager: DatabaseProvider
        ): FindServiceTimetableUseCase =
            FindServiceTimetableUseCase(tisServiceManager, databaseManager)

        @ApplicationScope
        @Provides
        fun providesFindServiceTimetableByColumnIdUseCase(
            repository: TisRepository,
            timetableServiceMapper: TimetableServiceMapper
        ): FindServiceTimetableByColumnIdUseCase =
            FindServiceTimetableByColumnIdUseCase(repository, timetableServiceMapper)

        /**
         * This and the nearby-stop use case take identical dependencies, so they share stop data,
         * database and favourites.
         */
        @ApplicationScope
        @Provides
        fun providesGetBusStopDetailsUseCase(
            tisServiceManager: TisServiceManager,
            databaseManager: DatabaseProvider,
            favouritesManager: FavouritesManager
        ): GetBusStopDetailsUseCase =
            GetBusStopDetailsUseCase(tisServiceManager, databaseManager, favouritesManager)

        @ApplicationScope
        @Provides
        fun providesGetNearbyBusStopUseCase(
            tisServiceManager: TisServiceManager,
            databaseManager: DatabaseProvider,
            favouritesManager: FavouritesManager
        ): GetNearbyBusStopUseCase =
            GetNearbyBusStopUseCase(tisServiceManager, databaseManager, favouritesManager)

        /**
         * Receives the whole IApiServiceProvider rather than a single service, so it can reach any
         * service the provider exposes.
         */
        @ApplicationScope
        @Provides
        fun providesQrOrderManager(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            serviceProvider: IApiServiceProvider
        ): QrOrderManager = QrOrderManager(
            context,
            secureUserInfoManager,
            serviceProvider,
        )

        /**
         * Passes application.applicationContext rather than the SCApplication itself.
         */
        @ApplicationScope
        @Provides
        fun providesOrderServiceRepository(
            application: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            orderService: OrderService
        ): OrderServiceRepository =
            OrderServiceRepository(application.applicationContext, secureUserInfoManager, orderService)

        /**
         * The binding key is MobileBasketRepository despite the method name; CacheTicketManager
         * consumes it.
         */
        @ApplicationScope
        @Provides
        fun providesMobileBasketManager(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            service: MobileBasketService
        ): MobileBasketRepository =
            MobileBasketRepository(context, secureUserInfoManager, service)

        /**
         * Combines ticket data, TisServiceManager and the live timetable fetcher bound by
         * providesAvlRepository.
         */
        @ApplicationScope
        @Provides
        fun providesGetItineraryUseCase(
            repository: TicketServiceRepository,
            tisServiceManager: TisServiceManager,
            avlRepository: LiveTimetableFetcher
        ): GetItineraryUseCase =
            GetItineraryUseCase(repository, tisServiceManager, avlRepository)

        /**
         * There is no separate KmlService binding in this module, so that service is reachable
         * only through this repository.
         */
        @ApplicationScope
        @Provides
        fun providesKmlManager(iApiServiceProvider: IApiServiceProvider): KmlRepository =
            KmlRepository(iApiServiceProvider.kmlService)

        @ApplicationScope
        @Provides
        fun provideRootDetectionUtil(): RootDetectionUtil = RootDetectionUtil()

        @ApplicationScope
        @Provides
        fun providesGeofenceController(context: SCApplication): GeofenceController =
            GeofenceController(context)

        /**
         * AlertManager and any other consumer share the one scoped GeofenceController.
         */
        @ApplicationScope
        @Provides
        fun providesAlertManager(
            context: SCApplication,
            geofenceController: GeofenceController
        ): AlertManager =
            AlertManager(context, geofenceController)

        /**
         * Scoped, so ApplyDiscountCodeUseCase and GetBasketItemsGroupedUseCase both see the same
         * discounts use case.
         */
        @ApplicationScope
        @Provides
        fun providesGetAllAppliedDiscountsUseCase(
            cacheTicketManager: CacheTicketManager
        ): GetAllAppliedDiscountsUseCase = GetAllAppliedDiscountsUseCase(cacheTicketManager)

        /**
         * The mobileBasketRepository and orderServiceRepository parameters are passed in swapped
         * order to match the constructor. This single instance is injected into
         * TakePaymentRepository and every basket and discount use case, so any basket state it
         * holds is common to all of them.
         */
        @ApplicationScope
        @Provides
        fun providesCacheTicketManager(
            secureUserInfoManager: SecureUserInfoManager,
            databaseManager: DatabaseProvider,
            mobileBasketRepository: MobileBasketRepository,
            brivivelTagManager: BrivivelTagManager,
            orderServiceRepository: OrderServiceRepository,
            json: Json
        ): CacheTicketManager = CacheTicketManager(
            secureUserInfoManager,
            databaseManager,
            brivivelTagManager,
            orderServiceRepository,
            mobileBasketRepository,
            json
        )

        /**
         * Combines the shared basket cache, analytics tag manager, error mapping and the
         * applied-discounts use case; order matches the constructor.
         */
        @ApplicationScope
        @Provides
        fun providesApplyDiscountCodeUseCase(
            cacheTicketManager: CacheTicketManager,
            brivivelTagManager: BrivivelTagManager,
            errorManager: ErrorManager,
            getAllAppliedDiscountsUseCase: GetAllAppliedDiscountsUseCase
        ): ApplyDiscountCodeUseCase =
            ApplyDiscountCodeUseCase(
                cacheTicketManager,
                brivivelTagManager,
                errorManager,
                getAllAppliedDiscountsUseCase,
            )

        /**
         * Removal and refresh both act on the shared CacheTicketManager, so their effects are
         * visible to every other basket use case.
         */
        @ApplicationScope
        @Provides
        fun providesRemoveDiscountCodeUseCase(
            cacheTicketManager: CacheTicketManager
        ): RemoveDiscountCodeUseCase = RemoveDiscountCodeUseCase(cacheTicketManager)

        @ApplicationScope
        @Provides
        fun providesRefreshBasketUseCase(
            cacheTicketManager: CacheTicketManager
        ): RefreshBasketUseCase = RefreshBasketUseCase(cacheTicketManager)

        @ApplicationScope
        @Provides
        fun providesGetBasketItemsGroupedUseCase(
            cacheTicketManager: CacheTicketManager,
            getAllAppliedDiscountsUseCase: GetAllAppliedDiscountsUseCase
        ): GetBasketItemsGroupedUseCase =
            GetBasketItemsGroupedUseCase(cacheTicketManager, getAllAppliedDiscountsUseCase)

        /**
         * The one cipher instance is used by both DatabaseProvider and SecureUserInfoManager.
         */
        @ApplicationScope
        @Provides
        fun providesAES256Cipher(): AES256Cipher = AES256Cipher()

        @ApplicationScope
        @Provides
        fun providesJourneyDetailsHelper(context: SCApplication): JourneyDetailsHelper =
            JourneyDetailsHelper(context)

        /**
         * The file name "DEVICE_PREFS" identifies the stored data; renaming it starts from an
         * empty file. MODE_PRIVATE limits access to this app.
         */
        @ApplicationScope
        @Provides
        fun provideDeviceSharedPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE)

        /**
         * The database file is named "journeys_database". The builder registers no migrations and
         * no destructive fallback, so Room refuses to open a stored database whose version differs
         * from the schema's. It also keeps Room's default of rejecting queries on the main thread.
         */
        @ApplicationScope
        @Provides
        fun provideJourneysDatabase(application: SCApplication): JourneysDatabase =
            Room.databaseBuilder(application, JourneysDatabase::class.java, "journeys_database").build()

        /**
         * The DAO comes from the single scoped database, so all journey-history access shares one
         * connection pool.
         */
        @ApplicationScope
        @Provides
        fun provideJourneysHistoryDao(journeysDatabase: JourneysDatabase): JourneyHistoryDao =
            journeysDatabase.getJourneyHistoryDao()

        /**
         * Unscoped, so a new GoogleSignInClient and a new GoogleSignInOptions are built for each
         * injection.
         */
        @Provides
        fun provideGoogleSignInClient(
            application: SCApplication,
            googleSignInOptions: GoogleSignInOptions
        ): GoogleSignInClient =
            GoogleSignIn.getClient(application.applicationContext, googleSignInOptions)

        /**
         * getDefaultAdapter returns null on devices without NFC hardware, so every injection site
         * must declare the type as NfcAdapter? or Dagger will reject the graph.
         */
        @Provides
        fun provideNfcAdapter(application: SCApplication): NfcAdapter? =
            NfcAdapter.getDefaultAdapter(application)

        /**
         * requestIdToken with the web client id from resources makes a successful sign-in return
         * an ID token that a backend can verify; requestEmail adds the email address to the
         * result.
         */
        @Provides
        fun provideGoogleSignInOptions(application: SCApplication): GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(application.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        /**
         * Unscoped, but FirebaseAuth.getInstance returns the SDK's instance for the default app,
         * so callers still share one object.
         */
        @Provides
        fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

        /**
         * Likewise returns the Facebook SDK's shared LoginManager on every call.
         */
        @Provides
        fun provideLoginManager(): LoginManager = LoginManager.getInstance()

        /**
         * The system service lookup is cast to ConnectivityManager; scoping means the lookup runs
         * once.
         */
        @ApplicationScope
        @Provides
        fun provideConnectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * Depends on TicketServiceRepository and is itself required by BiometricPromptManager and
         * TicketActivationKeeper, linking audit reporting to ticket activation.
         */
        @ApplicationScope
        @Provides
        fun providesNotificationAuditEventManager(
            application: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            ticketServiceRepository: TicketServiceRepository,
            json: Json
        ) = NotificationAuditEventManager(
            application,
            secureUserInfoManager,
            ticketServiceRepository,
            json
        )

        /**
         * Passes context.applicationContext and builds on AuthenticationManager and
         * SecureApiServiceRepository, so obtaining this manager also constructs both of those.
         */
        @ApplicationScope
        @Provides
        fun providesCustomerAccountManager(
            context: SCApplication,
            secureUserInfoManager: SecureUserInfoManager,
            authenticationManager: AuthenticationManager,
            customerAccountService: CustomerAccountService,
            secureApiServiceRepository: SecureApiServiceRepository,
            json: Json
        ) =
            CustomerAccountManager(
                context.applicationContext,
                secureUserInfoManager,
                authenticationManager,
                customerAccountService,
                secureApiServiceRepository,
                json
            )

        /**
         * Reads the secureApiService property once and combines it with the database, CachePrefs
         * and Json.
         */
        @ApplicationScope
        @Provides
        fun providesMobileSecureApiService(
            context: SCApplication,
            iApiServiceProvider: IApiServiceProvider,
            databaseManager: DatabaseProvider,
            cachePrefs: CachePrefs,
            json: Json
        ): SecureApiServiceRepository = SecureApiServiceRepository(
            context,
            iApiServiceProvider.secureApiService,
            databaseManager,
            cachePrefs,
            json
        )

        /**
         * Built only from SecureUserInfoManager, so it inherits that manager's Firebase
         * initialization chain.
         */
        @ApplicationScope
        @Provides
        fun provideConversionListener(secureUserInfoManager: SecureUserInfoManager): ConversionListener =
            ConversionListener(secureUserInfoManager)

        /**
         * initializeApp makes sure the default FirebaseApp exists before Firebase.remoteConfig
         * reads it; the remote-config getter needs a default app. If the app is already
         * initialized, the existing instance is used.
         */
        @ApplicationScope
        @Provides
        fun provideFirebaseRemoteConfig(context: Context): FirebaseRemoteConfig {
            FirebaseApp.initializeApp(context)
            return Firebase.remoteConfig
        }

        /**
         * Both SecureUserInfoManager and GetWordOfTheDayUseCase receive this single repository.
         */
        @ApplicationScope
        @Provides
        fun provideFirebaseRemoteConfigRepository(
            remoteConfig: FirebaseRemoteConfig,
            firebaseAnalytics: FirebaseAnalytics
        ): FirebaseRemoteConfigRepository = FirebaseRemoteConfigRepository(remoteConfig, firebaseAnalytics)

        /**
         * Returns the SDK's FirebaseAnalytics instance for the application.
         */
        @ApplicationScope
        @Provides
        fun providesFirebaseAnalytics(context: SCApplication): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        /**
         * Analytics tagging goes through this one instance, which is injected into
         * IApiServiceProvider, BiometricPromptManager, TakePaymentRepository, CacheTicketManager,
         * ApplyDiscountCodeUseCase and MyMissingTicketsAlertManager.
         */
        @ApplicationScope
        @Provides
        fun providesBrivivelTagManager(
            context: SCApplication,
            firebaseAnalyticsService: FirebaseAnalyticsService,
            json: Json
        ): BrivivelTagManager =
            BrivivelTagManager(
                context,
                firebaseAnalyticsService,
                json
            )

        /**
         * Receives the application context, not the SCApplication itself.
         */
        @ApplicationScope
        @Provides
        fun providesAnalyticsAppsFlyerManager(
            context: SCApplication,
        ): AnalyticsAppsFlyerManager =
            AnalyticsAppsFlyerManager(context.applicationContext)

        /**
         * Combines stored data from DatabaseProvider with values from the remote-config
         * repository.
         */
        @ApplicationScope
        @Provides
        fun providesGetWordOfTheDayUseCase(
            databaseManager: DatabaseProvider,
            firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
        ): GetWordOfTheDayUseCase = GetWordOfTheDayUseCase(databaseManager, firebaseRemoteConfigRepository)

        /**
         * The parameters arrive as service then context but are passed as context then service;
         * the Context is the unqualified key.
         */
        @ApplicationScope
        @Provides
        fun providesPCAPredictManager(
            loqateService: LoqateService,
            context: Context
        ): LoqateRepository =
            LoqateRepository(context, loqateService)

        // In-app review api provider
        @ApplicationScope
        @Provides
        fun provideReviewManager(context: Context): com.google.android.play.core.review.ReviewManager =
            com.google.android.play.core.review.ReviewManagerFactory.create(context)

        /**
         * NotificationHelper is given the application context.
         */
        @ApplicationScope
        @Provides
        fun providesNotificationHelper(app: SCApplication): NotificationHelper =
            NotificationHelper(app.applicationContext)

        /**
         * The card use cases share one CustomerAccountService. This one also receives the constant
         * 1L as its second constructor argument.
         */
        @ApplicationScope
        @Provides
        fun provideAddContactlessCardUseCase(
            customerAccountService: CustomerAccountService
        ): AddContactlessCardUseCase = AddContactlessCardUseCase(
            customerAccountService,
            1L
        )

        @ApplicationScope
        @Provides
        fun provideEditCardNicknameUseCase(
            customerAccountService: CustomerAccountService
        ): EditCardNicknameUseCase = EditCardNicknameUseCase(customerAccountService)

        @ApplicationScope
        @Provides
        fun provideRemoveCardNicknameUseCase(
            customerAccountService: CustomerAccountService
        ): RemoveCardNicknameUseCase = RemoveCardNicknameUseCase(customerAccountService)

        /**
         * Needed by RefreshPendingTicketsUseCase; it reads UIPrefs and reports through the shared
         * tag manager.
         */
        @ApplicationScope
        @Provides
        fun providesMyMissingTicketsAlertManager(
            databaseManager: DatabaseProvider,
            uiPrefs: UIPrefs,
            brivivelTagManager: BrivivelTagManager
        ): MyMissingTicketsAlertManager =
            MyMissingTicketsAlertManager(databaseManager, uiPrefs, brivivelTagManager)

        /**
         * Any class asking for DispatchersProvider receives the one scoped
         * DefaultDispatchersProvider.
         */
        @ApplicationScope
        @Provides
        fun provideDispatchersProvider(): DispatchersProvider = DefaultDispatchersProvider()
    }

}
