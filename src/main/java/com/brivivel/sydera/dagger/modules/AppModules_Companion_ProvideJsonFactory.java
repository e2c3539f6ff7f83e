/*
 * Supplies the kotlinx Json instance from a module method with no inputs. A single shared factory
 * object serves every caller.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class AppModules_Companion_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static AppModules_Companion_ProvideJsonFactory create() {
    // Returns the same holder instance on every call, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideJson());
  }

  /**
   * The holder class initializes only when create first touches it, and JVM class initialization
   * creates the instance exactly once.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideJsonFactory INSTANCE = new AppModules_Companion_ProvideJsonFactory();
  }
}
