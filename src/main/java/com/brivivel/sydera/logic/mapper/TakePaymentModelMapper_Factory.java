/*
 * Builds TakePaymentModelMapper objects for a Dagger graph. get() calls newInstance(), which takes
 * no dependencies, so each call returns a separate mapper.
 */
package com.brivivel.sydera.logic.mapper;

import dagger.internal.Factory;

public final class TakePaymentModelMapper_Factory implements Factory<TakePaymentModelMapper> {
  @Override
  public TakePaymentModelMapper get() {
    return newInstance();
  }

  public static TakePaymentModelMapper newInstance() {
    return new TakePaymentModelMapper();
  }

  private static final class InstanceHolder {
    static final TakePaymentModelMapper_Factory INSTANCE = new TakePaymentModelMapper_Factory();
  }
}
