/*
 * Declares a component that exposes a DefaultPaymentAuthenticatorRegistry, plus a chained builder
 * that collects ten inputs before build() creates the component.
 */
package di;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Component for payment authentication.
 */
public interface PaymentAuthComponent {
    com.stripe.android.payments.core.authentication.DefaultPaymentAuthenticatorRegistry authenticator();

    /**
     * Each setter returns the builder so that calls can be chained. The ten inputs are the same
     * ten values that AuthArgsFactory passes to ApiModule.provideAuthArgs.
     */
    interface PaymentAuthComponentBuilder {
        PaymentAuthComponentBuilder context(Context context);

        PaymentAuthComponentBuilder enableLogging(boolean enableLogging);

        PaymentAuthComponentBuilder publishableKeyProvider(Function0<String> publishableKeyProvider);

        PaymentAuthComponentBuilder productUsage(Set<String> productUsage);

        PaymentAuthComponentBuilder isDebug(boolean isDebug);

        /**
         * uiContext and workContext take the same type, so mixing up the two calls compiles but
         * swaps the contexts.
         */
        PaymentAuthComponentBuilder uiContext(CoroutineContext context);

        PaymentAuthComponentBuilder workContext(CoroutineContext context);

        PaymentAuthComponentBuilder paymentMap(Map paymentMap);

        PaymentAuthComponentBuilder paymentAnalyticsRequestFactory(PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory);

        PaymentAuthComponentBuilder isTestMode(boolean isTestMode);

        PaymentAuthComponent build();
    }
}
