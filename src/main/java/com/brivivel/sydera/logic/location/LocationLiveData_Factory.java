/*
 * Builds LocationLiveData from a Context provider: get() fetches and casts the Context, and the
 * static create() constructs a new LocationLiveData, which callers can also do directly with a
 * ready Context.
 */
package com.brivivel.sydera.logic.location;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationLiveData_Factory implements Factory {
  private Provider contextProvider;

  public LocationLiveData_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationLiveData get() {
    return LocationLiveData_Factory.create((Context) contextProvider.get());
  }

  public static LocationLiveData create(Context context) {
    return new LocationLiveData(context);
  }
}
