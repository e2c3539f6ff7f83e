/*
 * Models the payment methods a buyer can pick, as two sealed families, so that a when over them
 * can name each case. Each concrete class writes its own fields to a Parcel, and its CREATOR reads
 * them back in the same order; the two must change together. Addresses go through Java
 * serialization, and booleans are stored as 1 or 0 ints. Only the concrete classes have a CREATOR,
 * so the concrete type must be known when reading.
 */
package com.brivivel.sydera.views.buy.takepayment

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.sydera.model.customeraccount.CustomerAddress

sealed class PaymentMethod : Parcelable {

    sealed class BpsPaymentMethod : PaymentMethod() {

        data class ExistingCard(
            val paymentMethodUuid: String
        ) : BpsPaymentMethod(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(paymentMethodUuid)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Reads back the single string written above; a null in the parcel throws at the !!.
             */
            companion object CREATOR : Parcelable.Creator<ExistingCard> {
                override fun createFromParcel(parcel: Parcel): ExistingCard {
                    return ExistingCard(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ExistingCard?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * isSaveCard defaults to false, so callers that leave it out get a card that is not
         * stored.
         */
        data class NewCard(
            val cardholderName: String,
            val flexTransientToken: String,
            val customerAddress: CustomerAddress,
            val isSaveCard: Boolean = false,
        ) : BpsPaymentMethod(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cardholderName)
                parcel.writeString(flexTransientToken)
                // CustomerAddress is written with Java serialization, so it must be Serializable
                // for this call to compile.
                parcel.writeSerializable(customerAddress)
                parcel.writeInt(if (isSaveCard) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NewCard> {
                /**
                 * The read order is name, token, address, then flag; any nonzero int reads as
                 * true.
                 */
                override fun createFromParcel(parcel: Parcel): NewCard {
                    return NewCard(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as CustomerAddress,
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<NewCard?> {
                    return arrayOfNulls(size)
                }
            }

        }


        /**
         * isSCARequired travels through the parcel as 1 or 0, the same way as NewCard's save flag.
         */
        data class GooglePay(
            val googlePayToken: String,
            val customerAddress: CustomerAddress,
            val isSCARequired: Boolean,
        ) : BpsPaymentMethod(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(googlePayToken)
                parcel.writeSerializable(customerAddress)
                parcel.writeInt(if (isSCARequired) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<GooglePay> {
                override fun createFromParcel(parcel: Parcel): GooglePay {
                    return GooglePay(
                        parcel.readString()!!,
                        parcel.readSerializable() as CustomerAddress,
                        parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<GooglePay?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The private constructor leaves instance as the only object. Since this is not a data
         * class, comparisons rely on that single shared reference.
         */
        class ZeroCost private constructor() : BpsPaymentMethod(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // An int is written even though there are no fields, so that createFromParcel has
                // a value to read and discard and stays aligned with the parcel.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ZeroCost> {
                override fun createFromParcel(parcel: Parcel): ZeroCost {
                    parcel.readInt()
                    // The int that was read is ignored, and the shared instance is returned, so a
                    // round trip through a parcel keeps reference identity.
                    return instance
                }

                override fun newArray(size: Int): Array<ZeroCost?> {
                    return arrayOfNulls(size)
                }

                @JvmField
                val instance = ZeroCost()
            }

        }
    }

    /**
     * A separate sealed family, so code that handles only BpsPaymentMethod, like the interactor's
     * when, never sees PayPal as one of its named cases.
     */
    sealed class BraintreePaymentMethod : PaymentMethod() {

        data class PayPal(
            val paymentMethodUuid: String
        ) : BraintreePaymentMethod(), Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(paymentMethodUuid)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PayPal> {
                override fun createFromParcel(parcel: Parcel): PayPal {
                    // A null UUID in the parcel throws at the !!.
                    return PayPal(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PayPal?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
