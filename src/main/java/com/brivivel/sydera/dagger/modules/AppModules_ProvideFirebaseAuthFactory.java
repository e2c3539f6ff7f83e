/*
 * Supplies the FirebaseAuth instance returned by AppModules.provideFirebaseAuth, which takes no
 * inputs. create() always returns the single factory held by InstanceHolder, and get() calls the
 * module again each time.
 */
package com.brivivel.sydera.dagger.modules;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static AppModules_ProvideFirebaseAuthFactory create() {
    return AppModules_ProvideFirebaseAuthFactory.InstanceHolder.instance();
  }

  public static FirebaseAuth provideFirebaseAuth() {
    return Preconditions.checkNotNull(AppModules.provideFirebaseAuth());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, on the first create() call.
     */
    private static final AppModules_ProvideFirebaseAuthFactory INSTANCE = new AppModules_ProvideFirebaseAuthFactory();

    static AppModules_ProvideFirebaseAuthFactory instance() {
      return INSTANCE;
    }
  }
}
