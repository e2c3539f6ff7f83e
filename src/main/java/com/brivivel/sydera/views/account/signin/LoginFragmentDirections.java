/*
 * Describes the two navigation actions that leave the login screen as NavDirections objects. One
 * goes to account creation and takes an optional originDestination; the other goes to social
 * account creation and needs a signInMethod. Each object keeps its argument in a string-keyed map
 * and turns it into a Bundle through getArguments. getArguments pairs that Bundle with a fixed
 * action id from R.id. equals and hashCode combine the stored argument with the action id, so two
 * directions match only when both parts agree.
 */
package com.brivivel.sydera.views.account.signin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class LoginFragmentDirections {
  public static NavigateToCreateAccount navigateToCreateAccount() {
    return new NavigateToCreateAccount();
  }

  public static NavigateToCreateSocialAccount navigateToCreateSocialAccount(String signInMethod) {
    return new NavigateToCreateSocialAccount(signInMethod);
  }

  /**
   * Created empty by navigateToCreateAccount. originDestination stays unset unless
   * setOriginDestination is called, and getArguments then supplies an empty string.
   */
  public static class NavigateToCreateAccount implements NavDirections {
    private final HashMap values = new HashMap();

    private NavigateToCreateAccount() {
    }

    /**
     * Rejects null and returns this, so the call can be chained onto navigateToCreateAccount()
     * before navigating.
     */
    public NavigateToCreateAccount setOriginDestination(String originDestination) {
      if (originDestination == null) {
        throw new IllegalArgumentException("Argument \"originDestination\" is marked as non-null but was passed a null value.");
      }
      this.values.put("originDestination", originDestination);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always emitted, holding an empty string when unset, which matches the default
      // that LoginFragmentArgs.fromBundle would apply anyway.
      if (values.containsKey("originDestination")) {
        String originDestination = (String) values.get("originDestination");
        __result.putString("originDestination", originDestination);
      } else {
        __result.putString("originDestination", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_create_account;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOriginDestination() {
      return (String) values.get("originDestination");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToCreateAccount that = (NavigateToCreateAccount) object;
      // An unset value and one set to the empty string count as different here, even though
      // getArguments produces the same Bundle for both.
      if (values.containsKey("originDestination") != that.values.containsKey("originDestination")) {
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
      // Example: with originDestination unset, the hash becomes 31*1+0 = 31 and then 31*31 +
      // actionId = 961 + actionId.
      result = 31 * result + (getOriginDestination() != null ? getOriginDestination().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToCreateAccount(actionId=" + getActionId() + "){"
          + "originDestination=" + getOriginDestination()
          + "}";
    }
  }

  /**
   * signInMethod is fixed at construction and has no setter, so it can't change after
   * navigateToCreateSocialAccount returns.
   */
  public static class NavigateToCreateSocialAccount implements NavDirections {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToCreateSocialAccount(String signInMethod) {
      // A null method fails right away at navigateToCreateSocialAccount, not later when the target
      // screen reads its arguments.
      if (signInMethod == null) {
        throw new IllegalArgumentException("Argument \"signInMethod\" is marked as non-null but was passed a null value.");
      }
      this.values.put("signInMethod", signInMethod);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor is the only writer, and it always stores the key, so this branch is always
      // taken and the Bundle always carries signInMethod.
      if (values.containsKey("signInMethod")) {
        String signInMethod = (String) values.get("signInMethod");
        __result.putString("signInMethod", signInMethod);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_create_social_account;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSignInMethod() {
      return (String) values.get("signInMethod");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToCreateSocialAccount that = (NavigateToCreateSocialAccount) object;
      if (values.containsKey("signInMethod") != that.values.containsKey("signInMethod")) {
        return false;
      }
      if (getSignInMethod() != null ? !getSignInMethod().equals(that.getSignInMethod()) : that.getSignInMethod() != null) {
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
      // Example: for signInMethod "x" (hashCode 120), the hash is 31*(31+120) + actionId = 4681 +
      // actionId.
      result = 31 * result + (getSignInMethod() != null ? getSignInMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToCreateSocialAccount(actionId=" + getActionId() + "){"
          + "signInMethod=" + getSignInMethod()
          + "}";
    }
  }
}
