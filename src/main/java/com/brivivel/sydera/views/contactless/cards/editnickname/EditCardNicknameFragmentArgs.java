/*
 * Reads the required "selectedCard" navigation argument out of a Bundle into a typed holder for
 * the edit-nickname screen. The constructor is private, so fromBundle is the only way to create an
 * instance. fromBundle fills a map keyed by argument name, and getSelectedCard, equals, hashCode
 * and toString all read from that map. A nested Builder starts its own map either by copying an
 * existing instance's entries or from a given card.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.contactless.ContactlessCard;

import java.io.Serializable;
import java.util.HashMap;

public class EditCardNicknameFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; once fromBundle returns, it holds a non-null ContactlessCard under
     * "selectedCard".
     */
    private final HashMap argumentValues = new HashMap();

    private EditCardNicknameFragmentArgs() {
    }

    @NonNull
    public static EditCardNicknameFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditCardNicknameFragmentArgs __result = new EditCardNicknameFragmentArgs();
        // Gives the Bundle this app's class loader so that it can rebuild a card object of the
        // app's own class when the value is read below.
        bundle.setClassLoader(EditCardNicknameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedCard")) {
            // Checks that the card type can travel in a Bundle at all. The test is on the class,
            // not the value, so it gives the same answer on every call.
            if (!Parcelable.class.isAssignableFrom(ContactlessCard.class) && !Serializable.class.isAssignableFrom(ContactlessCard.class)) {
                throw new UnsupportedOperationException(ContactlessCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ContactlessCard selectedCard = (ContactlessCard) bundle.get("selectedCard");
            // A key that is present but holds null is rejected here, so getSelectedCard never
            // returns null for an instance built by fromBundle.
            if (selectedCard == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            __result.argumentValues.put("selectedCard", selectedCard);
            return __result;
        }
        // Reached only when the key is absent: there is no default, so a missing card is an error
        // rather than a null result.
        throw new IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactlessCard getSelectedCard() {
        return (ContactlessCard)this.argumentValues.get("selectedCard");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditCardNicknameFragmentArgs that = (EditCardNicknameFragmentArgs) object;
        // Two instances are equal when both carry the key, or both lack it, and their cards match
        // by the card's own equals.
        if (this.argumentValues.containsKey("selectedCard") != that.argumentValues.containsKey("selectedCard")) {
            return false;
        }
        return getSelectedCard() != null ? getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() == null;
    }

    public int hashCode() {
        int result = 1;
        // Since result starts at 1, this is 31 plus the card's hash; for example, a card hashing
        // to 5 gives 36.
        return 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
    }

    public String toString() {
        return "EditCardNicknameFragmentArgs{selectedCard=" + getSelectedCard() + "}";
    }

    public static final class Builder {
        private final HashMap argumentValues = new HashMap();

        /**
         * Copies the map entries, so later changes to this Builder's map leave original untouched,
         * though both maps refer to the same card object.
         */
        public Builder(@NonNull EditCardNicknameFragmentArgs original) {
            this.argumentValues.putAll(original.argumentValues);
        }

        public Builder(@NonNull ContactlessCard selectedCard) {
            // Rejects null at runtime too, because the annotation alone does not stop a caller
            // from passing one.
            if (selectedCard == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("selectedCard", selectedCard);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ContactlessCard getSelectedCard() {
            return (ContactlessCard)this.argumentValues.get("selectedCard");
        }
    }
}
