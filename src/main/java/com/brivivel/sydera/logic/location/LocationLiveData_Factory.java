package com.brivivel.sydera.logic.location;

import android.content.Context;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Supplies LocationLiveData built from a Context provider.
 */
public final class LocationLiveData_Factory implements Factory {
  private DaggerProvider contextProvider;

  @Override
  public LocationLiveData get() {
    // A new LiveData is built on every call. The cast needs a Context.
    return LocationLiveData_Factory.create((Context) contextProvider.get());
  }

  public static LocationLiveData create(Context context) {
    return new LocationLiveData(context);
  }
}
