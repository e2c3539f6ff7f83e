/*
 * Builds a PaymentAuthenticatorRegistry by pulling ten values from separate providers and handing
 * them, in a fixed order, to ApiModule.provideAuthArgs. get() resolves every provider on each
 * call, so nothing is cached here; any memoization comes from the providers passed in. The static
 * create and provideAuthArgs let callers construct the factory, or call the module directly,
 * without going through the constructor.
 */
package di;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Provides the authentication object from {@link ApiModule}.
 */
public final class AuthArgsFactory implements Factory {
    /**
     * The module whose provideAuthArgs does the construction; it is held here, not created.
     */
    private final ApiModule module;
    private final Provider contextProvider;
    /**
     * enableLoggingProvider, isDebugProvider and isTestModeProvider must yield Boolean values.
     * get() unboxes them, so a null from any of them throws NullPointerException before the module
     * is called.
     */
    private final Provider enableLoggingProvider;
    /**
     * uiContextProvider and workContextProvider share the CoroutineContext type, so swapping them
     * compiles but hands each context to the wrong parameter.
     */
    private final Provider uiContextProvider;
    private final Provider workContextProvider;
    private final Provider paymentMapProvider;
    private final Provider paymentAnalyticsRequestFactoryProvider;
    private final Provider publishableKeyProviderProvider;
    private final Provider productUsageProvider;
    private final Provider isDebugProvider;
    private final Provider isTestModeProvider;

    /**
     * Arguments are positional and all typed as raw Provider, so their order must match
     * provideAuthArgs. A mismatch shows up only as a ClassCastException in get() or, for providers
     * of the same type, as silently swapped values.
     */
    public AuthArgsFactory(ApiModule module, Provider contextProvider, Provider enableLoggingProvider, Provider uiContextProvider, Provider workContextProvider, Provider paymentMapProvider, Provider paymentAnalyticsRequestFactoryProvider, Provider publishableKeyProviderProvider, Provider productUsageProvider, Provider isDebugProvider, Provider isTestModeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.enableLoggingProvider = enableLoggingProvider;
        this.uiContextProvider = uiContextProvider;
        this.workContextProvider = workContextProvider;
        this.paymentMapProvider = paymentMapProvider;
        this.paymentAnalyticsRequestFactoryProvider = paymentAnalyticsRequestFactoryProvider;
        this.publishableKeyProviderProvider = publishableKeyProviderProvider;
        this.productUsageProvider = productUsageProvider;
        this.isDebugProvider = isDebugProvider;
        this.isTestModeProvider = isTestModeProvider;
    }

    public static AuthArgsFactory create(ApiModule module, Provider contextProvider, Provider enableLoggingProvider, Provider uiContextProvider, Provider workContextProvider, Provider paymentMapProvider, Provider paymentAnalyticsRequestFactoryProvider, Provider publishableKeyProviderProvider, Provider productUsageProvider, Provider isDebugProvider, Provider isTestModeProvider) {
        return new AuthArgsFactory(module, contextProvider, enableLoggingProvider, uiContextProvider, workContextProvider, paymentMapProvider, paymentAnalyticsRequestFactoryProvider, publishableKeyProviderProvider, productUsageProvider, isDebugProvider, isTestModeProvider);
    }

    public static com.stripe.android.payments.core.authentication.PaymentAuthenticatorRegistry provideAuthArgs(ApiModule apiModule, Context context, boolean enableLogging, CoroutineContext uiContext, CoroutineContext workContext, Map paymentMap, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, Function0<String> publishableKeyProvider, Set<String> productUsage, boolean isDebug, boolean isTestMode) {
        // checkNotNullFromProvides throws NullPointerException on a null registry, so callers
        // never receive null.
        return Preconditions.checkNotNullFromProvides(apiModule.provideAuthArgs(context, enableLogging, uiContext, workContext, paymentMap, paymentAnalyticsRequestFactory, publishableKeyProvider, productUsage, isDebug, isTestMode));
    }

    @Override
    public com.stripe.android.payments.core.authentication.PaymentAuthenticatorRegistry get() {
        // Each provider is invoked once per call, in argument order, and its value is cast to the
        // parameter type; a value of the wrong type fails here with ClassCastException.
        return provideAuthArgs(module, (Context) contextProvider.get(), (Boolean) enableLoggingProvider.get(), (CoroutineContext) uiContextProvider.get(), (CoroutineContext) workContextProvider.get(), (Map) paymentMapProvider.get(), (PaymentAnalyticsRequestFactory) paymentAnalyticsRequestFactoryProvider.get(), (Function0) publishableKeyProviderProvider.get(), (Set) productUsageProvider.get(), (Boolean) isDebugProvider.get(), (Boolean) isTestModeProvider.get());
    }
}
