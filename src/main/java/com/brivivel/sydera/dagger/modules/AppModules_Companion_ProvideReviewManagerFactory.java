/*
 * Supplies the Play ReviewManager from AppModules.Companion.provideReviewManager. Unlike most
 * factories here, it takes a plain Context rather than SCApplication.
 */
package com.brivivel.sydera.dagger.modules;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  private AppModules_Companion_ProvideReviewManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvideReviewManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModules_Companion_ProvideReviewManagerFactory(contextProvider);
  }

  public static ReviewManager provideReviewManager(Context context) {
    // A null ReviewManager from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideReviewManager(context));
  }

  @Override
  public ReviewManager get() {
    // Resolves the Context and reruns the module method on every call.
    return provideReviewManager(contextProvider.get());
  }
}
