/*
 * Describes a discount code with its description and type, and offers a display form of the type
 * for analytics.
 */
package com.sydera.model.tickets.discounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class DiscountCode implements Serializable {

    @JsonProperty("discountCode")
    String discountCode;
    @JsonProperty("discountDescription")
    String discountDescription;
    @DiscountType
    String discountType;

    public DiscountCode(String discountCode, String discountDescription, String discountType) {
        this.discountCode = discountCode;
        this.discountDescription = discountDescription;
        this.discountType = discountType;
    }

    /**
     * This no-arg constructor lets JSON readers, and subclasses such as BasketItemDiscountCode,
     * create an instance before the fields are filled.
     */
    public DiscountCode() {
    }

    /**
     * Uppercases the first letter and lowercases the rest, so BUNDLE becomes Bundle; a null, empty
     * or one-character type is returned unchanged.
     */
    public String getDiscountTypeForAnalytcs() {
        if (discountType != null && discountType.length() >= 2) {
            String firstLetter = discountType.substring(0, 1);
            String rest = discountType.substring(1);
            return firstLetter.toUpperCase() + rest.toLowerCase();
        }
        return discountType;
    }

    /**
     * A marker with no values, dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DiscountType {
    }

}
