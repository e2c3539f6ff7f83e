/*
 * Supplies a DefaultReturnUrl by taking a Context from the given provider on each get() and
 * passing it to ApiModule.provideLauncher, rejecting a null result.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the payment launcher from {@link ApiModule}.
 */
public final class ApiLauncherFactory implements Factory {
    private final ApiModule module;
    private final Provider contextProvider;

    public ApiLauncherFactory(ApiModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ApiLauncherFactory create(ApiModule module, Provider contextProvider) {
        return new ApiLauncherFactory(module, contextProvider);
    }

    /**
     * This static form calls the module without a factory instance. checkNotNullFromProvides
     * throws NullPointerException if the module returns null.
     */
    public static com.stripe.android.payments.DefaultReturnUrl provideLauncher(ApiModule apiModule, Context context) {
        return Preconditions.checkNotNullFromProvides(apiModule.provideLauncher(context));
    }

    @Override
    public com.stripe.android.payments.DefaultReturnUrl get() {
        // The context is fetched anew on every call, and nothing is cached in this class.
        return provideLauncher(module, (Context) contextProvider.get());
    }
}
