/*
 * Describes one customer address for JSON exchange and leaves null properties out when writing. It
 * builds a one-line display string that joins the non-null parts with ", " and shows the country
 * by its display name when the lookup finds one. A shallow copy lets callers edit an address
 * without touching the original.
 */
package com.sydera.model.customeraccount;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.utils.CountryUtils;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomerAddress implements Serializable, Cloneable {

    @JsonProperty("firstName")
    String firstName;

    @JsonProperty("lastName")
    String lastName;

    @JsonProperty("addressUuid")
    String addressUuid;

    @JsonProperty("line1")
    private String line1;

    @JsonProperty("line2")
    private String line2;

    @JsonProperty("townOrCity")
    private String townOrCity;

    @JsonProperty("alias")
    private String alias;

    @JsonProperty("postCode")
    private String postCode;

    @JsonProperty("county")
    private String county;

    @JsonProperty("country")
    private String country;

    @JsonProperty("defaultBillingAddress")
    private boolean defaultBillingAddress;

    /**
     * Kept out of JSON so the derived text is never sent as a property. Each non-null part gets a
     * trailing ", " and the last one is cut off. For example, line1 "1 High St" with postCode "AB1
     * 2CD" and no country gives "1 High St, AB1 2CD", and all-null parts give "". An empty but
     * non-null part still adds a separator.
     */
    @JsonIgnore
    public String getFullAddress () {

        String fullAddress = "";

        if (line1 != null) {
            fullAddress += line1 + ", ";
        }

        if (line2 != null) {
            fullAddress += line2 + ", ";
        }

        if (townOrCity != null) {
            fullAddress += townOrCity + ", ";
        }

        if (county != null) {
            fullAddress += county + ", ";
        }

        if (postCode != null) {
            fullAddress += postCode + ", ";
        }

        if (country != null) {
            fullAddress += getCountryName();
        }

        if(fullAddress.endsWith(", ")) {
            fullAddress = fullAddress.substring(0,fullAddress.length() - 2);
        }

        return fullAddress;

    }

    @JsonIgnore
    public String getCountryName () {

        // Falls back to the stored country value when the lookup returns null or an empty string.
        String fullCountryName = CountryUtils.getCountryDisplayName(this.country);

        if(!TextUtils.isEmpty(fullCountryName)) {
            return fullCountryName;
        }

        return this.country;

    }

    @JsonIgnore
    public CustomerAddress getClone(){
        Object clone = null;

        try {
            // Copies fields shallowly, but every field is a String or a boolean, so the copy
            // shares only immutable values; since the class is Cloneable this call does not throw.
            clone = super.clone();
        }catch (CloneNotSupportedException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return (CustomerAddress) clone;
    }

}
