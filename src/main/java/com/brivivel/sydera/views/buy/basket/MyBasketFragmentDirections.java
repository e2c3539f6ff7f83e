/*
 * Builds the navigation actions that leave the basket screen. Destinations without arguments get
 * plain action-id directions. The note, too-many-tickets and terms screens get their own
 * NavDirections classes, which keep arguments in a string-keyed map and turn it into a Bundle in
 * getArguments when navigation runs. Each class's equals and hashCode cover every argument plus
 * the action id. The keys written for the note screen are the ones
 * BasketNoteFragmentArgs.fromBundle reads.
 */
package com.brivivel.sydera.views.buy.basket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.tickets.TicketGroup;

import java.io.Serializable;
import java.util.HashMap;

public class MyBasketFragmentDirections {
  @NonNull
  public static NavDirections toBasketTicketsHome() {
    return new ActionOnlyNavDirections(R.id.to_basket_tickets_home);
  }

  /**
   * Takes only the three required note arguments; the two title strings are added afterwards
   * through the with methods on the returned object.
   */
  @NonNull
  public static ToBasketNoteFragment toBasketNote(int ticketType, boolean multipleQrTicket,
      boolean multipleNonQrTicket) {
    return new ToBasketNoteFragment(ticketType, multipleQrTicket, multipleNonQrTicket);
  }

  @NonNull
  public static NavDirections toBasketBack() {
    return new ActionOnlyNavDirections(R.id.to_basket_back);
  }

  /**
   * A null message is accepted, stored and written to the bundle as a null string.
   */
  @NonNull
  public static ToTooManyTicketsFragment toTooManyTickets(boolean isShowGoToBasketBtn,
      String message) {
    return new ToTooManyTicketsFragment(isShowGoToBasketBtn, message);
  }

  /**
   * The constructor checks the ticket for null, so a null argument throws IllegalArgumentException
   * here and not when navigating.
   */
  @NonNull
  public static ToTicketsTermsAndConditionsFragment toTicketsTermsAndConditions(
      @NonNull Ticket ticket) {
    return new ToTicketsTermsAndConditionsFragment(ticket);
  }

  /**
   * Mutable directions object: the with methods change this instance and return it. A chain like
   * toBasketNote(1, true, false).withQrTicketTitles(a) yields one object holding four keys.
   */
  public static class ToBasketNoteFragment implements NavDirections {
    private final HashMap values = new HashMap();

    /**
     * Always puts the three required keys, which lets the unboxing getters below read them without
     * a null check.
     */
    @SuppressWarnings("unchecked")
    private ToBasketNoteFragment(int ticketType, boolean multipleQrTicket,
        boolean multipleNonQrTicket) {
      this.values.put("ticketType", ticketType);
      this.values.put("multipleQrTicket", multipleQrTicket);
      this.values.put("multipleNonQrTicket", multipleNonQrTicket);
    }

    @SuppressWarnings("unchecked")
    public ToBasketNoteFragment withQrTicketTitles(String qrTicketTitles) {
      // Calling this again overwrites the previous value. Passing null stores an explicit null,
      // which getArguments writes the same way as an absent value.
      this.values.put("qrTicketTitles", qrTicketTitles);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToBasketNoteFragment withNonQrTicketTitles(String nonQrTicketTitles) {
      this.values.put("nonQrTicketTitles", nonQrTicketTitles);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle from the current map on every call, so changes made with the with
      // methods after an earlier call show up in the next one.
      Bundle __result = new Bundle();
      if (values.containsKey("ticketType")) {
        int ticketType = (int) values.get("ticketType");
        __result.putInt("ticketType", ticketType);
      }
      // Titles are written even when never set, as null strings. The note screen's fromBundle then
      // finds the key and reads null instead of taking its own default branch; both routes end
      // with null.
      if (values.containsKey("qrTicketTitles")) {
        String qrTicketTitles = (String) values.get("qrTicketTitles");
        __result.putString("qrTicketTitles", qrTicketTitles);
      } else {
        __result.putString("qrTicketTitles", null);
      }
      if (values.containsKey("nonQrTicketTitles")) {
        String nonQrTicketTitles = (String) values.get("nonQrTicketTitles");
        __result.putString("nonQrTicketTitles", nonQrTicketTitles);
      } else {
        __result.putString("nonQrTicketTitles", null);
      }
      if (values.containsKey("multipleQrTicket")) {
        boolean multipleQrTicket = (boolean) values.get("multipleQrTicket");
        __result.putBoolean("multipleQrTicket", multipleQrTicket);
      }
      if (values.containsKey("multipleNonQrTicket")) {
        boolean multipleNonQrTicket = (boolean) values.get("multipleNonQrTicket");
        __result.putBoolean("multipleNonQrTicket", multipleNonQrTicket);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_basket_note;
    }

    @SuppressWarnings("unchecked")
    public int getTicketType() {
      // Unboxing cast of an entry that the private constructor always sets.
      return (int) values.get("ticketType");
    }

    @SuppressWarnings("unchecked")
    public String getQrTicketTitles() {
      return (String) values.get("qrTicketTitles");
    }

    @SuppressWarnings("unchecked")
    public String getNonQrTicketTitles() {
      return (String) values.get("nonQrTicketTitles");
    }

    @SuppressWarnings("unchecked")
    public boolean getMultipleQrTicket() {
      return (boolean) values.get("multipleQrTicket");
    }

    @SuppressWarnings("unchecked")
    public boolean getMultipleNonQrTicket() {
      return (boolean) values.get("multipleNonQrTicket");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBasketNoteFragment that = (ToBasketNoteFragment) object;
      if (values.containsKey("ticketType") != that.values.containsKey("ticketType")) {
        return false;
      }
      if (getTicketType() != that.getTicketType()) {
        return false;
      }
      if (values.containsKey("qrTicketTitles") != that.values.containsKey("qrTicketTitles")) {
        return false;
      }
      // Null-safe string comparison: two null titles are equal, while a null and a non-null title
      // are not.
      if (getQrTicketTitles() != null ? !getQrTicketTitles().equals(that.getQrTicketTitles()) : that.getQrTicketTitles() != null) {
        return false;
      }
      if (values.containsKey("nonQrTicketTitles") != that.values.containsKey("nonQrTicketTitles")) {
        return false;
      }
      if (getNonQrTicketTitles() != null ? !getNonQrTicketTitles().equals(that.getNonQrTicketTitles()) : that.getNonQrTicketTitles() != null) {
        return false;
      }
      if (values.containsKey("multipleQrTicket") != that.values.containsKey("multipleQrTicket")) {
        return false;
      }
      if (getMultipleQrTicket() != that.getMultipleQrTicket()) {
        return false;
      }
      if (values.containsKey("multipleNonQrTicket") != that.values.containsKey("multipleNonQrTicket")) {
        return false;
      }
      if (getMultipleNonQrTicket() != that.getMultipleNonQrTicket()) {
        return false;
      }
      // The action id is part of equality and the hash as well; every instance of this class
      // returns the same id, so it never separates two of them.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The same 31-multiplier fold as the note arguments class with the action id added as a last
      // step, so the result is 31 times the argument-only hash plus the action id.
      result = 31 * result + getTicketType();
      result = 31 * result + (getQrTicketTitles() != null ? getQrTicketTitles().hashCode() : 0);
      result = 31 * result + (getNonQrTicketTitles() != null ? getNonQrTicketTitles().hashCode() : 0);
      result = 31 * result + (getMultipleQrTicket() ? 1 : 0);
      result = 31 * result + (getMultipleNonQrTicket() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBasketNoteFragment(actionId=" + getActionId() + "){"
          + "ticketType=" + getTicketType()
          + ", qrTicketTitles=" + getQrTicketTitles()
          + ", nonQrTicketTitles=" + getNonQrTicketTitles()
          + ", multipleQrTicket=" + getMultipleQrTicket()
          + ", multipleNonQrTicket=" + getMultipleNonQrTicket()
          + "}";
    }
  }

  public static class ToTooManyTicketsFragment implements NavDirections {
    private final HashMap values = new HashMap();

    /**
     * Both keys are put unconditionally, so getArguments always writes both and the boolean getter
     * always finds its entry.
     */
    private ToTooManyTicketsFragment(boolean isShowGoToBasketBtn, String message) {
      this.values.put("isShowGoToBasketBtn", isShowGoToBasketBtn);
      this.values.put("message", message);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
    public int getActionId() {
      return R.id.to_too_many_tickets;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowGoToBasketBtn() {
      return (boolean) values.get("isShowGoToBasketBtn");
    }

    @SuppressWarnings("unchecked")
    public String getMessage() {
      return (String) values.get("message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTooManyTicketsFragment that = (ToTooManyTicketsFragment) object;
      if (values.containsKey("isShowGoToBasketBtn") != that.values.containsKey("isShowGoToBasketBtn")) {
        return false;
      }
      if (getIsShowGoToBasketBtn() != that.getIsShowGoToBasketBtn()) {
        return false;
      }
      if (values.containsKey("message") != that.values.containsKey("message")) {
        return false;
      }
      // message may be null, so it is compared null-safely, while the boolean uses ==.
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
      // For example, isShowGoToBasketBtn true and message null give 1, then 32, then 992, then
      // 30752 plus the action id.
      result = 31 * result + (getIsShowGoToBasketBtn() ? 1 : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTooManyTicketsFragment(actionId=" + getActionId() + "){"
          + "isShowGoToBasketBtn=" + getIsShowGoToBasketBtn()
          + ", message=" + getMessage()
          + "}";
    }
  }

  public static class ToTicketsTermsAndConditionsFragment implements NavDirections {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTicketsTermsAndConditionsFragment(@NonNull Ticket ticket) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects
      // null, with IllegalArgumentException.
      if (ticket == null) {
        throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
      }
      this.values.put("ticket", ticket);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The storage call is chosen from the Ticket class itself. A Parcelable class, or a null
      // value, goes to putParcelable; a Serializable class goes to putSerializable. Any other
      // class throws UnsupportedOperationException here, at navigation time, not at construction.
      if (values.containsKey("ticket")) {
        Ticket ticket = (Ticket) values.get("ticket");
        if (Parcelable.class.isAssignableFrom(Ticket.class) || ticket == null) {
          __result.putParcelable("ticket", Parcelable.class.cast(ticket));
        } else if (Serializable.class.isAssignableFrom(Ticket.class)) {
          __result.putSerializable("ticket", Serializable.class.cast(ticket));
        } else {
          throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The same class test applies to TicketGroup; when the map has no group, a null is still
      // written under the key, so the bundle always holds it.
      if (values.containsKey("ticketGroup")) {
        TicketGroup ticketGroup = (TicketGroup) values.get("ticketGroup");
        if (Parcelable.class.isAssignableFrom(TicketGroup.class) || ticketGroup == null) {
          __result.putParcelable("ticketGroup", Parcelable.class.cast(ticketGroup));
        } else if (Serializable.class.isAssignableFrom(TicketGroup.class)) {
          __result.putSerializable("ticketGroup", Serializable.class.cast(ticketGroup));
        } else {
          throw new UnsupportedOperationException(TicketGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("ticketGroup", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_tickets_terms_and_conditions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Ticket getTicket() {
      // Returns the entry the constructor checked for null, which backs the @NonNull on this
      // getter.
      return (Ticket) values.get("ticket");
    }

    @SuppressWarnings("unchecked")
    public TicketGroup getTicketGroup() {
      // Returns null when no group was put into the map.
      return (TicketGroup) values.get("ticketGroup");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTicketsTermsAndConditionsFragment that = (ToTicketsTermsAndConditionsFragment) object;
      if (values.containsKey("ticket") != that.values.containsKey("ticket")) {
        return false;
      }
      // Ticket and TicketGroup are compared null-safely with their own equals, so equality of two
      // directions depends on how those classes define it.
      if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
        return false;
      }
      if (values.containsKey("ticketGroup") != that.values.containsKey("ticketGroup")) {
        return false;
      }
      if (getTicketGroup() != null ? !getTicketGroup().equals(that.getTicketGroup()) : that.getTicketGroup() != null) {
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
      // Uses the hashCode of Ticket and TicketGroup, with 0 for null, then folds in the action id.
      result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
      result = 31 * result + (getTicketGroup() != null ? getTicketGroup().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTicketsTermsAndConditionsFragment(actionId=" + getActionId() + "){"
          + "ticket=" + getTicket()
          + ", ticketGroup=" + getTicketGroup()
          + "}";
    }
  }
}
