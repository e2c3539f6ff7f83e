/*
 * Builds navigation directions for three actions: a plain one with no arguments, and two whose
 * only argument is an optional hideAppBar flag. Each argument class keeps set values in its own
 * map, writes them into a Bundle in getArguments, and compares and hashes by those values plus its
 * action ID. Callers get an instance from a static method, may chain setHideAppBar, and then pass
 * it to navigation.
 */
package com.brivivel.sydera;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ContactlessNavGraphDirections {
  @NonNull
  public static NavDirections toGenericAction() {
    return new ActionOnlyNavDirections(R.id.toGenericAction);
  }

  @NonNull
  public static ToPrivacyPolicy toPrivacyPolicy() {
    return new ToPrivacyPolicy();
  }

  @NonNull
  public static ToPayAsYouGoTermsAndConditions toPayAsYouGoTermsAndConditions() {
    return new ToPayAsYouGoTermsAndConditions();
  }

  public static class ToPrivacyPolicy implements NavDirections {
    /**
     * Holds only arguments set through setHideAppBar; an absent key means the flag was never set.
     */
    private final HashMap arguments = new HashMap();

    private ToPrivacyPolicy() {
    }

    @NonNull
    public ToPrivacyPolicy setHideAppBar(boolean hideAppBar) {
      arguments.put("hideAppBar", hideAppBar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is still written, as false, so the destination always finds the key in the
      // Bundle.
      if (arguments.containsKey("hideAppBar")) {
        boolean hideAppBar = (boolean) arguments.get("hideAppBar");
        __result.putBoolean("hideAppBar", hideAppBar);
      } else {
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
      // Returns false when the flag was never set, matching what getArguments writes.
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
      ToPrivacyPolicy that = (ToPrivacyPolicy) object;
      // A flag explicitly set to false is not equal to one never set, even though both read back
      // as false.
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
      // Example: with hideAppBar true the seed is 32 and the result is 992 + actionId; set-false
      // and unset hash the same, which is allowed because equal objects still get equal hashes.
      int result = 31 + (getHideAppBar() ? 1 : 0);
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

  public static class ToPayAsYouGoTermsAndConditions implements NavDirections {
    /**
     * Same argument handling as ToPrivacyPolicy, but the action ID points to the pay-as-you-go
     * terms destination.
     */
    private final HashMap arguments = new HashMap();

    private ToPayAsYouGoTermsAndConditions() {
    }

    @NonNull
    public ToPayAsYouGoTermsAndConditions setHideAppBar(boolean hideAppBar) {
      arguments.put("hideAppBar", hideAppBar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An absent flag is written as false here too.
      if (arguments.containsKey("hideAppBar")) {
        boolean hideAppBar = (boolean) arguments.get("hideAppBar");
        __result.putBoolean("hideAppBar", hideAppBar);
      } else {
        __result.putBoolean("hideAppBar", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPayAsYouGoTermsAndConditions;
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
      ToPayAsYouGoTermsAndConditions that = (ToPayAsYouGoTermsAndConditions) object;
      // As above, an explicitly set flag and an unset one make instances unequal.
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
      int result = 31 + (getHideAppBar() ? 1 : 0);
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
}
