/*
 * Carries the two required arguments of the contactless journeys payments list screen, a selected
 * card and a form factor, in one private map keyed by argument name. fromBundle reads and checks
 * both values from a navigation Bundle, and the getters cast them back out of the map. equals,
 * hashCode and toString all read the values through those getters. The nested Builder starts
 * either from an existing instance's map or from two non-null values.
 */
package com.brivivel.sydera.views.contactless.journeys.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.sydera.model.contactless.ContactlessCard;
import com.brivivel.sydera.model.contactless.FormFactor;

import java.io.Serializable;
import java.util.HashMap;

public class ContactlessJourneysPaymentsListFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. In this class only fromBundle fills it, and it puts
     * both keys or throws.
     */
    private final HashMap arguments;

    private ContactlessJourneysPaymentsListFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    @NonNull
    public static ContactlessJourneysPaymentsListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactlessJourneysPaymentsListFragmentArgs __result = new ContactlessJourneysPaymentsListFragmentArgs();
        // The class loader is set before any read so that the Bundle can rebuild app classes such
        // as ContactlessCard from parcelled data; without it, reading them could fail with a
        // class-not-found error.
        bundle.setClassLoader(ContactlessJourneysPaymentsListFragmentArgs.class.getClassLoader());
        // Arguments are checked in a fixed order, so when both are missing the exception names
        // selectedCard. A missing key, a null value, or a type that is neither Parcelable nor
        // Serializable each ends in an exception, so a returned instance always holds both values.
        if (bundle.containsKey("selectedCard")) {
            // This type test depends only on the classes, so it gives the same answer on every
            // call; the cast on the next line then checks the stored object.
            if (Parcelable.class.isAssignableFrom(ContactlessCard.class) || Serializable.class.isAssignableFrom(ContactlessCard.class)) {
                ContactlessCard selectedCard = (ContactlessCard) bundle.get("selectedCard");
                if (selectedCard == null) {
                    throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("selectedCard", selectedCard);
            } else {
                throw new UnsupportedOperationException(ContactlessCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("formFactor")) {
            if (Parcelable.class.isAssignableFrom(FormFactor.class) || Serializable.class.isAssignableFrom(FormFactor.class)) {
                FormFactor formFactor = (FormFactor) bundle.get("formFactor");
                if (formFactor == null) {
                    throw new IllegalArgumentException("Argument \"formFactor\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("formFactor", formFactor);
            } else {
                throw new UnsupportedOperationException(FormFactor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"formFactor\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactlessCard getSelectedCard() {
        // Returns null only when the key was never put; an instance from fromBundle always has it.
        return (ContactlessCard) arguments.get("selectedCard");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FormFactor getFormFactor() {
        return (FormFactor) arguments.get("formFactor");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactlessJourneysPaymentsListFragmentArgs that = (ContactlessJourneysPaymentsListFragmentArgs) object;
        // Key presence is compared before the values, because an absent key and a key holding null
        // both read as null through the getter.
        if (arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
            return false;
        }
        if (getSelectedCard() != null ? !getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() != null) {
            return false;
        }
        if (arguments.containsKey("formFactor") != that.arguments.containsKey("formFactor")) {
            return false;
        }
        if (getFormFactor() != null ? !getFormFactor().equals(that.getFormFactor()) : that.getFormFactor() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in each field with a factor of 31, and a null field adds 0. For
        // example, with hash codes 2 and 3 the result is 31*(31+2)+3 = 1026.
        result = 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
        result = 31 * result + (getFormFactor() != null ? getFormFactor().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactlessJourneysPaymentsListFragmentArgs{"
                + "selectedCard=" + getSelectedCard()
                + ", formFactor=" + getFormFactor()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap<>();

        public Builder(@NonNull ContactlessJourneysPaymentsListFragmentArgs original) {
            // Copies only the map entries; the card and form factor objects themselves are shared
            // with the original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull ContactlessCard selectedCard, @NonNull FormFactor formFactor) {
            // selectedCard is stored before formFactor is checked, but a null formFactor throws
            // out of the constructor, so no half-filled Builder is ever returned.
            if (selectedCard == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedCard", selectedCard);
            if (formFactor == null) {
                throw new IllegalArgumentException("Argument \"formFactor\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("formFactor", formFactor);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ContactlessCard getSelectedCard() {
            return (ContactlessCard) arguments.get("selectedCard");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FormFactor getFormFactor() {
            return (FormFactor) arguments.get("formFactor");
        }
    }
}
