package com.brivivel.sydera.logic.mapper.mapper;

import fk.e_2;
import fk.j_2;

import lm.a_2;

/**
 * get() reads a fresh value from jsonProvider on every call.
 */
public final class GooglePayTokenMapper_Factory implements e_2<GooglePayTokenMapper> {
  private j_2<a_2> jsonProvider;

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
