/*
 * Builds the navigation directions that lead away from the main checkout screen. Actions that
 * carry no data return an ActionOnlyNavDirections holding only an action id. The
 * terms-and-conditions and too-many-tickets actions return nested NavDirections classes instead.
 * These keep their arguments in a private map, copy them into a Bundle when getArguments is
 * called, and compare and hash by both arguments and action id. Callers can only obtain the nested
 * classes through the static factory methods, because their constructors are private.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.tickets.TicketGroup;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MainCheckoutFragmentDirections {
    @NonNull
    public static NavDirections toNewCardFragment() {
        return new ActionOnlyNavDirections(R.id.toNewCardFragment);
    }

    @NonNull
    public static NavDirections toChangePaymentMethodFragment() {
        return new ActionOnlyNavDirections(R.id.toChangePaymentMethodFragment);
    }

    @NonNull
    public static NavDirections toTicketNoLongerExistsFragment() {
        return new ActionOnlyNavDirections(R.id.toTicketNoLongerExistsFragment);
    }

    @NonNull
    public static ToTicketsTermsAndConditionsFragment toTicketsTermsAndConditionsFragment(@NonNull Ticket ticket) {
        return new ToTicketsTermsAndConditionsFragment(ticket);
    }

    public static NavDirections toAccountFragment() {
        return new ActionOnlyNavDirections(R.id.toAccountFragment);
    }

    public static NavDirections toAddNewPaymentFragment() {
        return new ActionOnlyNavDirections(R.id.toAddNewPaymentFragment);
    }

    public static NavDirections toCheckoutInfoFragment() {
        return new ActionOnlyNavDirections(R.id.toCheckoutInfoFragment);
    }

    @NonNull
    public static ToTooManyTicketsFragment toTooManyTicketsFragment(boolean isShowGoToBasketBtn, String message) {
        return new ToTooManyTicketsFragment(isShowGoToBasketBtn, message);
    }

    /**
     * Carries a required ticket to the terms screen. The constructor stores only ticket, so
     * getTicketGroup returns null for instances built by the factory.
     */
    public static class ToTicketsTermsAndConditionsFragment implements NavDirections {
        /**
         * Raw map from argument name to value; getArguments copies only the keys present here,
         * except ticketGroup, which it writes in every case.
         */
        private final HashMap arguments = new HashMap();

        private ToTicketsTermsAndConditionsFragment(@NonNull Ticket ticket) {
            // @NonNull is only an annotation; this explicit check is what rejects null at runtime.
            if (ticket == null) {
                throw new IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("ticket", ticket);
            }
        }

        @NonNull
        public Ticket getTicket() {
            // Unchecked cast; the constructor always stores a non-null Ticket under this key.
            return (Ticket) this.arguments.get("ticket");
        }

        public TicketGroup getTicketGroup() {
            return (TicketGroup) this.arguments.get("ticketGroup");
        }

        @Override
        public int getActionId() {
            return R.id.toTicketsTermsAndConditionsFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("ticket")) {
                Ticket ticket = (Ticket) this.arguments.get("ticket");
                // The test is on the declared class, not the instance, so every call takes the
                // same branch. A null ticket also goes to putParcelable, because casting null
                // succeeds for any type.
                if (Parcelable.class.isAssignableFrom(Ticket.class) || ticket == null) {
                    __result.putParcelable("ticket", Parcelable.class.cast(ticket));
                } else {
                    // This branch is reached only when Ticket is not Parcelable; if the type is
                    // neither Parcelable nor Serializable, getArguments throws instead of
                    // returning a Bundle.
                    if (!Serializable.class.isAssignableFrom(Ticket.class)) {
                        throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("ticket", Serializable.class.cast(ticket));
                }
            }

            if (this.arguments.containsKey("ticketGroup")) {
                TicketGroup ticketGroup = (TicketGroup) this.arguments.get("ticketGroup");
                // ticketGroup follows the same Parcelable, then Serializable, then throw sequence
                // as ticket.
                if (Parcelable.class.isAssignableFrom(TicketGroup.class) || ticketGroup == null) {
                    __result.putParcelable("ticketGroup", Parcelable.class.cast(ticketGroup));
                } else {
                    if (!Serializable.class.isAssignableFrom(TicketGroup.class)) {
                        throw new UnsupportedOperationException(TicketGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("ticketGroup", Serializable.class.cast(ticketGroup));
                }
            } else {
                // An absent ticketGroup is still written as an explicit null, so the resulting
                // Bundle always contains the key.
                __result.putSerializable("ticketGroup", null);
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MainCheckoutFragmentDirections.ToTicketsTermsAndConditionsFragment that = (MainCheckoutFragmentDirections.ToTicketsTermsAndConditionsFragment) object;
                // Key presence is compared before values, so an absent key and a key mapped to
                // null are treated as different.
                if (this.arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
                    return false;
                } else if (this.getTicket() != null) {
                    if (!this.getTicket().equals(that.getTicket())) {
                        return false;
                    }
                } else if (that.getTicket() != null) {
                    return false;
                }

                if (this.arguments.containsKey("ticketGroup") != that.arguments.containsKey("ticketGroup")) {
                    return false;
                } else {
                    if (this.getTicketGroup() != null) {
                        if (!this.getTicketGroup().equals(that.getTicketGroup())) {
                            return false;
                        }
                    } else if (that.getTicketGroup() != null) {
                        return false;
                    }

                    // Two instances of this class always return the same constant id, so this
                    // check never decides the result between them.
                    if (this.getActionId() != that.getActionId()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each field folds in as result = 31 * result + h, with 0 for null. With both ticket
            // and ticketGroup null, the result is 31*31*31 = 29791 plus the action id, which
            // matches equals treating two nulls as equal.
            result = 31 * result + (this.getTicket() != null ? this.getTicket().hashCode() : 0);
            result = 31 * result + (this.getTicketGroup() != null ? this.getTicketGroup().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTicketsTermsAndConditionsFragment(actionId=" + this.getActionId() + "){ticket=" + this.getTicket() + ", ticketGroup=" + this.getTicketGroup() + "}";
        }
    }

    /**
     * Carries a flag and a message to the too-many-tickets screen. The constructor always stores
     * both keys, so every containsKey check in this class is true.
     */
    public static class ToTooManyTicketsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToTooManyTicketsFragment(boolean isShowGoToBasketBtn, String message) {
            this.arguments.put("isShowGoToBasketBtn", isShowGoToBasketBtn);
            this.arguments.put("message", message);
        }

        public boolean getIsShowGoToBasketBtn() {
            // Unboxing never sees null here, because the constructor always stores a Boolean under
            // this key.
            return (Boolean) this.arguments.get("isShowGoToBasketBtn");
        }

        public String getMessage() {
            return (String) this.arguments.get("message");
        }

        @Override
        public int getActionId() {
            return R.id.toTooManyTicketsFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isShowGoToBasketBtn")) {
                __result.putBoolean("isShowGoToBasketBtn", (Boolean) this.arguments.get("isShowGoToBasketBtn"));
            }

            if (this.arguments.containsKey("message")) {
                // putString accepts null, so the key is present in the Bundle even when the
                // message is null.
                __result.putString("message", (String) this.arguments.get("message"));
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MainCheckoutFragmentDirections.ToTooManyTicketsFragment that = (MainCheckoutFragmentDirections.ToTooManyTicketsFragment) object;
                if (this.arguments.containsKey("isShowGoToBasketBtn") != that.arguments.containsKey("isShowGoToBasketBtn")) {
                    return false;
                } else if (this.getIsShowGoToBasketBtn() != that.getIsShowGoToBasketBtn()) {
                    return false;
                } else if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                    return false;
                } else {
                    // The message may be null, so equality is checked null-first: two null
                    // messages match, and a null message never matches a non-null one.
                    if (this.getMessage() != null) {
                        if (!this.getMessage().equals(that.getMessage())) {
                            return false;
                        }
                    } else if (that.getMessage() != null) {
                        return false;
                    }


                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // true folds in as 1 and false as 0. For example, true with a null message gives
            // 31*(31*(31+1)) = 30752 plus the action id.
            result = 31 * result + (this.getIsShowGoToBasketBtn() ? 1 : 0);
            result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTooManyTicketsFragment(actionId=" + this.getActionId() + "){isShowGoToBasketBtn=" + this.getIsShowGoToBasketBtn() + ", message=" + this.getMessage() + "}";
        }
    }
}
