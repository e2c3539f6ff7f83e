/*
 * Reads the optional "selectedCard" navigation argument for the journey-payments card screen from
 * a Bundle. For a missing key, fromBundle stores null instead of throwing, so getSelectedCard can
 * return null. fromBundle still throws if the card type can be neither parcelled nor serialized.
 * The Builder either copies an instance's map or starts with an empty one.
 */
package com.brivivel.sydera.views.contactless.journeys.cards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.contactless.ContactlessCard;

import java.io.Serializable;
import java.util.HashMap;

public class ContactlessJourneysPaymentsCardsFragmentArgs implements NavArgs {
    private final HashMap argumentValues = new HashMap();

    private ContactlessJourneysPaymentsCardsFragmentArgs() {
    }

    @NonNull
    public static ContactlessJourneysPaymentsCardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactlessJourneysPaymentsCardsFragmentArgs __result = new ContactlessJourneysPaymentsCardsFragmentArgs();
        // Gives the Bundle this app's class loader so that it can rebuild a card object of the
        // app's own class on read.
        bundle.setClassLoader(ContactlessJourneysPaymentsCardsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedCard")) {
            if (!Parcelable.class.isAssignableFrom(ContactlessCard.class) && !Serializable.class.isAssignableFrom(ContactlessCard.class)) {
                throw new UnsupportedOperationException(ContactlessCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // There is no null check here, so a key that is present but holds null is kept as
            // null, the same result as an absent key.
            ContactlessCard selectedCard = (ContactlessCard) bundle.get("selectedCard");
            __result.argumentValues.put("selectedCard", selectedCard);
        } else {
            // Storing null rather than leaving the key out makes containsKey true, so equals
            // treats this instance like one whose bundle held the key with a null value.
            __result.argumentValues.put("selectedCard", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
        ContactlessJourneysPaymentsCardsFragmentArgs that = (ContactlessJourneysPaymentsCardsFragmentArgs) object;
        // Every instance from fromBundle has the key, so between two such instances this test
        // always passes and equality rests on the card comparison.
        if (this.argumentValues.containsKey("selectedCard") != that.argumentValues.containsKey("selectedCard")) {
            return false;
        }
        return getSelectedCard() != null ? getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() == null;
    }

    public int hashCode() {
        int result = 1;
        // Returns 31 when no card is held, because result starts at 1 and a null card adds 0.
        return 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
    }

    public String toString() {
        return "ContactlessJourneysPaymentsCardsFragmentArgs{selectedCard=" + getSelectedCard() + "}";
    }

    public static final class Builder {
        private final HashMap argumentValues = new HashMap();

        public Builder(@NonNull ContactlessJourneysPaymentsCardsFragmentArgs original) {
            this.argumentValues.putAll(original.argumentValues);
        }

        /**
         * Starts with no entries, so getSelectedCard returns null here.
         */
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ContactlessCard getSelectedCard() {
            return (ContactlessCard)this.argumentValues.get("selectedCard");
        }
    }
}
