/*
 * Supplies GetBraintreeDeviceDataUseCase from a Context provider: get() casts the provided object
 * to Context, and the static create() constructs a fresh use case from it, so this factory caches
 * nothing between calls.
 */
package com.brivivel.sydera.logic.braintree;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetBraintreeDeviceDataUseCase_Factory implements Factory {
  private Provider contextProvider;

  public GetBraintreeDeviceDataUseCase_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetBraintreeDeviceDataUseCase get() {
    return GetBraintreeDeviceDataUseCase_Factory.create((Context) contextProvider.get());
  }

  public static GetBraintreeDeviceDataUseCase create(Context context) {
    return new GetBraintreeDeviceDataUseCase(context);
  }
}
