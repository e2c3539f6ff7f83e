/*
 * Supplies the Facebook LoginManager returned by AppModules.provideLoginManager, which takes no
 * inputs. create() returns the one factory held in InstanceHolder, and get() invokes the module
 * method on every call.
 */
package com.brivivel.sydera.dagger.modules;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideLoginManagerFactory implements Factory<LoginManager> {
  @Override
  public LoginManager get() {
    return provideLoginManager();
  }

  public static AppModules_ProvideLoginManagerFactory create() {
    return AppModules_ProvideLoginManagerFactory.InstanceHolder.instance();
  }

  public static LoginManager provideLoginManager() {
    // A null LoginManager from the module causes NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideLoginManager());
  }

  private static final class InstanceHolder {
    private static final AppModules_ProvideLoginManagerFactory INSTANCE = new AppModules_ProvideLoginManagerFactory();

    static AppModules_ProvideLoginManagerFactory instance() {
      return INSTANCE;
    }
  }
}
