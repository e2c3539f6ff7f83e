/*
 * Supplies a Function1 from PaymentLauncherModule.provideErrorReporter, giving the module a Lazy
 * over the error reporter rather than the reporter itself.
 */
package di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Provides the error reporter function from {@link PaymentLauncherModule}.
 */
public final class ThreeDs2ErrorReporterFactory implements Factory {
    private final Provider errorReporterProvider;

    public ThreeDs2ErrorReporterFactory(Provider errorReporterProvider) {
        this.errorReporterProvider = errorReporterProvider;
    }

    public static ThreeDs2ErrorReporterFactory create(Provider errorReporterProvider) {
        return new ThreeDs2ErrorReporterFactory(errorReporterProvider);
    }

    public static Function1 provideErrorReporter(Lazy errorReporter) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(PaymentLauncherModule.INSTANCE.provideErrorReporter(errorReporter));
    }

    @Override
    public Function1 get() {
        // A new DoubleCheck.lazy is made on every call, so the reporter is cached within one
        // returned Lazy but not across calls.
        return provideErrorReporter(DoubleCheck.lazy(errorReporterProvider));
    }
}
