/*
 * Builds the navigation actions the ticket transfer screen fires. The action to the failure screen
 * is plain, while the actions to the confirm and success screens carry arguments and both require
 * the recipient email. Each argument-carrying class keeps its values in a raw map keyed by
 * argument name, so a key's presence separates never set from set to null. getArguments turns that
 * map into a Bundle when the action is run, and equals, hashCode and toString all work off the
 * same getters. Setters return the same object so calls can be chained before navigating.
 */
package com.brivivel.sydera.views.home.mytickets.transfer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

import java.util.HashMap;

/**
 * Navigation directions out of the ticket transfer screen: the confirm dialog, and the success and
 * failure dialogs after the transfer call.
 */
public class QRTicketTransferFragmentDirections {
  /**
   * No instances; every action comes from the static factory methods below.
   */
  private QRTicketTransferFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToTicketTransferFailureFragment() {
    // Carries no arguments, so the failure destination gets no email.
    return new ActionOnlyNavDirections(R.id.navigateToTicketTransferFailureFragment);
  }

  @NonNull
  public static NavigateToTicketTransferConfirmFragment navigateToTicketTransferConfirmFragment(
      @NonNull String email) {
    // A null email fails here with IllegalArgumentException rather than at navigation time, since
    // the annotation alone does not stop Java callers.
    return new NavigateToTicketTransferConfirmFragment(email);
  }

  @NonNull
  public static NavigateToTicketTransferSuccessFragment navigateToTicketTransferSuccessFragment(
      @NonNull String email) {
    return new NavigateToTicketTransferSuccessFragment(email);
  }

  /**
   * email is required; navigationResult is optional and, like QRTicketTransferConfirmFragmentArgs,
   * reaches the destination as the text "null" when never set.
   */
  public static class NavigateToTicketTransferConfirmFragment implements NavDirections {
    /**
     * Raw map, hence the unchecked suppressions; only Strings or null are ever put in, which the
     * String casts in the getters and getArguments rely on.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToTicketTransferConfirmFragment(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToTicketTransferConfirmFragment setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToTicketTransferConfirmFragment setNavigationResult(@Nullable String navigationResult) {
      this.arguments.put("navigationResult", navigationResult);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, as the constructor puts email and nothing removes it.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("navigationResult")) {
        String navigationResult = (String) arguments.get("navigationResult");
        // An explicit setNavigationResult(null) lands here and writes a real null into the Bundle,
        // not the text used in the else branch.
        __result.putString("navigationResult", navigationResult);
      } else {
        __result.putString("navigationResult", "null");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToTicketTransferConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNavigationResult() {
      // Returns null both when never set and when set to null; equals tells those two apart by key
      // presence.
      return (String) arguments.get("navigationResult");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToTicketTransferConfirmFragment that = (NavigateToTicketTransferConfirmFragment) object;
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      // Example: one action never given a navigationResult and one given null have equal getters
      // but differ here, so they are not equal.
      if (arguments.containsKey("navigationResult") != that.arguments.containsKey("navigationResult")) {
        return false;
      }
      if (getNavigationResult() != null ? !getNavigationResult().equals(that.getNavigationResult()) : that.getNavigationResult() != null) {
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
      // A 31-based fold of email, navigationResult and action id; unset and null navigationResult
      // hash alike, which is allowed because equal objects still get equal hashes.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getNavigationResult() != null ? getNavigationResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTicketTransferConfirmFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", navigationResult=" + getNavigationResult()
          + "}";
    }
  }

  /**
   * email is required and is shown in the success message.
   */
  public static class NavigateToTicketTransferSuccessFragment implements NavDirections {
    /**
     * Same scheme as the confirm action, with email as the only key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToTicketTransferSuccessFragment(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToTicketTransferSuccessFragment setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the private constructor is the only way in and it puts email.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToTicketTransferSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToTicketTransferSuccessFragment that = (NavigateToTicketTransferSuccessFragment) object;
      // Both objects always hold email, so this check never differs and equality rests on the
      // email text and action id.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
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
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTicketTransferSuccessFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + "}";
    }
  }
}
