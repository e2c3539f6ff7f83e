/*
 * Hands out one shared, stateless factory whose get() asks PaymentAuthConfigModule for a
 * PaymentAuthConfig on every call and rejects a null result.
 */
package di;

import com.stripe.android.PaymentAuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the payment authentication configuration from {@link PaymentAuthConfigModule}.
 */
public final class PaymentAuthConfigFactory implements Factory {
    public static PaymentAuthConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentAuthConfig providePaymentAuthConfig() {
        return Preconditions.checkNotNullFromProvides(PaymentAuthConfigModule.INSTANCE.providePaymentAuthConfig());
    }

    @Override
    public PaymentAuthConfig get() {
        return providePaymentAuthConfig();
    }

    /**
     * The holder class is initialized only when INSTANCE is first used, and class initialization
     * runs once, so create() always returns the same object.
     */
    private abstract static class InstanceHolder {
        static final PaymentAuthConfigFactory INSTANCE = new PaymentAuthConfigFactory();
    }
}
