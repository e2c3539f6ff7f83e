/*
 * Provides the Google Pay environment as the int returned by GooglePayConfig.initGoogleWallet,
 * which get boxes to Integer. Each get runs initGoogleWallet again, and the primitive result needs
 * no null check.
 */
package payment;

import dagger.internal.Factory;

public final class GooglePayEnvironment_Factory implements Factory<Integer> {
  @Override
  public Integer get() {
    return provide();
  }

  public static GooglePayEnvironment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int provide() {
    return GooglePayConfig.INSTANCE.initGoogleWallet();
  }

  private static final class InstanceHolder {
    private static final GooglePayEnvironment_Factory INSTANCE = new GooglePayEnvironment_Factory();
  }
}
