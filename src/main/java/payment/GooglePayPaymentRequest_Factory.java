/*
 * Dagger factory for the Google Pay payment data request. Each get reads the current context from
 * its provider and hands it to GooglePayConfig.createPaymentDataRequest. Nothing is cached between
 * calls, and a null request throws at injection instead of being injected.
 */
package payment;

import android.content.Context;

import com.brivivel.bps.models.gpay.GooglePayPaymentRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GooglePayPaymentRequest_Factory implements Factory<GooglePayPaymentRequest> {
  private final Provider<Context> contextProvider;

  private GooglePayPaymentRequest_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePayPaymentRequest get() {
    return provide(contextProvider.get());
  }

  public static GooglePayPaymentRequest_Factory create(Provider<Context> contextProvider) {
    return new GooglePayPaymentRequest_Factory(contextProvider);
  }

  public static GooglePayPaymentRequest provide(Context context) {
    return Preconditions.checkNotNullFromProvides(GooglePayConfig.INSTANCE.createPaymentDataRequest(context));
  }
}
