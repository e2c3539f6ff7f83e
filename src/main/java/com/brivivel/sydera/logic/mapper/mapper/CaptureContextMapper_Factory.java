/*
 * Supplies CaptureContextMapper objects to Dagger. One shared factory is reached through create()
 * and the nested holder, while get() and newInstance() build a new mapper on every call.
 */
package com.brivivel.sydera.logic.mapper.mapper;

import dagger.internal.Factory;

public final class CaptureContextMapper_Factory implements Factory<CaptureContextMapper> {
  @Override
  public CaptureContextMapper get() {
    return newInstance();
  }

  public static CaptureContextMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CaptureContextMapper newInstance() {
    return new CaptureContextMapper();
  }

  /**
   * The holder idiom delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final CaptureContextMapper_Factory INSTANCE = new CaptureContextMapper_Factory();
  }
}
