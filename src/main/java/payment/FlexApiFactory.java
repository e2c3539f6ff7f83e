/*
 * Shares one stateless instance through InstanceHolder, created on the first call to create. Each
 * get asks SdkProvider for its service and throws if it is null, rather than injecting null.
 */
package payment;

import com.cybersource.flex.android.FlexService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Flex SDK service that SdkProvider hands out.
 */
public final class FlexApiFactory implements Factory<FlexService> {
  @Override
  public FlexService get() {
    return provide();
  }

  public static FlexApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlexService provide() {
    return Preconditions.checkNotNullFromProvides(SdkProvider.INSTANCE.getSdk());
  }

  private static final class InstanceHolder {
    private static final FlexApiFactory INSTANCE = new FlexApiFactory();
  }
}
