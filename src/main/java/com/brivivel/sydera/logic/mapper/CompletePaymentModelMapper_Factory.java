/*
 * Builds CompletePaymentModelMapper objects for a Dagger graph. get() only calls newInstance(), so
 * every call yields a new mapper that takes no dependencies.
 */
package com.brivivel.sydera.logic.mapper;

import dagger.internal.Factory;

public final class CompletePaymentModelMapper_Factory implements Factory<CompletePaymentModelMapper> {
  @Override
  public CompletePaymentModelMapper get() {
    return newInstance();
  }

  public static CompletePaymentModelMapper newInstance() {
    return new CompletePaymentModelMapper();
  }

  private static final class InstanceHolder {
    static final CompletePaymentModelMapper_Factory INSTANCE = new CompletePaymentModelMapper_Factory();
  }
}
