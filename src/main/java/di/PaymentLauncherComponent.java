/*
 * Declares a component whose only exposed object is the builder for
 * PaymentLauncherViewModelComponent. Its own builder gathers six inputs through chained setters
 * before build().
 */
package di;

import android.content.Context;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Component for the payment launcher.
 */
public interface PaymentLauncherComponent {
    PaymentLauncherViewModelComponent.PaymentLauncherViewModelComponentBuilder paymentLauncherViewModelComponentBuilder();

    interface PaymentLauncherComponentBuilder {
        PaymentLauncherComponent.PaymentLauncherComponentBuilder context(Context context);

        PaymentLauncherComponent.PaymentLauncherComponentBuilder enableLogging(boolean enableLogging);

        PaymentLauncherComponent.PaymentLauncherComponentBuilder publishableKeyProvider(Function0<String> publishableKeyProvider);

        PaymentLauncherComponent.PaymentLauncherComponentBuilder productUsage(Set<String> productUsage);

        /**
         * The view model builder has its own isPaymentIntent setter, separate from this one.
         */
        PaymentLauncherComponent.PaymentLauncherComponentBuilder isPaymentIntent(boolean isPaymentIntent);

        /**
         * This setter takes a function rather than a String, so the account id is obtained only
         * when that function is invoked, not when the setter is called.
         */
        PaymentLauncherComponent.PaymentLauncherComponentBuilder stripeAccountIdProvider(Function0<String> stripeAccountId);

        PaymentLauncherComponent build();
    }
}
