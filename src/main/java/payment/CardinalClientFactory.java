/*
 * Dagger factory for the Cardinal client. get reads the context and configuration parameters from
 * their providers at call time and passes them to CardinalSetup.createSession. The factory keeps
 * no client, so every get calls createSession again. The static create that takes two providers
 * builds the factory, and the one that takes plain values builds the client without Dagger.
 */
package payment;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardinalClientFactory implements Factory<Cardinal> {
  private final Provider<Context> contextProvider;

  private final Provider<CardinalConfigurationParameters> configurationParametersProvider;

  private CardinalClientFactory(Provider<Context> contextProvider,
      Provider<CardinalConfigurationParameters> configurationParametersProvider) {
    this.contextProvider = contextProvider;
    this.configurationParametersProvider = configurationParametersProvider;
  }

  @Override
  public Cardinal get() {
    return create(contextProvider.get(), configurationParametersProvider.get());
  }

  public static CardinalClientFactory create(Provider<Context> contextProvider,
      Provider<CardinalConfigurationParameters> configurationParametersProvider) {
    return new CardinalClientFactory(contextProvider, configurationParametersProvider);
  }

  public static Cardinal create(Context context, CardinalConfigurationParameters configurationParameters) {
    // A null session throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(CardinalSetup.INSTANCE.createSession(context, configurationParameters));
  }
}
