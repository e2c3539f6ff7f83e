/*
 * Builds the navigation action that opens the edit-nickname screen for a card chosen from the card
 * list. toEditCardNickname wraps the card in a ToEditCardNickname, which stores it in a map keyed
 * by name. Navigation then reads getActionId to find the destination and getArguments to get a
 * Bundle. That Bundle holds the card under "selectedCard", the same key that
 * EditCardNicknameFragmentArgs.fromBundle reads on the receiving side.
 */
package com.brivivel.sydera.views.contactless.cards.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.contactless.ContactlessCard;

import java.io.Serializable;
import java.util.HashMap;

public class ContactlessCardsFragmentDirections {

    public static ToEditCardNickname toEditCardNickname(@NonNull ContactlessCard selectedCard) {
        return new ToEditCardNickname(selectedCard);
    }

    public static class ToEditCardNickname implements NavDirections {
        /**
         * Holds the arguments by name; the constructor always puts a non-null card under
         * "selectedCard".
         */
        private final HashMap argumentValues = new HashMap();

        private ToEditCardNickname(
            @NonNull ContactlessCard selectedCard) {
            // Checked at runtime as well, because the annotation alone does not stop a null from
            // being passed.
            if (selectedCard == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("selectedCard", selectedCard);
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentValues.containsKey("selectedCard")) {
                ContactlessCard selectedCard = (ContactlessCard) this.argumentValues.get("selectedCard");
                // Parcelable is preferred over Serializable. The test is on the class, so for a
                // given card type the same branch is taken on every call, and the null case always
                // takes the Parcelable path.
                if (Parcelable.class.isAssignableFrom(ContactlessCard.class) || selectedCard == null) {
                    __result.putParcelable("selectedCard", Parcelable.class.cast(selectedCard));
                } else if (Serializable.class.isAssignableFrom(ContactlessCard.class)) {
                    __result.putSerializable("selectedCard", Serializable.class.cast(selectedCard));
                } else {
                    // Throwing here, rather than returning a Bundle without the card, keeps the
                    // receiving screen from starting without its required argument.
                    throw new UnsupportedOperationException(ContactlessCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies this action among the app's navigation resources, which maps it to the
            // edit-nickname destination.
            return R.id.toEditCardNickname;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ContactlessCard getSelectedCard() {
            return (ContactlessCard)this.argumentValues.get("selectedCard");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToEditCardNickname that = (ToEditCardNickname) object;
            if (this.argumentValues.containsKey("selectedCard") != that.argumentValues.containsKey("selectedCard")) {
                return false;
            }
            // Equality covers both the card and the action id, so two actions built for equal
            // cards compare equal and share a hash.
            if (getSelectedCard() != null ? !getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() != null) {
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
            // Example: a card hashing to 7 gives 31*1+7 = 38, and the next line multiplies that by
            // 31 and adds the action id.
            result = 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToEditCardNickname(actionId=" + getActionId() + "){"
                + "selectedCard=" + getSelectedCard()
                + "}";
        }
    }
}
