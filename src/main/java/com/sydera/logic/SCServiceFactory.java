/*
 * Builds and caches the retrofit2 service interfaces the app calls, each on a client builder from
 * createOkHttpBuilder, which sets TLS, timeouts and optional logging. Most getters check
 * networkManager first. Offline they return a new mock when the allow_mocks resource is true and
 * null otherwise; online they reuse a cached real instance or build one, replacing any cached
 * mock. Several getters call clearInvalidServices, which may renew the session through
 * authenticationManager or, for a stale token, clear user data and drop four cached services so
 * they are rebuilt. apiKey, networkManager, authenticationManager, customerAccountManager and
 * context must be injected before any getter runs.
 */
package com.sydera.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.sydera.ConstantsServer;
import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.service.AuthenticationService;
import com.sydera.service.BraintreePaymentService;
import com.sydera.service.CustomerAccountService;
import com.sydera.service.FeedbackAndLostPropertiesService;
import com.sydera.service.KmlService;
import com.sydera.service.LiveTimesService;
import com.sydera.service.OrderService;
import com.sydera.service.PCAPredictService;
import com.sydera.service.SecureApiService;
import com.sydera.service.TicketService;
import com.sydera.service.TisService;
import com.sydera.utils.CLog;
import com.sydera.utils.HeaderCipher;
import com.sydera.utils.cache.SecureApiCachingInterceptor;
import com.sydera.utils.mock.LoggingInterceptor;
import com.sydera.utils.mock.LoggingInterceptor_;
import com.sydera.utils.mock.MockAuthenticationService;
import com.sydera.utils.mock.MockCustomerAccountService;
import com.sydera.utils.mock.MockKmlService;
import com.sydera.utils.mock.MockManager_;
import com.sydera.utils.mock.MockPCAPredictService;
import com.sydera.utils.mock.MockSecureApi;
import com.sydera.utils.mock.MockTicketService;
import com.sydera.utils.mock.MockTisService;
import com.sydera.utils.network.TLSSocketFactory;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.TlsVersion;
import okhttp3.aa;
import okhttp3.h;
import okhttp3.k;
import okhttp3.t;
import okhttp3.u;
import okhttp3.w;
import okhttp3.y;
import okhttp3.z;

import okio.c;

import retrofit2.adapter.rxjava2.g;
import retrofit2.m;

public class SCServiceFactory {

    private TisService tisService;
    /**
     * Filled by SCServiceFactory_ from the api_key string resource and handed to the interceptors
     * that createService and getAuthenticationRetrofit add.
     */
    String apiKey;
    NetworkManager networkManager;
    AuthenticationManager authenticationManager;
    CustomerAccountManager customerAccountManager;
    private KmlService kmlService;
    private FeedbackAndLostPropertiesService feedbackAndLostPropertiesService;
    private CustomerAccountService customerAccountService;
    private PCAPredictService pcaPredictService;
    private LiveTimesService liveTimesService;
    private TicketService ticketService;
    private BraintreePaymentService braintreePaymentService;
    private AuthenticationService authenticationService;
    private OrderService orderService;
    Context context;
    /**
     * The lock is static, so clearInvalidServices is serialized across all instances. The
     * synchronized getters take the instance monitor, so a getter that calls clearInvalidServices
     * holds both.
     */
    private static final Object lock = new Object();
    /**
     * When false, a failed renewal with a stale token still clears user data but leaves every
     * cached service in place.
     */
    private boolean killServicesIfTokenInvalid = true;

    public void setKillServicesIfTokenInvalid(boolean killServicesIfTokenInvalid) {
        this.killServicesIfTokenInvalid = killServicesIfTokenInvalid;
    }

    /**
     * PascalCase makes createObjectMapper map PascalCase JSON names onto camelCase properties.
     * CamelCase keeps Jackson's default naming.
     */
    public enum JacksonNamingStrategy {
        PascalCase,
        CamelCase
    }

    /**
     * Offline, each call returns a new MockKmlService. Online, the real service is built once and
     * then reused; its client comes from getOkHttpBuilderWithPinning, and neither the timeout
     * interceptor nor an API-key interceptor is added.
     */
    public synchronized KmlService getKmlService() {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockKmlService(context) : null;
        }
        if (kmlService == null || kmlService instanceof MockKmlService) {
            w.a_2 builder = getOkHttpBuilderWithPinning();

            kmlService = new m.a_2()
                    .a(builder.b())
                    .a(retrofit2.a.b.a_2.a())
                    .a("https://amazon.com")
                    .a()
                    .a(KmlService.class);
        }
        return kmlService;
    }

    /**
     * The retrofit2 builder here is given no client, so none of the TLS, timeout or interceptor
     * setup from createOkHttpBuilder applies. Responses are mapped with PascalCase names, and no
     * token check runs.
     */
    public synchronized PCAPredictService getPcaPredictService() {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockPCAPredictService(context) : null;
        }

        if (pcaPredictService == null || pcaPredictService instanceof MockPCAPredictService) {
            ObjectMapper objectMapper = createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase);
            pcaPredictService = getSimpleRetrofitBuilder()
                    .a(retrofit2.a.a.a_2.a(objectMapper))
                    .a("https://services.postcodeanywhere.co.uk/CapturePlus/Interactive/")
                    .a()
                    .a(PCAPredictService.class);
        }

        return pcaPredictService;
    }

    /**
     * Each getter below may trigger clearInvalidServices, so a token refresh can happen on the
     * calling thread.
     */
    public synchronized TisService getTisService() {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockTisService(context, createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase)) : null;
        }

        // The token check runs only when online and before the cache test. A tisService nulled by
        // clearInvalidServices is therefore rebuilt within the same call.
        clearInvalidServices();
        if (tisService == null || tisService instanceof MockTisService) {
            tisService = createService(context, TisService.class, JacksonNamingStrategy.PascalCase, ConstantsServer.getUrl(context, -13), apiKey);
        }
        return tisService;
    }
    /**
     * The build happens before clearInvalidServices, and only a null field triggers it. Offline
     * this returns null when nothing is cached, but an instance built earlier is still returned.
     */
    public synchronized FeedbackAndLostPropertiesService getFeedbackAndLostPropertiesServiceService() {
        if (networkManager.isOnline() && feedbackAndLostPropertiesService == null) {
            feedbackAndLostPropertiesService = createService(context, FeedbackAndLostPropertiesService.class, JacksonNamingStrategy.PascalCase, ConstantsServer.getUrl(context, -4), apiKey);
        }
        clearInvalidServices();
        return feedbackAndLostPropertiesService;
    }

    public synchronized LiveTimesService getLiveTimesService() {
        // clearInvalidServices runs here even when offline. Going offline also drops the cached
        // instance, so the first online call afterwards always builds a fresh one.
        clearInvalidServices();
        if (!networkManager.isOnline()) {
            liveTimesService = null;
        } else if (liveTimesService == null) {
            liveTimesService = createService(context, LiveTimesService.class, JacksonNamingStrategy.CamelCase, ConstantsServer.getUrl(context, -11), apiKey);
        }

        return liveTimesService;

    }

    public synchronized CustomerAccountService getCustomerAccountService() {
        return getCustomerAccountServiceRefreshing(true);
    }

    /**
     * Passing false skips the token check entirely; getCustomerAccountService passes true.
     * Offline, the mock is returned before doClearServices is looked at.
     */
    public synchronized CustomerAccountService getCustomerAccountServiceRefreshing(boolean doClearServices) {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockCustomerAccountService(context, createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase)) : null;
        }

        if (doClearServices) {
            clearInvalidServices();
        }
        if (customerAccountService == null || customerAccountService instanceof MockCustomerAccountService) {
            customerAccountService = createService(context, CustomerAccountService.class, JacksonNamingStrategy.PascalCase, ConstantsServer.getUrl(context, -12), apiKey);
        }
        return customerAccountService;
    }

    public synchronized TicketService getTicketService() {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockTicketService(context, createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase)) : null;
        }


        clearInvalidServices();
        if (ticketService == null || ticketService instanceof MockTicketService) {
            ticketService = createService(context, TicketService.class, JacksonNamingStrategy.CamelCase, ConstantsServer.getUrl(context, -10), apiKey);
        }


        return ticketService;
    }

    /**
     * Like the feedback getter, this builds before the token check and returns a cached instance
     * even when offline.
     */
    public synchronized BraintreePaymentService getBraintreePaymentServiceAndUpdateTokens() {
        if (networkManager.isOnline() && braintreePaymentService == null) {
            braintreePaymentService = createService(context, BraintreePaymentService.class, JacksonNamingStrategy.CamelCase, ConstantsServer.getUrl(context, -9), apiKey);
        }

        clearInvalidServices();

        return braintreePaymentService;
    }

    /**
     * The result is never cached: each online call builds a new client with a
     * SecureApiCachingInterceptor for the given token. It uses createOkHttpBuilder directly, so
     * the step in getOkHttpBuilderWithPinning is skipped and no API-key interceptor is added. It
     * shares its base URL argument with getAuthenticationRetrofit.
     */
    public synchronized SecureApiService getSecureApiService(String token) {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockSecureApi(context, createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase)) : null;
        }
        ObjectMapper objectMapper = createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase);

        String url = ConstantsServer.getUrl(context, -8);
        w.a_2 builder = createOkHttpBuilder();
        builder.a().add(new SecureApiCachingInterceptor(token));

        return new m.a_2()
                .a(builder.b())
                .a(url)
                .a(retrofit2.a.a.a_2.a(objectMapper))
                .a()
                .a(SecureApiService.class);
    }

    /**
     * The build happens before clearInvalidServices, and only a null field triggers it, so an
     * instance cached earlier is returned even when offline.
     */
    public synchronized OrderService getOrderService() {
        if (networkManager.isOnline() && orderService == null) {
            orderService = createService(context, OrderService.class, JacksonNamingStrategy.CamelCase, ConstantsServer.getUrl(context, -3), apiKey);
        }

        clearInvalidServices();

        return orderService;
    }

    /**
     * Builds a new client on every call with ConnectionTimeoutInterceptor and the plain
     * ApiKeysInterceptor. That interceptor adds no AuthenticationManager headers and does not
     * rewrite the body, unlike the one used by createService.
     */
    public m getAuthenticationRetrofit() {
        ObjectMapper objectMapper = createObjectMapper(JacksonNamingStrategy.CamelCase);
        m.a_2 builder = new m.a_2();
        w.a_2 okHttpBuilder = getOkHttpBuilderWithPinning();
        okHttpBuilder.a().add(new SCServiceFactory.ConnectionTimeoutInterceptor(context));
        okHttpBuilder.a().add(new SCServiceFactory.ApiKeysInterceptor(context, apiKey));

        builder = builder.a(okHttpBuilder.b());
        m retrofit = builder.a(ConstantsServer.getUrl(context, -8))
                .a(retrofit2.a.a.a_2.a(objectMapper))
                .a(g.a())
                .a();
        return retrofit;
    }

    @Nullable
    public synchronized AuthenticationService getAuthenticationService() {
        if (!networkManager.isOnline()) {
            return isMockAllowed() ? new MockAuthenticationService(context, createObjectMapper(JacksonNamingStrategy.CamelCase)) : null;
        }
        // A cached real instance is returned when present. Otherwise the service comes from a
        // newly built getAuthenticationRetrofit.
        if (authenticationService != null && !(authenticationService instanceof MockAuthenticationService)) {
            return authenticationService;
        }
        m retrofit = getAuthenticationRetrofit();
        return  retrofit.a(AuthenticationService.class);
    }

    /**
     * Shared builder for the authenticated services. It takes the client from
     * getOkHttpBuilderWithPinning, adds the two interceptors and uses a Jackson mapper for the
     * given naming. The apiKey argument becomes the interceptor's authToken.
     */
    private <T> T createService(Context context,
                                Class<T> serviceClass,
                                JacksonNamingStrategy namingStrategy,
                                String baseUrl,
                                String apiKey) {
        w.a_2 okHttpBuilder = getOkHttpBuilderWithPinning();
        // The interceptors are added in this order, so ConnectionTimeoutInterceptor passes the
        // request on to the auth-token interceptor and sees any failure raised further along.
        okHttpBuilder.a().add(new SCServiceFactory.ConnectionTimeoutInterceptor(this.context));
        okHttpBuilder.a().add(new SCServiceFactory.ApiKeysInterceptorWithAuthToken(this.context, apiKey));

        ObjectMapper objectMapper = createObjectMapper(namingStrategy);

        return new m.a_2()
                .a(okHttpBuilder.b())
                .a(baseUrl)
                .a(retrofit2.a.a.a_2.a(objectMapper))
                .a()
                .a(serviceClass);
    }

    private static m.a_2 getSimpleRetrofitBuilder() {
        return new m.a_2();
    }

    /**
     * Example: with PascalCase, a JSON field "StopName" fills the property stopName, and writing
     * does the reverse. With either strategy, unknown JSON fields are ignored instead of failing,
     * null fields and null map values are left out of written JSON, and an unrecognized enum value
     * is read as null.
     */
    public static ObjectMapper createObjectMapper(JacksonNamingStrategy namingStrategy) {
        ObjectMapper objectMapper = new ObjectMapper();
        // Only PascalCase has a case, so CamelCase falls through with Jackson's default naming.
        switch (namingStrategy) {
            case PascalCase:
                objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.PASCAL_CASE_TO_CAMEL_CASE);
                break;
        }
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.disable(SerializationFeature.WRITE_NULL_MAP_VALUES);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);
        return objectMapper;
    }

    /**
     * Read from the allow_mocks boolean resource on each call; every offline mock branch depends
     * on it.
     */
    private boolean isMockAllowed() {
        return context.getResources().getBoolean(R.bool.allow_mocks);
    }

    /**
     * Acts only when the token is near expiry. ensureValidSession is tried first, and user data is
     * cleared only if that returns false and the token is also stale. Trace: near expiry, renewal
     * fails, token stale, kill flag true, so liveTimes, customerAccount, ticket and tis are set to
     * null. Feedback, Braintree, order, KML and PCA services stay cached.
     */
    public void clearInvalidServices() {
        synchronized (lock) {
            if (authenticationManager.isTokenNearExpiry()) {
                Log.d("SCServiceFactory", "accessTokenRenewRequired");

                // A successful renewal needs nothing more here, and the cached services are kept.
                if (authenticationManager.ensureValidSession()) {
                } else if (authenticationManager.isTokenStale()) {
                    Log.d("SCServiceFactory", "updateAuthTokens failed clear tokens");

                    customerAccountManager.clearUserData();
                    if (killServicesIfTokenInvalid) {
                        liveTimesService = null;
                        customerAccountService = null;
                        ticketService = null;
                        tisService = null;
                    }
                }
            }
        }
    }

    /**
     * Used by getAuthenticationRetrofit. It copies the incoming request with three added
     * name/value pairs whose names come from HeaderCipher-decoded string resources. The values are
     * the literal "API", the apiKey, and another decoded resource.
     */
    static class ApiKeysInterceptor implements t
    {

        private String apiKey;
        private Context context;

        ApiKeysInterceptor(Context context, String apiKey) {
            this.context = context;
            this.apiKey = apiKey;
        }

        @Override
        public aa a(t.a_2 chain) throws IOException {
            final y originalRequest = chain.a();
            final y updated = originalRequest.e()
                    .b(HeaderCipher.getDecodedResourceString(R.string.zz, context), "API")
                    .b(HeaderCipher.getDecodedResourceString(R.string.zc, context), apiKey)
                    .b(HeaderCipher.getDecodedResourceString(R.string.cc, context), HeaderCipher.getDecodedResourceString(R.string.dd, context))
                    .a();

            return chain.a(updated);
        }
    }

    /**
     * Rebuilds each request with the auth headers from an AuthenticationManager_ loaded for every
     * request. It also adds the same "API" pair and the passed authToken under the same decoded
     * names as ApiKeysInterceptor.
     */
    static class ApiKeysInterceptorWithAuthToken implements t
    {
        private Context context;
        private String authToken;

        ApiKeysInterceptorWithAuthToken(@NonNull Context context, String authToken) {
            this.context = context.getApplicationContext();
            this.authToken = authToken;
        }

        @Override
        public aa a(t.a_2 chain) throws IOException {

            AuthenticationManager authenticationManager = AuthenticationManager_.loadDeviceId(context);
            final y originalRequest = chain.a();

            y.a_2 builder = originalRequest.e();
            authenticationManager.addAuthHeaders(builder);
            builder
                    .b(HeaderCipher.getDecodedResourceString(R.string.zz, context), "API")
                    .b(HeaderCipher.getDecodedResourceString(R.string.zc, context), authToken);

            // Re-send the body as form-urlencoded under the original method
            if (originalRequest.d() != null) {
                // When originalRequest.d() is null, this step is skipped and only the added pairs
                // change.
                builder.a(originalRequest.b(), toFormBody(originalRequest.d()));
            }
            final y updated = builder.a();



            return chain.a(updated);
        }
    }

    /**
     * Reads the whole body into memory as UTF-8 text and wraps that same text with the
     * application/x-www-form-urlencoded type, so only the declared type changes. For example, a
     * body "a=1&b=2" is sent as "a=1&b=2".
     */
    private static z toFormBody(z body) throws IOException {
        c buffer = new c();
        body.a(buffer);
        String text = buffer.a(Charset.forName("UTF8"));

        return z.a(u.a("application/x-www-form-urlencoded"), text);
    }

    /**
     * Every exception is rethrown after handling, so callers still see the failure; this
     * interceptor adds logging and a broadcast only.
     */
    public static class ConnectionTimeoutInterceptor implements t
    {
        private Context context;

        public ConnectionTimeoutInterceptor(@NonNull Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public aa a(t.a_2 chain) throws IOException {
            try {
                aa response = chain.a(chain.a());
                CLog.log("ConnectionTimeout", "ok");
                return response;
            } catch(SocketException ex) {
                // Example: "Socket closed" lowercases to contain "closed", so it is rethrown
                // without a report or broadcast. A null message or one like "Connection reset"
                // triggers both.
                if (ex.getMessage() == null || !ex.getMessage().toLowerCase().contains("closed")) {
                    CLog.log("ConnectionTimeout", "SocketException");
                    com.google.a.a.a.a.a.a_2.a(ex);
                    sendTimeoutBroadcast();
                }
                throw ex;
            } catch (java.net.SocketTimeoutException ex) {
                CLog.log("ConnectionTimeout", "timeout catched");
                com.google.a.a.a.a.a.a_2.a(ex);
                sendTimeoutBroadcast();
                throw ex;
            }
        }

        /**
         * Sent through the application context with only the action string set and no extras, so
         * that string is the whole contract with any receiver.
         */
        public void sendTimeoutBroadcast() {
            Intent intent = new Intent();
            intent.setAction("CONNECTION_TIMEOUT_BROADCAST_ACTION");
            context.sendBroadcast(intent);
            CLog.log("ConnectionTimeout", "sent connection timeout broadcast action");
        }
    }

    /**
     * Starts from createOkHttpBuilder and sets an okhttp3.g built from the base_api_root_url value
     * and the sha_certificate_pinning string array. Every createService client, the KML client and
     * the authentication client get this setting.
     */
    public synchronized w.a_2 getOkHttpBuilderWithPinning() {
        w.a_2 result = createOkHttpBuilder();

        String[] key = context.getResources().getStringArray(R.array.sha_certificate_pinning);
        okhttp3.g certificatePinner = new okhttp3.g.a_2()
                .a(ConstantsServer.getUrl(context, R.string.base_api_root_url), key)
                .a();

        result.a(certificatePinner);

        return result;
    }

    /// createOkHttpBuilder creates OKHttpBuilder instance with or without security
    /// set up for TLS and other encryption
    private w.a_2 createOkHttpBuilder() {
        w.a_2 okHttpClientBuilder = new w.a_2();

        // The check is strictly above LOLLIPOP, so this branch covers API 22 and later when
        // use_secure_connection is true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && context.getResources().getBoolean(R.bool.use_secure_connection)) {
            k cs = new k.a_2(k.a)
                    .a(TlsVersion.TLS_1_2)
                    .a(
                            h.aX,
                            h.bb,
                            h.ai)
                    .a();

            // The custom spec cs is derived from k.a, limited to TLS 1.2 and the three listed h
            // constants; it sits after k.a and k.c in the list.
            List<k> cslist = Arrays.asList(k.a, k.c, cs);
            okHttpClientBuilder.a(cslist);
        } else if (context.getResources().getBoolean(R.bool.use_secure_connection)) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                TrustManager[] trustManagers = tmf.getTrustManagers();

                // IllegalStateException is unchecked and not among the catches below, so it
                // propagates out of createOkHttpBuilder and any getter that builds a client.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:"
                            + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager)trustManagers[0];

                TLSSocketFactory tlsSocketFactory = new TLSSocketFactory();

                okHttpClientBuilder.a(tlsSocketFactory, trustManager);
            } catch (NoSuchAlgorithmException e) {
                com.google.a.a.a.a.a.a_2.a(e);
                Crashlytics.logException(e);
            } catch (KeyStoreException e) {
                com.google.a.a.a.a.a.a_2.a(e);
                Crashlytics.logException(e);
            } catch (KeyManagementException e) {
                com.google.a.a.a.a.a.a_2.a(e);
                Crashlytics.logException(e);
            }
        }

        // Both timeouts are applied in every branch and read in seconds from integer resources; a
        // value of 30 means 30 seconds.
        okHttpClientBuilder.a(context.getResources().getInteger(R.integer.connection_timeout), TimeUnit.SECONDS);
        okHttpClientBuilder.b(context.getResources().getInteger(R.integer.read_timeout), TimeUnit.SECONDS);

        MockManager_ mockManager = MockManager_.getInstance(context);
        // The logging interceptor is added last and only when MockManager_ has interceptCalls set.
        if (mockManager.interceptCalls) {
            okHttpClientBuilder.a().add(getLoggingInterceptor());
        }

        return okHttpClientBuilder;
    }

    private LoggingInterceptor getLoggingInterceptor() {
        return LoggingInterceptor_.create(context);
    }
}
