package com.brivivel.sydera.logic.mapper.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import lm.a_2;

/**
 * get() reads a fresh value from jsonProvider on every call.
 */
public final class GooglePayTokenMapper_Factory implements Factory<GooglePayTokenMapper> {
  private Provider<a_2> jsonProvider;

  @Override
  public GooglePayTokenMapper get() {
    return newInstance(jsonProvider.get());
  }

  /**
   * The same json instance is passed straight to the mapper.
   */
  public static GooglePayTokenMapper newInstance(a_2 json) {
    return new GooglePayTokenMapper(json);
  }
}
