/*
 * Carries two navigation arguments, an isShowGoToBasketBtn flag and a message string, in a map
 * keyed by argument name. fromBundle fills the map from a Bundle, the Builder fills it from both
 * values or from an existing instance, and toBundle writes it back out under the same keys.
 * equals, hashCode and toString all read through the getters, so two instances compare by both
 * values. The key strings must stay identical across fromBundle, toBundle and the getters, or a
 * round trip loses the value.
 */
package com.brivivel.sydera.views.buy.infoscreens;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TooManyTicketsFragmentArgs implements NavArgs {
  /**
   * Every instance reachable from fromBundle or build() holds both keys. fromBundle throws before
   * returning if either key is missing, and both Builder constructors put or copy both keys. The
   * boolean getters rely on this, because they unbox the stored Boolean.
   */
  private final HashMap values = new HashMap();

  private TooManyTicketsFragmentArgs() {
  }

  private TooManyTicketsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so the two maps are separate
    // objects.
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TooManyTicketsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TooManyTicketsFragmentArgs __result = new TooManyTicketsFragmentArgs();
    // Sets the class loader before any read, so any values the Bundle unparcels are resolved with
    // this app's classes.
    bundle.setClassLoader(TooManyTicketsFragmentArgs.class.getClassLoader());
    // Presence is checked with containsKey rather than by value, because getBoolean returns false
    // for a missing key and would hide an absent argument.
    if (bundle.containsKey("isShowGoToBasketBtn")) {
      boolean isShowGoToBasketBtn = bundle.getBoolean("isShowGoToBasketBtn");
      __result.values.put("isShowGoToBasketBtn", isShowGoToBasketBtn);
    } else {
      throw new IllegalArgumentException("Required argument \"isShowGoToBasketBtn\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("message")) {
      String message;
      // Only the key is required. A Bundle that maps message to null passes the check and stores
      // null, which the getter, equals and hashCode all accept.
      message = bundle.getString("message");
      __result.values.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShowGoToBasketBtn() {
    return (boolean) values.get("isShowGoToBasketBtn");
  }

  @SuppressWarnings("unchecked")
  public String getMessage() {
    return (String) values.get("message");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present, so an instance from fromBundle round-trips to a
    // Bundle with the same two entries. For example, {isShowGoToBasketBtn=true, message="limit"}
    // produces a Bundle holding exactly those two values.
    if (values.containsKey("isShowGoToBasketBtn")) {
      boolean isShowGoToBasketBtn = (boolean) values.get("isShowGoToBasketBtn");
      __result.putBoolean("isShowGoToBasketBtn", isShowGoToBasketBtn);
    }
    if (values.containsKey("message")) {
      String message = (String) values.get("message");
      __result.putString("message", message);
    }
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
    TooManyTicketsFragmentArgs that = (TooManyTicketsFragmentArgs) object;
    // Key presence is compared before the values, so instances differ when only one of them holds
    // a key.
    if (values.containsKey("isShowGoToBasketBtn") != that.values.containsKey("isShowGoToBasketBtn")) {
      return false;
    }
    if (getIsShowGoToBasketBtn() != that.getIsShowGoToBasketBtn()) {
      return false;
    }
    if (values.containsKey("message") != that.values.containsKey("message")) {
      return false;
    }
    // Null-safe string comparison: two null messages are equal, while a null and a non-null
    // message are not.
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31-multiplier hash over both values, consistent with equals. For example, a true flag and a
    // null message give 31 * 1 + 1 = 32, then 31 * 32 + 0 = 992.
    result = 31 * result + (getIsShowGoToBasketBtn() ? 1 : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TooManyTicketsFragmentArgs{"
        + "isShowGoToBasketBtn=" + getIsShowGoToBasketBtn()
        + ", message=" + getMessage()
        + "}";
  }

  /**
   * Holds the same two values with no setters. It is seeded either from an existing instance or
   * from both values, and build() copies its map into a new instance.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull TooManyTicketsFragmentArgs original) {
      this.values.putAll(original.values);
    }

    /**
     * The message is stored even when null, because no null check is made on it.
     */
    public Builder(boolean isShowGoToBasketBtn, String message) {
      this.values.put("isShowGoToBasketBtn", isShowGoToBasketBtn);
      this.values.put("message", message);
    }

    public TooManyTicketsFragmentArgs build() {
      TooManyTicketsFragmentArgs result = new TooManyTicketsFragmentArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowGoToBasketBtn() {
      return (boolean) values.get("isShowGoToBasketBtn");
    }

    @SuppressWarnings("unchecked")
    public String getMessage() {
      return (String) values.get("message");
    }
  }
}
