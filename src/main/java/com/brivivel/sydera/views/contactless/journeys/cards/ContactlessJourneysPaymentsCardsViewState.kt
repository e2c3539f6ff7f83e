/*
 * Holds the screen's loaded cards and form factors and the current choice of each, with setters
 * that keep the two choices consistent.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.FormFactor

class ContactlessJourneysPaymentsCardsViewState() : ViewState, Parcelable {

    var selectedCard: ContactlessCard? = null
        set(value) {
            // Only a real change resets the form factor to FormFactor.ALL, so setting the same
            // card again keeps the user's form factor.
            if (value != field) {
                field = value
                selectedFormFactor = FormFactor.ALL
            }
        }

    var selectedFormFactor: FormFactor? = null

    // A single stored card is selected automatically
    var storedCards: List<ContactlessCard> = emptyList()
        set(value) {
            field = value
            // Lists of any other size, including empty ones, leave the current selection
            // untouched.
            if (value.size == 1) {
                selectedCard = value.last()
                selectedFormFactor = FormFactor.ALL
            }
        }
    var availableFormFactors: List<FormFactor> = emptyList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a single int is written to the parcel. createFromParcel reads it back and returns a
        // state with default, empty fields.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ContactlessJourneysPaymentsCardsViewState> {
        override fun createFromParcel(parcel: Parcel): ContactlessJourneysPaymentsCardsViewState {
            parcel.readInt()
            return ContactlessJourneysPaymentsCardsViewState()
        }

        override fun newArray(size: Int): Array<ContactlessJourneysPaymentsCardsViewState?> {
            return arrayOfNulls(size)
        }
    }

}
