/*
 * Defines the MVP contract for the new-card payment screen. The presenter pushes ViewState values
 * to a NewCardView through setViewState. NewCardScreenState holds the raw form inputs and the
 * optional manual address. It is Parcelable so the inputs can be stored in a Bundle and rebuilt
 * through CREATOR.
 */
package com.brivivel.sydera.views.buy.payment.newcard

import android.os.Parcel
import android.os.Parcelable
import app.bps.model.FlexTransientToken
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress

interface NewCardContract {

    /**
     * Sealed, so a when over ViewState in the view can be exhaustive without an else branch.
     */
    sealed class ViewState {

        data class SetUpSelectedAddressDetails(
            val retrievedAddress: LoqateRetrievedAddress
        ): ViewState()

        object NetworkError: ViewState()

        data class Loading(
            val isShowProgress: Boolean
        ) : ViewState()

        data class LoadingFragment(
            val isLoading: Boolean
        ) : ViewState()

        /**
         * Both fields default to null, so either, both or neither may be set; the view decides
         * which one to show.
         */
        data class Error(
            val message: String? = null,
            val messageResId: Int? = null
        ) : ViewState()

        /**
         * Bundles the tokenised card with the billing address and the save-card choice, so the
         * next step needs no extra lookups.
         */
        data class TransientToken(
            val token: FlexTransientToken,
            val billingAddress: CustomerAddress,
            val saveCardDetails: Boolean
        ) : ViewState()
    }

    interface NewCardView {

        fun setViewState(viewState: ViewState)
    }

    /**
     * The fields are var and feed hashCode, so changing one after using the instance as a hash key
     * loses it in that collection.
     */
    class NewCardScreenState(
        var cardName: String,
        var cardNumber: String,
        var expiryMonth: String,
        var expiryYear: String,
        var cvvNumber: String,
        var firstName: String,
        var lastName: String,
        var postCode: String,
        var manualAddress: CustomerAddress?
    ) : EmptyViewState(), Parcelable {

        /**
         * Fields are written in a fixed order, and createFromParcel must read them in the same
         * order or the values shift between fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardName)
            parcel.writeString(cardNumber)
            parcel.writeString(expiryMonth)
            parcel.writeString(expiryYear)
            parcel.writeString(cvvNumber)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(postCode)
            // Uses Java serialisation, so CustomerAddress must be Serializable; a null address is
            // written and read back as null.
            parcel.writeSerializable(manualAddress)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewCardScreenState) return false

            if (cardName != other.cardName) return false
            if (cardNumber != other.cardNumber) return false
            if (expiryMonth != other.expiryMonth) return false
            if (expiryYear != other.expiryYear) return false
            if (cvvNumber != other.cvvNumber) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (postCode != other.postCode) return false
            if (manualAddress != other.manualAddress) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cardName.hashCode()
            result = 31 * result + cardNumber.hashCode()
            result = 31 * result + expiryMonth.hashCode()
            result = 31 * result + expiryYear.hashCode()
            result = 31 * result + cvvNumber.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + postCode.hashCode()
            result = 31 * result + (manualAddress?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NewCardScreenState(cardName=$cardName, cardNumber=$cardNumber, expiryMonth=$expiryMonth, expiryYear=$expiryYear, cvvNumber=$cvvNumber, firstName=$firstName, lastName=$lastName, postCode=$postCode, manualAddress=$manualAddress)"
        }

        class Creator : Parcelable.Creator<NewCardScreenState> {
            override fun createFromParcel(parcel: Parcel): NewCardScreenState {
                // The strings were written from non-null properties, so the non-null assertions
                // hold for parcels produced by writeToParcel.
                return NewCardScreenState(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as CustomerAddress?
                )
            }

            override fun newArray(size: Int): Array<NewCardScreenState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewCardScreenState> = Creator()
        }
    }
}
