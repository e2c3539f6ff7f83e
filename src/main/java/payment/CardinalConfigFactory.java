/*
 * Stateless Dagger factory for the default Cardinal configuration parameters. create returns one
 * shared instance, built when InstanceHolder is first loaded, and each get asks CardinalSetup for
 * the parameters again and fails on null.
 */
package payment;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardinalConfigFactory implements Factory<CardinalConfigurationParameters> {
  @Override
  public CardinalConfigurationParameters get() {
    return provide();
  }

  public static CardinalConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardinalConfigurationParameters provide() {
    return Preconditions.checkNotNullFromProvides(CardinalSetup.INSTANCE.createDefaultParameters());
  }

  private static final class InstanceHolder {
    private static final CardinalConfigFactory INSTANCE = new CardinalConfigFactory();
  }
}
