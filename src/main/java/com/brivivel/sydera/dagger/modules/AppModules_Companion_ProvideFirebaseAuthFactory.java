/*
 * Dagger factory for FirebaseAuth with no inputs; create returns one shared factory instance from
 * a lazy holder.
 */
package com.brivivel.sydera.dagger.modules;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static AppModules_Companion_ProvideFirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideFirebaseAuth());
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM once, on first access through create.
     */
    static final AppModules_Companion_ProvideFirebaseAuthFactory INSTANCE = new AppModules_Companion_ProvideFirebaseAuthFactory();
  }
}
