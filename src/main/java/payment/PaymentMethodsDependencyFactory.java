/*
 * Supplies GooglePayConfig's allowed payment methods through one lazily created shared instance.
 * Each get calls getAllowedPaymentMethods again and throws if it returns null.
 */
package payment;

import com.brivivel.bps.models.gpay.PaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PaymentMethodsDependencyFactory implements Factory<List<PaymentMethods>> {
  @Override
  public List<PaymentMethods> get() {
    return provide();
  }

  public static PaymentMethodsDependencyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<PaymentMethods> provide() {
    return Preconditions.checkNotNullFromProvides(GooglePayConfig.INSTANCE.getAllowedPaymentMethods());
  }

  private static final class InstanceHolder {
    private static final PaymentMethodsDependencyFactory INSTANCE = new PaymentMethodsDependencyFactory();
  }
}
