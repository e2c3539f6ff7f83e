/*
 * Builds RatingManager instances from a Context read from a Provider on each get() call. create
 * builds one from a Context the caller supplies.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RatingManager_Factory implements Factory<RatingManager> {
  private Provider contextProvider;

  public RatingManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RatingManager create(Context context) {
    return new RatingManager(context);
  }

  @Override
  public RatingManager get() {
    return create((Context) contextProvider.get());
  }
}
