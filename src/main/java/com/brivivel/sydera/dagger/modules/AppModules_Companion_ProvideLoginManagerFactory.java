/*
 * Supplies the Facebook LoginManager from AppModules.Companion.provideLoginManager, which takes no
 * inputs. Because of that, create hands out one shared factory object.
 */
package com.brivivel.sydera.dagger.modules;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideLoginManagerFactory implements Factory<LoginManager> {
  @Override
  public LoginManager get() {
    return provideLoginManager();
  }

  public static AppModules_Companion_ProvideLoginManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginManager provideLoginManager() {
    // A null LoginManager from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideLoginManager());
  }

  /**
   * Built once, on the first create call, through JVM class initialization of this nested class.
   */
  private static final class InstanceHolder {
    static final AppModules_Companion_ProvideLoginManagerFactory INSTANCE = new AppModules_Companion_ProvideLoginManagerFactory();
  }
}
