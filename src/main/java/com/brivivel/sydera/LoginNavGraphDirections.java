/*
 * Describes the login graph's action to the login destination for AndroidX Navigation.
 * NavigateToLoginFragment keeps its single optional argument, originDestination, in a HashMap.
 * getArguments copies it into a new Bundle and writes an empty string when the key is absent.
 */
package com.brivivel.sydera;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class LoginNavGraphDirections {
  @SuppressWarnings("unused")
  public static class NavigateToLoginFragment implements NavDirections {
    /**
     * Nothing in this class puts a value here, so the map stays empty and getArguments always
     * falls back to the empty string.
     */
    private final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("originDestination")) {
        String originDestination = (String) arguments.get("originDestination");
        __outBundle.putString("originDestination", originDestination);
      } else {
        __outBundle.putString("originDestination", "");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToLoginFragment;
    }

    /**
     * Reads the map directly, without the empty-string default that getArguments applies.
     */
    @NonNull
    public String getOriginDestination() {
      return (String) arguments.get("originDestination");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToLoginFragment that = (NavigateToLoginFragment) object;
      // With both maps empty, any two instances pass every check and are equal.
      if (arguments.containsKey("originDestination") != that.arguments.containsKey("originDestination")) {
        return false;
      }
      if (getOriginDestination() != null ? !getOriginDestination().equals(that.getOriginDestination()) : that.getOriginDestination() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOriginDestination() != null ? getOriginDestination().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToLoginFragment(actionId=" + getActionId() + "){"
      + "originDestination=" + getOriginDestination()
      + "}";
    }
  }
}
