/*
 * Dagger factory for the Google Pay PaymentsClient. Each get builds a client with
 * GooglePayConfig.createPaymentsClient from the context and the environment value, and the
 * environment provider is typed Integer, which is what GooglePayEnvironment_Factory supplies.
 */
package payment;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentsClient_Factory implements Factory<PaymentsClient> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> environmentProvider;

  private PaymentsClient_Factory(Provider<Context> contextProvider,
      Provider<Integer> environmentProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PaymentsClient get() {
    // The Integer from environmentProvider is unboxed to int for provide, so a null value would
    // throw NullPointerException here.
    return provide(contextProvider.get(), environmentProvider.get());
  }

  public static PaymentsClient_Factory create(Provider<Context> contextProvider,
      Provider<Integer> environmentProvider) {
    return new PaymentsClient_Factory(contextProvider, environmentProvider);
  }

  public static PaymentsClient provide(Context context, int environment) {
    return Preconditions.checkNotNullFromProvides(GooglePayConfig.INSTANCE.createPaymentsClient(context, environment));
  }
}
