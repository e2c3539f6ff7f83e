/*
 * Describes the basket graph's navigation actions for AndroidX Navigation: static methods return
 * NavDirections objects that pair an action ID with the arguments the destination expects. Actions
 * that carry arguments keep the values in a HashMap keyed by argument name, and getArguments
 * copies them into a new Bundle under the same names whenever navigation asks for them. Required
 * object arguments are checked for null when the direction is built, but whether a value can go
 * into a Bundle is checked only inside getArguments. equals, hashCode and toString cover every
 * argument plus the action ID, so two directions built from the same inputs compare equal.
 */
package com.brivivel.sydera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.buy.takepayment.PaymentMethod;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BasketNavGraphDirections {
  /**
   * Title and text are required; the OK button label can be added afterwards with setOkButtonText.
   */
  public static ToBlueErrorAlertFragment toBlueErrorAlertFragment(String title, String text) {
    return new ToBlueErrorAlertFragment(title, text);
  }

  /**
   * This action has no arguments, so the library's ActionOnlyNavDirections carries just the action
   * ID.
   */
  public static NavDirections toPaymentFailedFraudFragment() {
    return new ActionOnlyNavDirections(R.id.toPaymentFailedFraudFragment);
  }

  /**
   * paymentMethod must be non-null; paymentCancelled is passed through as given.
   */
  public static ToPaymentFailedRetryFragment toPaymentFailedRetryFragment(boolean paymentCancelled,
      PaymentMethod paymentMethod) {
    return new ToPaymentFailedRetryFragment(paymentCancelled, paymentMethod);
  }

  /**
   * successfulPaymentTag is not null-checked, so a null Bundle is accepted here.
   */
  public static ToPaymentOrderReceiptAPIFailsFragment toPaymentOrderReceiptAPIFailsFragment(
      boolean freeTransaction, Bundle successfulPaymentTag) {
    return new ToPaymentOrderReceiptAPIFailsFragment(freeTransaction, successfulPaymentTag);
  }

  @SuppressWarnings("unused")
  public static class ToBlueErrorAlertFragment implements NavDirections {
    /**
     * Holds argument values under the names the destination reads; both getArguments and equals
     * look at whether a key is present, not only at its value.
     */
    private final HashMap arguments = new HashMap();

    private ToBlueErrorAlertFragment(String title, String text) {
      // Throws IllegalArgumentException before anything is stored, so a null title means no
      // direction is returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      arguments.put("title", title);
      if (text == null) {
        throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
      }
      arguments.put("text", text);
    }

    /**
     * Returns this for chaining. A null label is stored as a present key, which equals treats
     * differently from never calling this method.
     */
    public ToBlueErrorAlertFragment setOkButtonText(String okButtonText) {
      arguments.put("ok_button_text", okButtonText);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to the returned Bundle do not reach the
      // stored map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      if (arguments.containsKey("text")) {
        String text = (String) arguments.get("text");
        __outBundle.putString("text", text);
      }
      // When no label was set, the key is still written with null, so the destination always finds
      // ok_button_text in its arguments.
      if (arguments.containsKey("ok_button_text")) {
        String okButtonText = (String) arguments.get("ok_button_text");
        __outBundle.putString("ok_button_text", okButtonText);
      } else {
        __outBundle.putString("ok_button_text", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toBlueErrorAlertFragment;
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public String getText() {
      return (String) arguments.get("text");
    }

    public String getOkButtonText() {
      return (String) arguments.get("ok_button_text");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBlueErrorAlertFragment that = (ToBlueErrorAlertFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-aware comparison: two nulls match, but a null and a value do not.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("text") != that.arguments.containsKey("text")) {
        return false;
      }
      if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
        return false;
      }
      if (arguments.containsKey("ok_button_text") != that.arguments.containsKey("ok_button_text")) {
        return false;
      }
      if (getOkButtonText() != null ? !getOkButtonText().equals(that.getOkButtonText()) : that.getOkButtonText() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The fold starts at 1 and multiplies by 31 before adding each part. For example, with title
      // hash h1, text hash h2, no label and action ID a, the result is ((31 + h1) * 31 + h2) * 31
      // * 31 + a, and int overflow wraps silently.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getText() != null ? getText().hashCode() : 0);
      result = 31 * result + (getOkButtonText() != null ? getOkButtonText().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Values are joined by string concatenation, so a missing label prints as null.
      return "ToBlueErrorAlertFragment(actionId=" + getActionId() + "){"
      + "title=" + getTitle()
      + ", text=" + getText()
      + ", okButtonText=" + getOkButtonText()
      + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ToPaymentFailedRetryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * paymentCancelled is autoboxed to Boolean for the map; paymentMethod is null-checked after
     * the flag has been stored.
     */
    private ToPaymentFailedRetryFragment(boolean paymentCancelled, PaymentMethod paymentMethod) {
      arguments.put("paymentCancelled", paymentCancelled);
      if (paymentMethod == null) {
        throw new IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.");
      }
      arguments.put("paymentMethod", paymentMethod);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("paymentCancelled")) {
        boolean paymentCancelled = (boolean) arguments.get("paymentCancelled");
        __outBundle.putBoolean("paymentCancelled", paymentCancelled);
      }
      if (arguments.containsKey("paymentMethod")) {
        PaymentMethod paymentMethod = (PaymentMethod) arguments.get("paymentMethod");
        // The branch depends on the declared PaymentMethod class, not on the runtime value. A
        // Parcelable type, or a null value, is stored with putParcelable; otherwise a Serializable
        // type, which includes any Java enum, is stored with putSerializable.
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || paymentMethod == null) {
          __outBundle.putParcelable("paymentMethod", Parcelable.class.cast(paymentMethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __outBundle.putSerializable("paymentMethod", Serializable.class.cast(paymentMethod));
        } else {
          // Reached only if PaymentMethod is neither Parcelable nor Serializable; the failure
          // appears when navigation requests the arguments, not when the direction is built.
          throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toPaymentFailedRetryFragment;
    }

    public boolean getPaymentCancelled() {
      // Unboxes the stored Boolean; the constructor always stores it, so the key is present.
      return (boolean) arguments.get("paymentCancelled");
    }

    @NonNull
    public PaymentMethod getPaymentMethod() {
      return (PaymentMethod) arguments.get("paymentMethod");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentFailedRetryFragment that = (ToPaymentFailedRetryFragment) object;
      if (arguments.containsKey("paymentCancelled") != that.arguments.containsKey("paymentCancelled")) {
        return false;
      }
      if (getPaymentCancelled() != that.getPaymentCancelled()) {
        return false;
      }
      if (arguments.containsKey("paymentMethod") != that.arguments.containsKey("paymentMethod")) {
        return false;
      }
      if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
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
      // Booleans contribute 1 or 0. For example, paymentCancelled true with a null method gives
      // (31 + 1) * 31 + 0 = 992 before the final step, 992 * 31 + action ID.
      result = 31 * result + (getPaymentCancelled() ? 1 : 0);
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentFailedRetryFragment(actionId=" + getActionId() + "){"
      + "paymentCancelled=" + getPaymentCancelled()
      + ", paymentMethod=" + getPaymentMethod()
      + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ToPaymentOrderReceiptAPIFailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentOrderReceiptAPIFailsFragment(boolean freeTransaction,
        Bundle successfulPaymentTag) {
      // Both keys are always put, so getArguments writes both even when the tag is null.
      arguments.put("freeTransaction", freeTransaction);
      arguments.put("successfulPaymentTag", successfulPaymentTag);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("freeTransaction")) {
        boolean freeTransaction = (boolean) arguments.get("freeTransaction");
        __outBundle.putBoolean("freeTransaction", freeTransaction);
      }
      if (arguments.containsKey("successfulPaymentTag")) {
        Bundle successfulPaymentTag = (Bundle) arguments.get("successfulPaymentTag");
        // Bundle implements Parcelable, so this first branch is always taken, including for a null
        // tag.
        if (Parcelable.class.isAssignableFrom(Bundle.class) || successfulPaymentTag == null) {
          __outBundle.putParcelable("successfulPaymentTag", Parcelable.class.cast(successfulPaymentTag));
        } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
          __outBundle.putSerializable("successfulPaymentTag", Serializable.class.cast(successfulPaymentTag));
        } else {
          throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toPaymentOrderReceiptAPIFailsFragment;
    }

    /**
     * Unboxes the Boolean that the constructor always stores.
     */
    public boolean getFreeTransaction() {
      return (boolean) arguments.get("freeTransaction");
    }

    @SuppressWarnings("unchecked")
    public Bundle getSuccessfulPaymentTag() {
      return (Bundle) arguments.get("successfulPaymentTag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentOrderReceiptAPIFailsFragment that = (ToPaymentOrderReceiptAPIFailsFragment) object;
      if (arguments.containsKey("freeTransaction") != that.arguments.containsKey("freeTransaction")) {
        return false;
      }
      if (getFreeTransaction() != that.getFreeTransaction()) {
        return false;
      }
      if (arguments.containsKey("successfulPaymentTag") != that.arguments.containsKey("successfulPaymentTag")) {
        return false;
      }
      // Compares tags with Bundle's own equals; a null tag matches only another null tag.
      if (getSuccessfulPaymentTag() != null ? !getSuccessfulPaymentTag().equals(that.getSuccessfulPaymentTag()) : that.getSuccessfulPaymentTag() != null) {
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
      result = 31 * result + (getFreeTransaction() ? 1 : 0);
      result = 31 * result + (getSuccessfulPaymentTag() != null ? getSuccessfulPaymentTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentOrderReceiptAPIFailsFragment(actionId=" + getActionId() + "){"
      + "freeTransaction=" + getFreeTransaction()
      + ", successfulPaymentTag=" + getSuccessfulPaymentTag()
      + "}";
    }
  }
}
