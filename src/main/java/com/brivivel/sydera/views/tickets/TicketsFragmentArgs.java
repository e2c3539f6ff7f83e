/*
 * Carries four optional navigation arguments for a tickets screen in a private map: an initial tab
 * index, a ticket deep-link parameter, an add-to-basket deep-link parameter and a flag to open the
 * active ticket. fromBundle fills every key, using defaults of -1, null, null and false for any
 * key the bundle lacks. toBundle writes every key back with the same defaults, so a round trip
 * keeps all four values. The Builder starts empty or from a copy of another instance and stores
 * only the keys that are set on it. equals, hashCode and toString read through the getters, and
 * the int and boolean getters need their keys present.
 */
package com.brivivel.sydera.views.tickets;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams;
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TicketsFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names; the values are a boxed Integer, a boxed Boolean, or the parameter
   * objects, which may be null.
   */
  private final HashMap arguments = new HashMap();

  private TicketsFragmentArgs() {
  }

  private TicketsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketsFragmentArgs __result = new TicketsFragmentArgs();
    // Uses this class's class loader so the parcelled deep-link parameter classes can be resolved
    // when the bundle is read.
    bundle.setClassLoader(TicketsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("initialTab")) {
      int initialTab;
      initialTab = bundle.getInt("initialTab");
      __result.arguments.put("initialTab", initialTab);
    } else {
      // An absent key gets the default -1, which is the same value toBundle writes for a missing
      // tab.
      __result.arguments.put("initialTab", -1);
    }
    if (bundle.containsKey("ticketDeepLinkParam")) {
      TicketDeepLinkParams ticketDeepLinkParam;
      // This type test has a fixed result; if the type were neither Parcelable nor Serializable,
      // any bundle with this key would throw, but a null value stored under the key is accepted.
      if (Parcelable.class.isAssignableFrom(TicketDeepLinkParams.class) || Serializable.class.isAssignableFrom(TicketDeepLinkParams.class)) {
        ticketDeepLinkParam = (TicketDeepLinkParams) bundle.get("ticketDeepLinkParam");
      } else {
        throw new UnsupportedOperationException(TicketDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("ticketDeepLinkParam", ticketDeepLinkParam);
    } else {
      // An absent key is stored as an explicit null, so containsKey is true afterwards and equals
      // treats the key as present.
      __result.arguments.put("ticketDeepLinkParam", null);
    }
    if (bundle.containsKey("addToBasketDeepLinkParam")) {
      AddToBasketDeepLinkParams addToBasketDeepLinkParam;
      if (Parcelable.class.isAssignableFrom(AddToBasketDeepLinkParams.class) || Serializable.class.isAssignableFrom(AddToBasketDeepLinkParams.class)) {
        addToBasketDeepLinkParam = (AddToBasketDeepLinkParams) bundle.get("addToBasketDeepLinkParam");
      } else {
        throw new UnsupportedOperationException(AddToBasketDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("addToBasketDeepLinkParam", addToBasketDeepLinkParam);
    } else {
      __result.arguments.put("addToBasketDeepLinkParam", null);
    }
    if (bundle.containsKey("openActiveTicket")) {
      boolean openActiveTicket;
      openActiveTicket = bundle.getBoolean("openActiveTicket");
      __result.arguments.put("openActiveTicket", openActiveTicket);
    } else {
      __result.arguments.put("openActiveTicket", false);
    }
    return __result;
  }

  public int getInitialTab() {
    // Unboxes the stored Integer, so the key must be present, as it always is after fromBundle;
    // otherwise the unboxing throws NullPointerException.
    return (int) arguments.get("initialTab");
  }

  @SuppressWarnings("unchecked")
  public TicketDeepLinkParams getTicketDeepLinkParam() {
    return (TicketDeepLinkParams) arguments.get("ticketDeepLinkParam");
  }

  @SuppressWarnings("unchecked")
  public AddToBasketDeepLinkParams getAddToBasketDeepLinkParam() {
    return (AddToBasketDeepLinkParams) arguments.get("addToBasketDeepLinkParam");
  }

  @SuppressWarnings("unchecked")
  public boolean getOpenActiveTicket() {
    // Has the same precondition as getInitialTab: the key must be present, or unboxing the Boolean
    // throws.
    return (boolean) arguments.get("openActiveTicket");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("initialTab")) {
      int initialTab = (int) arguments.get("initialTab");
      __result.putInt("initialTab", initialTab);
    } else {
      // Missing keys still get their defaults written, so the bundle always holds all four keys
      // and fromBundle reads it back with the same values.
      __result.putInt("initialTab", -1);
    }
    if (arguments.containsKey("ticketDeepLinkParam")) {
      TicketDeepLinkParams ticketDeepLinkParam = (TicketDeepLinkParams) arguments.get("ticketDeepLinkParam");
      // Parcelable is tried first; a null value also takes this branch and is stored as a null
      // Parcelable entry.
      if (Parcelable.class.isAssignableFrom(TicketDeepLinkParams.class) || ticketDeepLinkParam == null) {
        __result.putParcelable("ticketDeepLinkParam", Parcelable.class.cast(ticketDeepLinkParam));
      } else if (Serializable.class.isAssignableFrom(TicketDeepLinkParams.class)) {
        __result.putSerializable("ticketDeepLinkParam", Serializable.class.cast(ticketDeepLinkParam));
      } else {
        throw new UnsupportedOperationException(TicketDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writes the key with a null value instead of leaving it out, which matches the null default
      // that fromBundle uses.
      __result.putSerializable("ticketDeepLinkParam", null);
    }
    if (arguments.containsKey("addToBasketDeepLinkParam")) {
      AddToBasketDeepLinkParams addToBasketDeepLinkParam = (AddToBasketDeepLinkParams) arguments.get("addToBasketDeepLinkParam");
      if (Parcelable.class.isAssignableFrom(AddToBasketDeepLinkParams.class) || addToBasketDeepLinkParam == null) {
        __result.putParcelable("addToBasketDeepLinkParam", Parcelable.class.cast(addToBasketDeepLinkParam));
      } else if (Serializable.class.isAssignableFrom(AddToBasketDeepLinkParams.class)) {
        __result.putSerializable("addToBasketDeepLinkParam", Serializable.class.cast(addToBasketDeepLinkParam));
      } else {
        throw new UnsupportedOperationException(AddToBasketDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("addToBasketDeepLinkParam", null);
    }
    if (arguments.containsKey("openActiveTicket")) {
      boolean openActiveTicket = (boolean) arguments.get("openActiveTicket");
      __result.putBoolean("openActiveTicket", openActiveTicket);
    } else {
      __result.putBoolean("openActiveTicket", false);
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
    TicketsFragmentArgs that = (TicketsFragmentArgs) object;
    // Presence of each key is compared before its value, so an instance from fromBundle, which
    // holds every key, never equals a built one that lacks a key, even when the defaults would
    // agree.
    if (arguments.containsKey("initialTab") != that.arguments.containsKey("initialTab")) {
      return false;
    }
    // Reached only when both sides have the key or both lack it; if both lack it, the unboxing in
    // getInitialTab throws.
    if (getInitialTab() != that.getInitialTab()) {
      return false;
    }
    if (arguments.containsKey("ticketDeepLinkParam") != that.arguments.containsKey("ticketDeepLinkParam")) {
      return false;
    }
    if (getTicketDeepLinkParam() != null ? !getTicketDeepLinkParam().equals(that.getTicketDeepLinkParam()) : that.getTicketDeepLinkParam() != null) {
      return false;
    }
    if (arguments.containsKey("addToBasketDeepLinkParam") != that.arguments.containsKey("addToBasketDeepLinkParam")) {
      return false;
    }
    if (getAddToBasketDeepLinkParam() != null ? !getAddToBasketDeepLinkParam().equals(that.getAddToBasketDeepLinkParam()) : that.getAddToBasketDeepLinkParam() != null) {
      return false;
    }
    if (arguments.containsKey("openActiveTicket") != that.arguments.containsKey("openActiveTicket")) {
      return false;
    }
    if (getOpenActiveTicket() != that.getOpenActiveTicket()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With all defaults (-1, null, null, false) the fold runs from 1 to 30, then 930, 28830 and
    // finally 893730.
    result = 31 * result + getInitialTab();
    result = 31 * result + (getTicketDeepLinkParam() != null ? getTicketDeepLinkParam().hashCode() : 0);
    result = 31 * result + (getAddToBasketDeepLinkParam() != null ? getAddToBasketDeepLinkParam().hashCode() : 0);
    result = 31 * result + (getOpenActiveTicket() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketsFragmentArgs{"
        + "initialTab=" + getInitialTab()
        + ", ticketDeepLinkParam=" + getTicketDeepLinkParam()
        + ", addToBasketDeepLinkParam=" + getAddToBasketDeepLinkParam()
        + ", openActiveTicket=" + getOpenActiveTicket()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty, and keys that are never set stay absent, unlike fromBundle, which always fills
     * in the defaults.
     */
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull TicketsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Building right away gives args with no keys; toBundle still writes all four defaults, but
     * the int and boolean getters then throw on unboxing.
     */
    public Builder() {
    }

    @NonNull
    public TicketsFragmentArgs build() {
      // The args constructor copies this map, so later setter calls on the builder do not change
      // args that were already built.
      TicketsFragmentArgs result = new TicketsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInitialTab(int initialTab) {
      // Replaces any earlier tab value; any int is accepted, with no range check.
      this.arguments.put("initialTab", initialTab);
      return this;
    }

    @NonNull
    public Builder setTicketDeepLinkParam(@Nullable TicketDeepLinkParams ticketDeepLinkParam) {
      // Storing null leaves the key present with a null value, which equals treats as different
      // from never calling this setter.
      this.arguments.put("ticketDeepLinkParam", ticketDeepLinkParam);
      return this;
    }

    @NonNull
    public Builder setAddToBasketDeepLinkParam(@Nullable AddToBasketDeepLinkParams addToBasketDeepLinkParam) {
      this.arguments.put("addToBasketDeepLinkParam", addToBasketDeepLinkParam);
      return this;
    }

    @NonNull
    public Builder setOpenActiveTicket(boolean openActiveTicket) {
      this.arguments.put("openActiveTicket", openActiveTicket);
      return this;
    }

    public int getInitialTab() {
      // Throws NullPointerException on unboxing unless setInitialTab was called or the builder
      // copied an instance that has the key.
      return (int) arguments.get("initialTab");
    }

    @SuppressWarnings("unchecked")
    public TicketDeepLinkParams getTicketDeepLinkParam() {
      return (TicketDeepLinkParams) arguments.get("ticketDeepLinkParam");
    }

    @SuppressWarnings("unchecked")
    public AddToBasketDeepLinkParams getAddToBasketDeepLinkParam() {
      return (AddToBasketDeepLinkParams) arguments.get("addToBasketDeepLinkParam");
    }

    public boolean getOpenActiveTicket() {
      return (boolean) arguments.get("openActiveTicket");
    }
  }
}
