/*
 * Dagger factory for GooglePayRepositoryImpl, which needs the base Google Pay config, the payment
 * data mapper, the Wallet PaymentsClient and the Json instance used to encode requests.
 */
package com.brivivel.bps.repository;

import com.brivivel.bps.mappers.GooglePayPaymentDataMapper;
import com.brivivel.bps.models.gpay.GooglePayBaseConfig;
import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

public final class GooglePayRepositoryImpl_Factory implements Factory<GooglePayRepositoryImpl> {
  private final Provider<GooglePayBaseConfig> baseConfigProvider;

  private final Provider<GooglePayPaymentDataMapper> paymentDataMapperProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<Json> jsonProvider;

  private GooglePayRepositoryImpl_Factory(Provider<GooglePayBaseConfig> baseConfigProvider,
      Provider<GooglePayPaymentDataMapper> paymentDataMapperProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<Json> jsonProvider) {
    this.baseConfigProvider = baseConfigProvider;
    this.paymentDataMapperProvider = paymentDataMapperProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Each call reads all four providers again and builds a new repository; whether those providers
   * hand back shared instances depends on how they are bound, not on this factory.
   */
  @Override
  public GooglePayRepositoryImpl get() {
    return newInstance(baseConfigProvider.get(), paymentDataMapperProvider.get(), paymentsClientProvider.get(), jsonProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public static GooglePayRepositoryImpl_Factory create(
      Provider<GooglePayBaseConfig> baseConfigProvider,
      Provider<GooglePayPaymentDataMapper> paymentDataMapperProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<Json> jsonProvider) {
    return new GooglePayRepositoryImpl_Factory(baseConfigProvider, paymentDataMapperProvider, paymentsClientProvider, jsonProvider);
  }

  /**
   * Builds a repository from ready dependencies, bypassing the providers; the argument order
   * matches the constructor.
   */
  public static GooglePayRepositoryImpl newInstance(GooglePayBaseConfig baseConfig,
      GooglePayPaymentDataMapper paymentDataMapper, PaymentsClient paymentsClient, Json json) {
    return new GooglePayRepositoryImpl(baseConfig, paymentDataMapper, paymentsClient, json);
  }
}
