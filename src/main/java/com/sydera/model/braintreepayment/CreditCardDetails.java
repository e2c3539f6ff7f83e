/*
 * Read-only card summary with no setters, plus a helper that maps the free-text card type onto a
 * small enum.
 */
package com.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CreditCardDetails implements Serializable {
    String cardType;
    String cardholderName;
    String maskedNumber;
    String expirationMonth;
    String expirationYear;

    /**
     * Names the JSON key explicitly, since Jackson would otherwise derive the property name
     * "expired" from the isExpired() getter.
     */
    @JsonProperty("isExpired")
    boolean isExpired;

    public String getCardType() {
        return cardType;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * Matches case-insensitively: "VISA" gives Visa and "MasterCard" gives MasterCard, while any
     * other type or a null cardType gives null.
     */
    public CreditCardType getCardTypeEnum() {
        if (cardType != null) {
            if (cardType.equalsIgnoreCase("visa")) {
                return CreditCardType.Visa;
            }
            if (cardType.equalsIgnoreCase("mastercard")) {
                return CreditCardType.MasterCard;
            }
        }
        return null;
    }

    public enum CreditCardType {
        Visa, MasterCard
    }

}
