/*
 * Dagger factory with no inputs that obtains a TicketReferanceCode from the module's companion
 * provides method and rejects a null result.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syrovik.jnirealm.TicketReferanceCode;

public final class AppModules_Companion_ProvidesTicketReferanceCodeFactory implements Factory<TicketReferanceCode> {
  @Override
  public TicketReferanceCode get() {
    return providesTicketReferanceCode();
  }

  public static AppModules_Companion_ProvidesTicketReferanceCodeFactory create() {
    // The holder class is initialized on first use, so the one shared factory is created lazily
    // and thread-safely by the class loader.
    return InstanceHolder.INSTANCE;
  }

  public static TicketReferanceCode providesTicketReferanceCode() {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesTicketReferanceCode());
  }

  private static final class InstanceHolder {
    static final AppModules_Companion_ProvidesTicketReferanceCodeFactory INSTANCE = new AppModules_Companion_ProvidesTicketReferanceCodeFactory();
  }
}
