/*
 * Builds the navigation action from the journey-payments card screen to the journey payments list,
 * carrying the chosen card and its form factor. The static factory passes both values to a private
 * constructor, which rejects a null for either and stores them in a map keyed by name. Navigation
 * reads getActionId to find the destination and getArguments to get a Bundle holding the values
 * under "selectedCard" and "formFactor". equals, hashCode and toString read the same map through
 * the getters.
 */
package com.brivivel.sydera.views.contactless.journeys.cards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.contactless.ContactlessCard;
import com.brivivel.sydera.model.contactless.FormFactor;

import java.io.Serializable;
import java.util.HashMap;

public class ContactlessJourneysPaymentsCardsFragmentDirections {

    public static ToShowContactlessJourneyPaymentsListScreen toShowContactlessJourneyPaymentsListScreen(
        @NonNull ContactlessCard selectedCard, @NonNull FormFactor formFactor) {
        return new ToShowContactlessJourneyPaymentsListScreen(selectedCard, formFactor);
    }

    public static class ToShowContactlessJourneyPaymentsListScreen implements NavDirections {
        /**
         * Once the constructor returns, this map always holds non-null values under both
         * "selectedCard" and "formFactor".
         */
        private final HashMap argumentValues = new HashMap();

        private ToShowContactlessJourneyPaymentsListScreen(
            @NonNull ContactlessCard selectedCard, @NonNull FormFactor formFactor) {
            // The card is checked and stored before the form factor, so a call with both values
            // null reports the card, and the object is never returned half built.
            if (selectedCard == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("selectedCard", selectedCard);
            if (formFactor == null) {
                throw new IllegalArgumentException("Argument \"formFactor\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("formFactor", formFactor);
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentValues.containsKey("selectedCard")) {
                ContactlessCard selectedCard = (ContactlessCard) this.argumentValues.get("selectedCard");
                // A value goes in as Parcelable if its class is Parcelable, and otherwise as
                // Serializable. If it is neither, getArguments throws rather than returning a
                // Bundle without that value.
                if (Parcelable.class.isAssignableFrom(ContactlessCard.class) || selectedCard == null) {
                    __result.putParcelable("selectedCard", Parcelable.class.cast(selectedCard));
                } else if (Serializable.class.isAssignableFrom(ContactlessCard.class)) {
                    __result.putSerializable("selectedCard", Serializable.class.cast(selectedCard));
                } else {
                    throw new UnsupportedOperationException(ContactlessCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The form factor follows the same rule as the card, with its own class test on
            // FormFactor, so the two values may be stored in different ways.
            if (this.argumentValues.containsKey("formFactor")) {
                FormFactor formFactor = (FormFactor) this.argumentValues.get("formFactor");
                if (Parcelable.class.isAssignableFrom(FormFactor.class) || formFactor == null) {
                    __result.putParcelable("formFactor", Parcelable.class.cast(formFactor));
                } else if (Serializable.class.isAssignableFrom(FormFactor.class)) {
                    __result.putSerializable("formFactor", Serializable.class.cast(formFactor));
                } else {
                    throw new UnsupportedOperationException(FormFactor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies this action among the app's navigation resources, which maps it to the
            // journey payments list destination.
            return R.id.toShowContactlessJourneyPaymentsListScreen;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ContactlessCard getSelectedCard() {
            return (ContactlessCard)this.argumentValues.get("selectedCard");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FormFactor getFormFactor() {
            return (FormFactor)this.argumentValues.get("formFactor");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToShowContactlessJourneyPaymentsListScreen that = (ToShowContactlessJourneyPaymentsListScreen) object;
            // Key presence, then value, is compared for each argument in turn; the first
            // difference returns false, so later checks are skipped.
            if (this.argumentValues.containsKey("selectedCard") != that.argumentValues.containsKey("selectedCard")) {
                return false;
            }
            if (getSelectedCard() != null ? !getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() != null) {
                return false;
            }
            if (this.argumentValues.containsKey("formFactor") != that.argumentValues.containsKey("formFactor")) {
                return false;
            }
            if (getFormFactor() != null ? !getFormFactor().equals(that.getFormFactor()) : that.getFormFactor() != null) {
                return false;
            }
            // The action id is constant for this class, so after the class check this test always
            // passes; equality rests on the two arguments.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds in the card, then the form factor, then the action id, so their order affects
            // the hash. Example: a card hash of 7 and a form factor hash of 2 give 31+7 = 38, then
            // 38*31+2 = 1180, then 1180*31 plus the action id. Int overflow just wraps around.
            result = 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
            result = 31 * result + (getFormFactor() != null ? getFormFactor().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id followed by both arguments. A missing value would print as
            // "null", though the constructor never allows one.
            return "ToShowContactlessJourneyPaymentsListScreen(actionId=" + getActionId() + "){"
                + "selectedCard=" + getSelectedCard()
                + ", formFactor=" + getFormFactor()
                + "}";
        }
    }
}
