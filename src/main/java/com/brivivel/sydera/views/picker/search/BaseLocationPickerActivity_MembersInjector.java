/*
 * Static methods for Dagger that each write one dependency into a field of a
 * BaseLocationPickerActivity. Each method assigns its argument straight to the matching field with
 * no check, so a null argument leaves that field null. The methods share no state, can run in any
 * order, and each overwrites any earlier value of its field.
 */
package com.brivivel.sydera.views.picker.search;

import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class BaseLocationPickerActivity_MembersInjector {
  public static void injectSearchHistoryManager(BaseLocationPickerActivity instance,
                                                SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }

  // The parameter locationData fills the field locationLiveData.
  public static void injectLocationLiveData(BaseLocationPickerActivity instance,
                                        LocationLiveData locationData) {
    instance.locationLiveData = locationData;
  }

  public static void injectMyLocationManager(BaseLocationPickerActivity instance,
                                             MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  public static void injectTisServiceManager(BaseLocationPickerActivity instance,
                                             TisServiceManager tisServiceManager) {
    instance.tisServiceManager = tisServiceManager;
  }
}
