/*
 * Supplies GooglePayConfig's list of allowed payment methods, the same call that
 * PaymentMethodsDependencyFactory makes. One shared stateless instance is created lazily through
 * InstanceHolder, and each get calls getAllowedPaymentMethods again and throws if the list is
 * null.
 */
package payment;

import com.brivivel.bps.models.gpay.PaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory implements Factory<List<PaymentMethods>> {
  @Override
  public List<PaymentMethods> get() {
    return provideGooglePayBaseConfig();
  }

  public static GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<PaymentMethods> provideGooglePayBaseConfig() {
    return Preconditions.checkNotNullFromProvides(GooglePayConfig.INSTANCE.getAllowedPaymentMethods());
  }

  private static final class InstanceHolder {
    private static final GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory INSTANCE = new GooglePayConfigModule_Companion_ProvideGooglePayBaseConfigFactory();
  }
}
