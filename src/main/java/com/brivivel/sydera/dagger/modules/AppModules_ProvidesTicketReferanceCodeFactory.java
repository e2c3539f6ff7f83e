/*
 * Supplies a TicketReferanceCode from AppModules.providesTicketReferanceCode, which takes no
 * inputs, so one shared factory instance serves every caller.
 */
package com.brivivel.sydera.dagger.modules;

import com.syrovik.jnirealm.TicketReferanceCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTicketReferanceCodeFactory implements Factory {
  @Override
  public TicketReferanceCode get() {
    return providesTicketReferanceCode();
  }

  public static AppModules_ProvidesTicketReferanceCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketReferanceCode providesTicketReferanceCode() {
    return (TicketReferanceCode) Preconditions.checkNotNullFromProvides(AppModules.providesTicketReferanceCode());
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built once and only
   * when first needed.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvidesTicketReferanceCodeFactory INSTANCE = new AppModules_ProvidesTicketReferanceCodeFactory();
  }
}
