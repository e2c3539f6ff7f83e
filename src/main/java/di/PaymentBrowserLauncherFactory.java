/*
 * Supplies a DefaultReturnUrl from PaymentLauncherModule.providePaymentLauncher for a Context read
 * on each get(). It uses the module's shared INSTANCE rather than a module held in a field.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the payment launcher from {@link PaymentLauncherModule}.
 */
public final class PaymentBrowserLauncherFactory implements Factory {
    private final Provider contextProvider;

    public PaymentBrowserLauncherFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PaymentBrowserLauncherFactory create(Provider contextProvider) {
        return new PaymentBrowserLauncherFactory(contextProvider);
    }

    public static com.stripe.android.payments.DefaultReturnUrl providePaymentLauncher(Context context) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(PaymentLauncherModule.INSTANCE.providePaymentLauncher(context));
    }

    @Override
    public com.stripe.android.payments.DefaultReturnUrl get() {
        // The provided value is cast to Context, so a value of another type fails with
        // ClassCastException.
        return providePaymentLauncher((Context) contextProvider.get());
    }
}
