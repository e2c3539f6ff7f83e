/*
 * Dagger factory for GooglePayPaymentDataMapper: it keeps one provider per constructor argument
 * and builds a new mapper on each get() from whatever those providers return at that moment.
 * create() only wraps the providers, while newInstance() calls the constructor directly, so code
 * already holding a payment request and a Json instance can build a mapper without providers.
 */
package com.brivivel.bps.mappers;

import com.brivivel.bps.models.gpay.GooglePayPaymentRequest;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

public final class GooglePayPaymentDataMapper_Factory implements Factory<GooglePayPaymentDataMapper> {
  private final Provider<GooglePayPaymentRequest> paymentRequestProvider;

  private final Provider<Json> jsonProvider;

  private GooglePayPaymentDataMapper_Factory(Provider<GooglePayPaymentRequest> paymentRequestProvider,
      Provider<Json> jsonProvider) {
    this.paymentRequestProvider = paymentRequestProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public GooglePayPaymentDataMapper get() {
    return newInstance(paymentRequestProvider.get(), jsonProvider.get());
  }

  public static GooglePayPaymentDataMapper_Factory create(
      Provider<GooglePayPaymentRequest> paymentRequestProvider, Provider<Json> jsonProvider) {
    return new GooglePayPaymentDataMapper_Factory(paymentRequestProvider, jsonProvider);
  }

  public static GooglePayPaymentDataMapper newInstance(GooglePayPaymentRequest paymentRequest,
      Json json) {
    return new GooglePayPaymentDataMapper(paymentRequest, json);
  }
}
