/*
 * Builds navigation actions for the two discount error dialogs. Each static factory returns an
 * object that stores its String arguments in a map and rejects nulls when constructed.
 * getArguments copies those arguments into a Bundle under the same key names, and getActionId
 * names the action resource. equals and hashCode compare the arguments and the action id, so two
 * directions with the same message (and code) count as equal.
 */
package com.brivivel.sydera.views.buy.payment.discounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

import java.util.HashMap;

/**
 * Only static factories are used. The two action classes have private constructors, so these
 * methods are the only way to get them.
 */
public class ApplyDiscountFragmentDirections {
  @NonNull
  public static ToApplyDiscountErrorAlertFragment toApplyDiscountErrorAlertFragment(
      @NonNull String errorMessage) {
    return new ToApplyDiscountErrorAlertFragment(errorMessage);
  }

  @NonNull
  public static ToApplyDiscountWebErrorAlertFragment toApplyDiscountWebErrorAlertFragment(
      @NonNull String errorMessage, @NonNull String discountCode) {
    return new ToApplyDiscountWebErrorAlertFragment(errorMessage, discountCode);
  }

  public static class ToApplyDiscountErrorAlertFragment implements NavDirections {
    @SuppressWarnings("WeakerAccess")
    private final HashMap arguments = new HashMap();

    private ToApplyDiscountErrorAlertFragment(@NonNull String errorMessage) {
      // @NonNull is only an annotation, so the check is done at runtime. A null throws
      // IllegalArgumentException before anything is stored.
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorMessage", errorMessage);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle on every call. Only keys present in the map are copied, and after the
      // constructor the message key is always present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorMessage")) {
        String errorMessage = (String) arguments.get("errorMessage");
        __result.putString("errorMessage", errorMessage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toApplyDiscountErrorAlertFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorMessage() {
      return (String) arguments.get("errorMessage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToApplyDiscountErrorAlertFragment that = (ToApplyDiscountErrorAlertFragment) object;
      // Compares key presence first, then the values with null-safe equals, and finally the action
      // id.
      if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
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
      // Example: a message with hash h and action id a gives 31 * (31 * 1 + h) + a, which is 961 +
      // 31h + a.
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToApplyDiscountErrorAlertFragment(actionId=" + getActionId() + "){"
          + "errorMessage=" + getErrorMessage()
          + "}";
    }
  }

  public static class ToApplyDiscountWebErrorAlertFragment implements NavDirections {
    @SuppressWarnings("WeakerAccess")
    private final HashMap arguments = new HashMap();

    private ToApplyDiscountWebErrorAlertFragment(@NonNull String errorMessage,
        @NonNull String discountCode) {
      // errorMessage is checked and stored before discountCode is checked. A null code therefore
      // throws after the message is already in the map, but the object is never returned.
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorMessage", errorMessage);
      if (discountCode == null) {
        throw new IllegalArgumentException("Argument \"discountCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discountCode", discountCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorMessage")) {
        String errorMessage = (String) arguments.get("errorMessage");
        __result.putString("errorMessage", errorMessage);
      }
      // Both keys are always set by the constructor, so this copies both values.
      if (arguments.containsKey("discountCode")) {
        String discountCode = (String) arguments.get("discountCode");
        __result.putString("discountCode", discountCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toApplyDiscountWebErrorAlertFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorMessage() {
      return (String) arguments.get("errorMessage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDiscountCode() {
      return (String) arguments.get("discountCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToApplyDiscountWebErrorAlertFragment that = (ToApplyDiscountWebErrorAlertFragment) object;
      // Same order as the single-argument version, with the discount code checked between the
      // message and the action id.
      if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      if (arguments.containsKey("discountCode") != that.arguments.containsKey("discountCode")) {
        return false;
      }
      if (getDiscountCode() != null ? !getDiscountCode().equals(that.getDiscountCode()) : that.getDiscountCode() != null) {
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
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      // The code hash is folded in between the other two: 31 * (31 * (31 + h1) + h2) + a.
      result = 31 * result + (getDiscountCode() != null ? getDiscountCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id, then both arguments.
      return "ToApplyDiscountWebErrorAlertFragment(actionId=" + getActionId() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", discountCode=" + getDiscountCode()
          + "}";
    }
  }
}
