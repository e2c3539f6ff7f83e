/*
 * Holds the two boolean navigation arguments of a map screen in a string-keyed map and converts
 * them to and from an Android Bundle. Instances come only from fromBundle, which rejects a Bundle
 * lacking either key, or from Builder.build, since both constructors are private. The getters,
 * toBundle, equals, hashCode and toString all read the same map under the keys "isFromSelected"
 * and "isLocationForFavourites". Those key strings must stay identical in every method and in
 * whatever code fills the Bundle, or lookups will miss.
 */
package com.brivivel.sydera.views.plannernew.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationOnMapFragmentArgs implements NavArgs {
  /**
   * Maps each key string to a boxed Boolean, and the getters unbox it with a cast; every
   * construction path in this class puts both keys, so those casts find a value.
   */
  private final HashMap arguments = new HashMap();

  private LocationOnMapFragmentArgs() {
  }

  private LocationOnMapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LocationOnMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocationOnMapFragmentArgs __result = new LocationOnMapFragmentArgs();
    // Set before the first containsKey so the Bundle unparcels its contents with this class's
    // loader.
    bundle.setClassLoader(LocationOnMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromSelected")) {
      boolean isFromSelected;
      isFromSelected = bundle.getBoolean("isFromSelected");
      __result.arguments.put("isFromSelected", isFromSelected);
    } else {
      // There is no default to fall back on, so the whole parse fails instead of returning args
      // with one flag unset.
      throw new IllegalArgumentException("Required argument \"isFromSelected\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isLocationForFavourites")) {
      boolean isLocationForFavourites;
      isLocationForFavourites = bundle.getBoolean("isLocationForFavourites");
      __result.arguments.put("isLocationForFavourites", isLocationForFavourites);
    } else {
      throw new IllegalArgumentException("Required argument \"isLocationForFavourites\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromSelected() {
    return (boolean) arguments.get("isFromSelected");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsLocationForFavourites() {
    return (boolean) arguments.get("isLocationForFavourites");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromSelected")) {
      boolean isFromSelected = (boolean) arguments.get("isFromSelected");
      __result.putBoolean("isFromSelected", isFromSelected);
    }
    if (arguments.containsKey("isLocationForFavourites")) {
      boolean isLocationForFavourites = (boolean) arguments.get("isLocationForFavourites");
      __result.putBoolean("isLocationForFavourites", isLocationForFavourites);
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Folds each flag in as 0 or 1 on a base of 31: with both true, 1 becomes 31*1+1 = 32, then
    // 31*32+1 = 993; with both false the result is 961.
    __result = 31 * __result + (getIsFromSelected() ? 1 : 0);
    __result = 31 * __result + (getIsLocationForFavourites() ? 1 : 0);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LocationOnMapFragmentArgs that = (LocationOnMapFragmentArgs) object;
    // Key presence is compared before values, so two instances are equal only when they hold the
    // same keys and the same flags.
    if (arguments.containsKey("isFromSelected") != that.arguments.containsKey("isFromSelected")) {
      return false;
    }
    if (getIsFromSelected() != that.getIsFromSelected()) {
      return false;
    }
    if (arguments.containsKey("isLocationForFavourites") != that.arguments.containsKey("isLocationForFavourites")) {
      return false;
    }
    if (getIsLocationForFavourites() != that.getIsLocationForFavourites()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "LocationOnMapFragmentArgs{"
        + "isFromSelected=" + getIsFromSelected()
        + ", isLocationForFavourites=" + getIsLocationForFavourites()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LocationOnMapFragmentArgs original) {
      // Copies the entries, so this builder's map is separate from the original instance's map.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isFromSelected, boolean isLocationForFavourites) {
      this.arguments.put("isFromSelected", isFromSelected);
      this.arguments.put("isLocationForFavourites", isLocationForFavourites);
    }

    @NonNull
    public LocationOnMapFragmentArgs build() {
      // The private constructor copies the builder's map into the new instance's own map instead
      // of sharing it.
      LocationOnMapFragmentArgs result = new LocationOnMapFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsFromSelected() {
      return (boolean) arguments.get("isFromSelected");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsLocationForFavourites() {
      return (boolean) arguments.get("isLocationForFavourites");
    }
  }
}
