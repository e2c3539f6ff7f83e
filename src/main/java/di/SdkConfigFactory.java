/*
 * Creates a StripeThreeDs2Service through ThreeDs2Module.provideSdkConfig from three inputs, all
 * read from providers on every get(). StripeComponentFactory wraps this factory in
 * DoubleCheck.provider, so there one service is built per component.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Provides the 3DS2 SDK object from {@link ThreeDs2Module}.
 */
public final class SdkConfigFactory implements Factory {
    private final Provider contextProvider;
    /**
     * Must yield a Boolean; get() unboxes it, so a null value throws NullPointerException.
     */
    private final Provider enableLoggingProvider;
    private final Provider workContextProvider;

    public SdkConfigFactory(Provider contextProvider, Provider enableLoggingProvider, Provider workContextProvider) {
        this.contextProvider = contextProvider;
        this.enableLoggingProvider = enableLoggingProvider;
        this.workContextProvider = workContextProvider;
    }

    public static SdkConfigFactory create(Provider contextProvider, Provider enableLoggingProvider, Provider workContextProvider) {
        return new SdkConfigFactory(contextProvider, enableLoggingProvider, workContextProvider);
    }

    public static com.stripe.android.stripe3ds2.service.StripeThreeDs2Service provideSdkConfig(Context context, boolean enableLogging, CoroutineContext workContext) {
        // A null service from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(ThreeDs2Module.INSTANCE.provideSdkConfig(context, enableLogging, workContext));
    }

    @Override
    public com.stripe.android.stripe3ds2.service.StripeThreeDs2Service get() {
        // Providers are read in parameter order. StripeComponentFactory passes its work-context
        // provider as the third argument.
        return provideSdkConfig((Context) contextProvider.get(), (Boolean) enableLoggingProvider.get(), (CoroutineContext) workContextProvider.get());
    }
}
