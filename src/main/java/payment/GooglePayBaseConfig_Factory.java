/*
 * Dagger factory for the Google Pay wallet configuration. Each get reads the context and the
 * allowed payment methods from their providers and passes them to
 * GooglePayConfig.createWalletConfig. Nothing is cached, so the providers are read again on every
 * call. A null configuration throws at injection time.
 */
package payment;

import android.content.Context;

import com.brivivel.bps.models.gpay.GooglePayBaseConfig;
import com.brivivel.bps.models.gpay.PaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class GooglePayBaseConfig_Factory implements Factory<GooglePayBaseConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<List<PaymentMethods>> allowedPaymentMethodsProvider;

  private GooglePayBaseConfig_Factory(Provider<Context> contextProvider,
      Provider<List<PaymentMethods>> allowedPaymentMethodsProvider) {
    this.contextProvider = contextProvider;
    this.allowedPaymentMethodsProvider = allowedPaymentMethodsProvider;
  }

  @Override
  public GooglePayBaseConfig get() {
    return provide(contextProvider.get(), allowedPaymentMethodsProvider.get());
  }

  public static GooglePayBaseConfig_Factory create(Provider<Context> contextProvider,
      Provider<List<PaymentMethods>> allowedPaymentMethodsProvider) {
    return new GooglePayBaseConfig_Factory(contextProvider, allowedPaymentMethodsProvider);
  }

  public static GooglePayBaseConfig provide(Context context, List<PaymentMethods> allowedPaymentMethods) {
    // Can also be called with plain values outside Dagger, and goes through the same null check.
    return Preconditions.checkNotNullFromProvides(GooglePayConfig.INSTANCE.createWalletConfig(context, allowedPaymentMethods));
  }
}
