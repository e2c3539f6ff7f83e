/*
 * Dagger factory that returns ContextHolder's context on every get, through the static
 * provideContext, which provide also calls.
 */
package payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Context that the bps module (ContextHolder) holds.
 */
public final class BpsModuleFactory implements Factory<Context> {
  private final ContextHolder module;

  private BpsModuleFactory(ContextHolder module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static BpsModuleFactory create(ContextHolder module) {
    return new BpsModuleFactory(module);
  }

  public static Context provideContext(ContextHolder instance) {
    // checkNotNullFromProvides throws instead of returning null, so a holder without a context
    // fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  public static Context provide(ContextHolder instance) {
    return provideContext(instance);
  }
}
