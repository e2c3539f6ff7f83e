/*
 * Declares a component built from five inputs set through chained setters; its only exposed object
 * is the builder for ViewModelComponent.
 */
package di;

import android.content.Context;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Component that hands out the builder for the 3DS2 transaction view model component.
 */
public interface StripeComponent {
    ViewModelComponent.Builder viewModelComponentBuilder();

    interface StripeComponentBuilder {
        StripeComponentBuilder context(Context context);

        StripeComponentBuilder enableLogging(boolean enableLogging);

        StripeComponentBuilder publishableKeyProvider(Function0<String> publishableKeyProvider);

        StripeComponentBuilder productUsage(Set<String> productUsage);

        /**
         * isDebug is a primitive boolean here, but StripeComponentFactory stores it as a Boolean
         * and passes it on to the 3DS2 view model.
         */
        StripeComponentBuilder isDebug(boolean isDebug);

        StripeComponent build();
    }
}
