/*
 * Supplies TransientTokenMapper objects to Dagger. create() returns one shared factory held in the
 * nested class, and get() delegates to newInstance() for a new mapper each time.
 */
package com.brivivel.sydera.logic.mapper.mapper;

import dagger.internal.Factory;

public final class TransientTokenMapper_Factory implements Factory<TransientTokenMapper> {
  @Override
  public TransientTokenMapper get() {
    return newInstance();
  }

  public static TransientTokenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransientTokenMapper newInstance() {
    return new TransientTokenMapper();
  }

  /**
   * The holder builds the single factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    static final TransientTokenMapper_Factory INSTANCE = new TransientTokenMapper_Factory();
  }
}
