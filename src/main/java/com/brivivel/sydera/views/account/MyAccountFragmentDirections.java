/*
 * Builds NavDirections objects that name a navigation action by resource id, and two of them also
 * carry an argument. Most factory methods return an ActionOnlyNavDirections holding only the
 * action id and no arguments. toCorporateEnrollmentFragment and toDeleteAddressOverlayFragment
 * return nested classes that store their single argument in a map, reject null in the constructor,
 * and write it into a Bundle when getArguments is called. Those two classes compare, hash and
 * print both the argument and the action id, so two directions are equal only when both match.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MyAccountFragmentDirections {
    @NonNull
    public static NavDirections toCloseAccountFragment() {
        // Carries the action id only, so the destination receives an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.toCloseAccountFragment);
    }

    @NonNull
    public static NavDirections toChangePasswordFragment() {
        return new ActionOnlyNavDirections(R.id.toChangePasswordFragment);
    }

    @NonNull
    public static NavDirections toPurchaseHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.toPurchaseHistoryFragment);
    }


  @NonNull
  public static NavDirections actionToAddressSelection() {
    return new ActionOnlyNavDirections(R.id.to_address_selection);
  }

  @NonNull
  public static NavDirections actionToPaymentDetails() {
    return new ActionOnlyNavDirections(R.id.to_payment_details);
  }

  /**
   * The nested constructor is private and throws IllegalArgumentException for a null schemeId, so
   * this factory is the way to build one.
   */
  @NonNull
  public static ToCorporateEnrollmentFragment toCorporateEnrollmentFragment(
      @NonNull String schemeId) {
    return new ToCorporateEnrollmentFragment(schemeId);
  }

  @NonNull
  public static ToDeleteAddressOverlayFragment toDeleteAddressOverlayFragment(
      @NonNull CustomerAddress customerAddress) {
    return new ToDeleteAddressOverlayFragment(customerAddress);
  }

  @NonNull
  public static NavDirections actionToAccountSettings() {
    return new ActionOnlyNavDirections(R.id.action_to_account_settings);
  }

  public static class ToCorporateEnrollmentFragment implements NavDirections {
    /**
     * Holds the schemeId under the key "schemeId", the same key that getArguments writes into the
     * bundle.
     */
    private final HashMap values = new HashMap();

    private ToCorporateEnrollmentFragment(@NonNull String schemeId) {
      if (schemeId == null) {
        throw new IllegalArgumentException("Argument \"schemeId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("schemeId", schemeId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("schemeId")) {
        String schemeId = (String) values.get("schemeId");
        __result.putString("schemeId", schemeId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is fixed for every instance, yet equals still checks it and hashCode mixes it in.
      return R.id.to_corporate_enrollment_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSchemeId() {
      return (String) values.get("schemeId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCorporateEnrollmentFragment that = (ToCorporateEnrollmentFragment) object;
      if (this.values.containsKey("schemeId") != that.values.containsKey("schemeId")) {
        return false;
      }
      if (getSchemeId() != null ? !getSchemeId().equals(that.getSchemeId()) : that.getSchemeId() != null) {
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
      // Example: a schemeId with hash h gives 31*(31+h) plus the action id value.
      result = 31 * result + (getSchemeId() != null ? getSchemeId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToCorporateEnrollmentFragment(actionId=<id>){schemeId=<value>}.
      return "ToCorporateEnrollmentFragment(actionId=" + getActionId() + "){"
          + "schemeId=" + getSchemeId()
          + "}";
    }
  }

  /**
   * Direction to the delete-address overlay action, carrying one CustomerAddress that must be
   * non-null.
   */
  public static class ToDeleteAddressOverlayFragment implements NavDirections {
    private final HashMap values = new HashMap();

    private ToDeleteAddressOverlayFragment(@NonNull CustomerAddress customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.values.put("customerAddress", customerAddress);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("customerAddress")) {
        CustomerAddress customerAddress = (CustomerAddress) values.get("customerAddress");
        // Chooses the bundle method by checking the CustomerAddress type at run time: Parcelable
        // first, then Serializable. Any other type throws UnsupportedOperationException when the
        // arguments are requested, not at construction.
        if (Parcelable.class.isAssignableFrom(CustomerAddress.class) || customerAddress == null) {
          // A null value would also take this branch and be stored as null, but the constructor
          // already rejects null.
          __result.putParcelable("customerAddress", Parcelable.class.cast(customerAddress));
        } else if (Serializable.class.isAssignableFrom(CustomerAddress.class)) {
          __result.putSerializable("customerAddress", (Serializable) customerAddress);
        } else {
          throw new UnsupportedOperationException(CustomerAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_delete_address_overlay_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CustomerAddress getCustomerAddress() {
      return (CustomerAddress) values.get("customerAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDeleteAddressOverlayFragment that = (ToDeleteAddressOverlayFragment) object;
      if (this.values.containsKey("customerAddress") != that.values.containsKey("customerAddress")) {
        return false;
      }
      // Relies on CustomerAddress.equals, so two directions are equal by that class's own rule.
      if (getCustomerAddress() != null ? !getCustomerAddress().equals(that.getCustomerAddress()) : that.getCustomerAddress() != null) {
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
      // Uses CustomerAddress.hashCode, which keeps hashCode consistent with the equals check
      // above.
      result = 31 * result + (getCustomerAddress() != null ? getCustomerAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDeleteAddressOverlayFragment(actionId=" + getActionId() + "){"
          + "customerAddress=" + getCustomerAddress()
          + "}";
    }
  }
}
