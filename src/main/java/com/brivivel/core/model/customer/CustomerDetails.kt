/*
 * Holds a customer's profile and sign-up data as a mutable model that kotlinx.serialization maps
 * to JSON keys named like each property, and that also implements java.io.Serializable. Instances
 * come from the constructor, where every property has a default, or from a fluent builder obtained
 * through builder(). Each builder setter stores one value and returns the same builder, and
 * build() passes the stored values to the constructor.
 */
package com.brivivel.core.model.customer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerDetails(
    @SerialName("marketingOptIn")
    var marketingOptIn: Boolean = false,
    @SerialName("emailAddress")
    var emailAddress: String? = null,
    @SerialName("firstName")
    var firstName: String? = null,
    @SerialName("lastName")
    var lastName: String? = null,
    @SerialName("password")
    var password: String? = null,
    @SerialName("emailVerified")
    var emailVerified: Boolean = false,

    @SerialName("mobileNumber")
    var mobileNumber: String? = null,
    @SerialName("student")
    var student: Student? = null,
    @SerialName("socialAccount")
    var socialAccount: SocialAccount? = null
) : java.io.Serializable {

    /**
     * Only checks whether socialAccount is present, so password and emailVerified do not affect
     * the result.
     */
    fun isSocialAccount(): Boolean = socialAccount != null

    companion object {
        fun builder(): CustomerDetailsBuilder = CustomerDetailsBuilder()
    }

    /**
     * Keeps its own values until build(); later setter calls reassign builder fields and leave
     * instances already built unchanged.
     */
    class CustomerDetailsBuilder {
        /**
         * These defaults mirror the constructor defaults, so a builder with no setters called
         * builds an object equal to CustomerDetails().
         */
        private var marketingOptIn: Boolean = false
        private var emailAddress: String? = null
        private var firstName: String? = null
        private var lastName: String? = null
        private var password: String? = null
        private var emailVerified: Boolean = false

        private var mobileNumber: String? = null
        private var student: Student? = null
        private var socialAccount: SocialAccount? = null

        constructor()

        fun build(): CustomerDetails {
            // Arguments are positional, so their order must match the constructor's parameters;
            // swapping firstName and lastName would still compile but store each name in the other
            // field.
            return CustomerDetails(
                marketingOptIn,
                emailAddress,
                firstName,
                lastName,
                password,
                emailVerified,
                mobileNumber,
                student,
                socialAccount
            )
        }

        /**
         * Setters return this so calls chain, e.g. builder().firstName("A").lastName("B").build();
         * passing null clears a value set earlier.
         */
        fun emailAddress(emailAddress: String?): CustomerDetailsBuilder {
            this.emailAddress = emailAddress
            return this
        }

        fun firstName(firstName: String?): CustomerDetailsBuilder {
            this.firstName = firstName
            return this
        }

        fun lastName(lastName: String?): CustomerDetailsBuilder {
            this.lastName = lastName
            return this
        }

        fun marketingOptIn(marketingOptIn: Boolean): CustomerDetailsBuilder {
            this.marketingOptIn = marketingOptIn
            return this
        }

        fun mobileNumber(mobileNumber: String?): CustomerDetailsBuilder {
            this.mobileNumber = mobileNumber
            return this
        }

        fun password(password: String?): CustomerDetailsBuilder {
            this.password = password
            return this
        }
    }
}
