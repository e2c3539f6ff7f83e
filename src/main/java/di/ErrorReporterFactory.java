/*
 * Produces a Function1 from PaymentLauncherModule.provideErrorFunction, combining a lazily
 * resolved error reporter with a DefaultReturnUrl fetched on each get().
 */
package di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Provides the error function from {@link PaymentLauncherModule}.
 */
public final class ErrorReporterFactory implements Factory {
    private final Provider errorReporterProvider;
    private final Provider paymentLauncherProvider;

    public ErrorReporterFactory(Provider errorReporterProvider, Provider paymentLauncherProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.paymentLauncherProvider = paymentLauncherProvider;
    }

    public static ErrorReporterFactory create(Provider errorReporterProvider, Provider paymentLauncherProvider) {
        return new ErrorReporterFactory(errorReporterProvider, paymentLauncherProvider);
    }

    /**
     * A null result from the module raises NullPointerException here.
     */
    public static Function1 provideErrorFunction(Lazy errorReporter, com.stripe.android.payments.DefaultReturnUrl paymentLauncher) {
        return Preconditions.checkNotNullFromProvides(PaymentLauncherModule.INSTANCE.provideErrorFunction(errorReporter, paymentLauncher));
    }

    @Override
    public Function1 get() {
        // DoubleCheck.lazy defers calling errorReporterProvider until the Lazy is first read and
        // then caches that value. A new Lazy is made on every get(), and the payment launcher is
        // obtained right away on each call.
        return provideErrorFunction(DoubleCheck.lazy(errorReporterProvider), (com.stripe.android.payments.DefaultReturnUrl) paymentLauncherProvider.get());
    }
}
