/*
 * Supplies NavDirections, each an action id plus an argument Bundle, for three menu actions. The
 * add-contactless-card action has no arguments, while the terms-and-conditions and privacy-policy
 * classes each carry one optional boolean, hideAppBar, kept in a private map and copied into a new
 * Bundle whenever getArguments runs. The terms class is obtained from its static factory and set
 * up with chained setHideAppBar calls; the privacy-policy class uses its implicit public
 * constructor.
 */
package com.brivivel.sydera;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MenuNavGraphDirections {
  @NonNull
  public static NavDirections toAddContactlessCard() {
    return new ActionOnlyNavDirections(R.id.toAddContactlessCard);
  }

  @NonNull
  public static MenuNavGraphDirections.ToPayAsYouGoTermsAndConditions toPayAsYouGoTermsAndConditions(
      ) {
    // Returns a fresh instance on every call with no argument set, so hideAppBar reads as false
    // until setHideAppBar is called.
    return new MenuNavGraphDirections.ToPayAsYouGoTermsAndConditions();
  }

  public static class ToPayAsYouGoTermsAndConditions implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present records that the caller set it,
     * which equals checks apart from the value.
     */
    private final HashMap arguments = new HashMap();

    private ToPayAsYouGoTermsAndConditions() {
    }

    @NonNull
    public MenuNavGraphDirections.ToPayAsYouGoTermsAndConditions setHideAppBar(boolean hideAppBar) {
      // The boolean is autoboxed into the map, and returning this lets calls chain.
      this.arguments.put("hideAppBar", hideAppBar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideAppBar")) {
        boolean hideAppBar = (boolean) arguments.get("hideAppBar");
        __result.putBoolean("hideAppBar", hideAppBar);
      }
      else {
        // When the key is absent the bundle still gets hideAppBar=false, so the bundle always
        // contains the key.
        __result.putBoolean("hideAppBar", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPayAsYouGoTermsAndConditions;
    }

    /**
     * Like getArguments, this falls back to false when the key was never set.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideAppBar() {
      return arguments.containsKey("hideAppBar") && (boolean) arguments.get("hideAppBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MenuNavGraphDirections.ToPayAsYouGoTermsAndConditions that = (MenuNavGraphDirections.ToPayAsYouGoTermsAndConditions) object;
      // Key presence is compared before the value, so an instance after setHideAppBar(false) and a
      // fresh one both read false, yet are not equal here.
      if (arguments.containsKey("hideAppBar") != that.arguments.containsKey("hideAppBar")) {
        return false;
      }
      if (getHideAppBar() != that.getHideAppBar()) {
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
      // For hideAppBar true this gives 31*1+1=32, then 32*31+actionId=992+actionId; false gives
      // 961+actionId. Two instances that equals tells apart only by key presence still hash the
      // same, which the hashCode contract allows.
      result = 31 * result + (getHideAppBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPayAsYouGoTermsAndConditions(actionId=" + getActionId() + "){"
          + "hideAppBar=" + getHideAppBar()
          + "}";
    }
  }

  public static class ToPrivacyPolicy implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideAppBar")) {
        boolean hideAppBar = (boolean) arguments.get("hideAppBar");
        __result.putBoolean("hideAppBar", hideAppBar);
      }
      else {
        __result.putBoolean("hideAppBar", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPrivacyPolicy;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideAppBar() {
      return arguments.containsKey("hideAppBar") && (boolean) arguments.get("hideAppBar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MenuNavGraphDirections.ToPrivacyPolicy that = (MenuNavGraphDirections.ToPrivacyPolicy) object;
      if (arguments.containsKey("hideAppBar") != that.arguments.containsKey("hideAppBar")) {
        return false;
      }
      if (getHideAppBar() != that.getHideAppBar()) {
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
      result = 31 * result + (getHideAppBar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPrivacyPolicy(actionId=" + getActionId() + "){"
          + "hideAppBar=" + getHideAppBar()
          + "}";
    }
  }
}
