/*
 * Holds a customer's postal address as a mutable data class that both kotlinx.serialization and
 * Java serialization can handle, and that clone can copy. Instances come from the constructor or
 * from the fluent builder returned by builder(). That builder collects each field and hands them
 * to the constructor in build(). getFullAddress joins the non-null parts into one comma-separated
 * line and ends it with the country name that getCountryName looks up from the stored country
 * value.
 */
package com.brivivel.sydera.model.customeraccount

import android.text.TextUtils
import com.brivivel.sydera.utils.CountryUtils
import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class CustomerAddress(
    @SerialName("firstName")
    var firstName: String? = null,
    @SerialName("lastName")
    var lastName: String? = null,
    @SerialName("addressUuid")
    var addressUuid: String? = null,
    @SerialName("line1")
    var line1: String? = null,
    @SerialName("line2")
    var line2: String? = null,
    @SerialName("townOrCity")
    var townOrCity: String? = null,
    @SerialName("alias")
    var alias: String? = null,
    @SerialName("postCode")
    var postCode: String? = null,
    @SerialName("county")
    var county: String? = null,
    @SerialName("country")
    var country: String? = null,
    @SerialName("defaultBillingAddress")
    var defaultBillingAddress: Boolean = false,
) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone gives a shallow field-by-field copy, so reassigning a var on the copy
        // leaves the original unchanged.
        return super.clone()
    }

    class CustomerAddressBuilder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var addressUuid: String? = null
        private var line1: String? = null
        private var line2: String? = null
        private var townOrCity: String? = null
        private var alias: String? = null
        private var postCode: String? = null
        private var county: String? = null
        private var country: String? = null
        private var defaultBillingAddress: Boolean = false

        fun firstName(firstName: String?): CustomerAddressBuilder {
            this.firstName = firstName
            return this
        }

        fun lastName(lastName: String?): CustomerAddressBuilder {
            this.lastName = lastName
            return this
        }

        fun addressUuid(addressUuid: String?): CustomerAddressBuilder {
            this.addressUuid = addressUuid
            return this
        }

        fun line1(line1: String?): CustomerAddressBuilder {
            this.line1 = line1
            return this
        }

        fun line2(line2: String?): CustomerAddressBuilder {
            this.line2 = line2
            return this
        }

        fun townOrCity(townOrCity: String?): CustomerAddressBuilder {
            this.townOrCity = townOrCity
            return this
        }

        fun alias(alias: String?): CustomerAddressBuilder {
            this.alias = alias
            return this
        }

        fun postCode(postCode: String?): CustomerAddressBuilder {
            this.postCode = postCode
            return this
        }

        fun country(country: String?): CustomerAddressBuilder {
            this.country = country
            return this
        }

        fun county(county: String?): CustomerAddressBuilder {
            this.county = county
            return this
        }

        fun defaultBillingAddress(defaultBillingAddress: Boolean): CustomerAddressBuilder {
            this.defaultBillingAddress = defaultBillingAddress
            return this
        }

        fun build(): CustomerAddress {
            // Arguments are positional and must follow the constructor order, where county comes
            // before country, unlike the order of the setter methods above.
            return CustomerAddress(
                firstName,
                lastName,
                addressUuid,
                line1,
                line2,
                townOrCity,
                alias,
                postCode,
                county,
                country,
                defaultBillingAddress
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder(): CustomerAddressBuilder {
            return CustomerAddressBuilder()
        }
    }

    fun getCountryName() : String {
        val countryName = CountryUtils().getCountryNameFromCountryCode(
            country
        )

        // Falls back to the raw country value when the lookup returns null or empty; if country is
        // null too, the !! throws NullPointerException.
        return if (!countryName.isNullOrEmpty()) {
            countryName
        } else country!!
    }

    fun getFullAddress(): String {
        // Only null parts are skipped, so an empty string still adds a bare ", " segment. For
        // example, line1 "1 High St", townOrCity "Leeds" and a null country build "1 High St,
        // Leeds, ", which is trimmed to "1 High St, Leeds".
        var addr = ""

        line1?.let{
            addr+= "${it}, "
        }
        line2?.let{
            addr+= "${it}, "
        }
        townOrCity?.let{
            addr+= "${it}, "
        }
        county?.let{
            addr+= "${it}, "
        }
        postCode?.let{
            addr+= "${it}, "
        }
        country?.let{
            // Runs only when country is non-null, so the !! in getCountryName cannot fail here.
            // The country name gets no trailing separator.
            addr+= "${getCountryName()}"
        }

        // A trailing ", " remains only when country is null, and this removes it.
        return if (addr.endsWith(", ")) {
            addr.substring(0, addr.length - 2)
        } else addr
    }
}
