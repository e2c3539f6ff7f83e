/*
 * Builds the Retrofit service interfaces the app uses to reach its backends, each over one of
 * three OkHttp clients derived from an injected common client. The init block creates the clients
 * once: authClient adds only a connectivity check, serviceClient adds an interceptor that attaches
 * API keys and the auth token, and longTimeoutClient does the same with 60-second connect and read
 * timeouts. Every service property is a getter that builds a new Retrofit instance on each read,
 * pairing a client with a base URL from urlProvider and a converter. The token interceptor gets
 * its AuthenticationService from the authClient-backed getter, so authClient must exist before the
 * other clients are built.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.bps.network.BpsService
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.BackendUrlProvider
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.network.ApiKeysInterceptorWithAuthToken
import com.brivivel.sydera.logic.network.CheckNetworkInterceptor
import com.brivivel.sydera.service.AuditEventsService
import com.brivivel.sydera.service.AuthenticationService
import com.brivivel.sydera.service.BraintreePaymentService
import com.brivivel.sydera.service.CustomerAccountService
import com.brivivel.sydera.service.KmlService
import com.brivivel.sydera.service.LiveTimesService
import com.brivivel.sydera.service.LoqateService
import com.brivivel.sydera.service.MobileBasketService
import com.brivivel.sydera.service.OrderService
import com.brivivel.sydera.service.OtpService
import com.brivivel.sydera.service.PoiService
import com.brivivel.sydera.service.SecureApiService
import com.brivivel.sydera.service.TicketService
import com.brivivel.sydera.service.TisService
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.HeaderCipher
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import com.brivivel.sydera.utils.ObjectMapperProvider
import com.brivivel.sydera.service.FeedbackAndLostPropertiesService

/**
 * Converters are chosen per service: jsonConverterFactory for most, xmlConverterFactory only for
 * kmlService, and the feedback service uses its own Jackson converter instead of either.
 */
@ApplicationScope
class ApiServiceProvider(
    private val context: Context,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val urlProvider: BackendUrlProvider,
    private val commonOkHttpClient: OkHttpClient,
    private val brivivelTagManager: BrivivelTagManager,
    private val jsonConverterFactory: Converter.Factory,
    private val xmlConverterFactory: Converter.Factory,
    private val headerCipher: HeaderCipher,
) : IApiServiceProvider {

    /**
     * Used by the loqate, kml, vehicles and authentication services. It adds the connectivity
     * check but not the API key and token interceptor, so this provider attaches none of those
     * headers to its requests.
     */
    private val authClient: OkHttpClient
    /**
     * Used by most services; it carries the API key and auth token interceptor.
     */
    private val serviceClient: OkHttpClient
    /**
     * Used only by bpsService: the same interceptor as serviceClient, plus longer timeouts.
     */
    private val longTimeoutClient: OkHttpClient

    /**
     * OkHttp's newBuilder shares the common client's connection pool and dispatcher, and changes
     * to a builder do not alter the common client, so each client can add its own interceptors and
     * timeouts without touching the others.
     */
    init {
        // OkHttpClient for authentication, with the network check interceptor
        val authBuilder = commonOkHttpClient.newBuilder()

        // Apply common configurations
        applyCommonConfig(authBuilder)

        // Checks network connectivity
        authBuilder.addInterceptor(createCheckNetworkInterceptor())
        // authClient must be assigned here, before createApiKeysInterceptor runs below, because
        // that interceptor is built with authenticationService, and its getter reads authClient.
        authClient = authBuilder.build()

        // OkHttpClient for service calls, with API keys and the auth token
        val serviceBuilder = commonOkHttpClient.newBuilder()

        // Adds API keys and the auth token
        serviceBuilder.addInterceptor(createApiKeysInterceptor())
        // applyCommonConfig runs after the token interceptor here but before the connectivity
        // interceptor on authClient. OkHttp runs application interceptors in insertion order, so
        // anything it adds later would sit at a different position in each client.
        applyCommonConfig(serviceBuilder)
        serviceClient = serviceBuilder.build()

        // Long timeout for BPS service
        val longTimeoutBuilder = commonOkHttpClient.newBuilder()
        // These replace the common client's connect and read timeouts; write and call timeouts
        // stay as inherited.
        longTimeoutBuilder.connectTimeout(60L, TimeUnit.SECONDS)
        longTimeoutBuilder.readTimeout(60L, TimeUnit.SECONDS)

        // Adds API keys and the auth token
        longTimeoutBuilder.addInterceptor(createApiKeysInterceptor())

        applyCommonConfig(longTimeoutBuilder)

        longTimeoutClient = longTimeoutBuilder.build()
    }

    /**
     * Creates the interceptor that adds API keys and the auth token.
     * */
    private fun createApiKeysInterceptor(): ApiKeysInterceptorWithAuthToken {
        // Each call builds a new interceptor, so serviceClient and longTimeoutClient get separate
        // instances. authenticationService is read at this point and is built over authClient,
        // which lacks this interceptor, so the interceptor's own authentication calls do not pass
        // back through it.
        return ApiKeysInterceptorWithAuthToken(
            context,
            authenticationService,
            secureUserInfoManager,
            brivivelTagManager,
            headerCipher
        )
    }

    /**
     * Creates the interceptor that checks network connectivity.
     * */
    private fun createCheckNetworkInterceptor(): CheckNetworkInterceptor {
        return CheckNetworkInterceptor(context)
    }

    /**
     * Configuration shared by all clients; currently adds nothing.
     * */
    private fun applyCommonConfig(builder: OkHttpClient.Builder) {

    }

    /**
     * The feedback and lost property forms are Jackson models with PascalCase names, so this
     * service reads and writes them with Jackson rather than the shared JSON converter.
     */
    override val feedbackAndLostPropertiesService: FeedbackAndLostPropertiesService get() {
        // No call adapter is added, so this service uses Retrofit's built-in return types; it runs
        // on serviceClient, so its requests carry the token interceptor's headers.
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_CMS_URL))
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapperProvider.objectMapper))
            .build()
            .create(FeedbackAndLostPropertiesService::class.java)
    }

    /**
     * A new Retrofit and a new proxy are created on every read of this property; a caller making
     * several calls can keep the returned instance.
     */
    override val livetimeService: LiveTimesService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_LIVETIMES_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LiveTimesService::class.java)
    }

    /**
     * Uses authClient and no call adapter, so its requests skip the API key and token interceptor
     * and its methods use Retrofit's built-in return types.
     */
    override val loqateService: LoqateService get() {
        return Retrofit.Builder()
            .client(authClient)
            .addConverterFactory(jsonConverterFactory)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_FIND_ADDRESS_URL))
            .build()
            .create(LoqateService::class.java)
    }

    /**
     * The base URL is a fixed literal rather than a urlProvider entry, so relative paths resolve
     * against it unless a method supplies an absolute URL; responses are parsed with the XML
     * converter.
     */
    override val kmlService: KmlService get() {
        return Retrofit.Builder()
            .client(authClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(xmlConverterFactory)
            .baseUrl("https://amazon.com")
            .build()
            .create(KmlService::class.java)
    }

    /**
     * Follows the common pattern: serviceClient, the JSON converter and the RxJava 2 adapter, so
     * its methods can return RxJava types.
     */
    override val otpService: OtpService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_OTP_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(OtpService::class.java)
    }

    override val secureApiService: SecureApiService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.SC_SECURE_FILE_ROOT))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SecureApiService::class.java)
    }

    override val ticketService: TicketService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_TICKET_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TicketService::class.java)
    }

    /**
     * Unlike most data services, this one goes through authClient, so this provider adds no API
     * key or token headers to its requests.
     */
    override val vehiclesApiService: VehiclesApiService get() {
        return Retrofit.Builder()
            .client(authClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_VEHICLES_BASE_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(VehiclesApiService::class.java)
    }

    /**
     * createApiKeysInterceptor also reads this getter.
     */
    override val authenticationService: AuthenticationService get() {
        return Retrofit.Builder()
            .client(authClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_AUTHENTICATION_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthenticationService::class.java)
    }

    override val customerAccountService: CustomerAccountService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_CUSTOMER_ACCOUNT_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CustomerAccountService::class.java)
    }

    override val mobileBasketService: MobileBasketService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_MOBILE_BASKET_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MobileBasketService::class.java)
    }

    override val orderService: OrderService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_ORDER))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(OrderService::class.java)
    }

    /**
     * Uses the same WS_ORDER base URL and client as orderService; only the interface differs.
     */
    override val auditEventsService: AuditEventsService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_ORDER))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuditEventsService::class.java)
    }

    /**
     * Has no call adapter, so its methods use Retrofit's built-in return types.
     */
    override val braintreePaymentService: BraintreePaymentService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_BRAINTREE_GATEWAY_URL))
            .addConverterFactory(jsonConverterFactory)
            .build()
            .create(BraintreePaymentService::class.java)
    }

    override val poiService: PoiService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_POI_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PoiService::class.java)
    }

    /**
     * Built with the same interface, client, base URL and converter as braintreePaymentService;
     * each read returns a separate instance.
     */
    override val bTService: BraintreePaymentService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_BRAINTREE_GATEWAY_URL))
            .addConverterFactory(jsonConverterFactory)
            .build()
            .create(BraintreePaymentService::class.java)
    }

    override val tisService: TisService get() {
        return Retrofit.Builder()
            .client(serviceClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_ROOT_TIS_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TisService::class.java)
    }

    /**
     * This is the only service on longTimeoutClient, so a call may wait up to 60 seconds to
     * connect and 60 seconds per read.
     */
    override val bpsService: BpsService get() {
        return Retrofit.Builder()
            .client(longTimeoutClient)
            .baseUrl(urlProvider.getUrl(BackendUrlProvider.BackendUrls.WS_ROOT_BPS_URL))
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BpsService::class.java)
    }
}
