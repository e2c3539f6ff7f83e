/*
 * Turns a scanned CreditCard into the plain strings a card form needs. Each getter derives one
 * value from the card and returns an empty string when that value is absent or invalid. create is
 * a static shortcut for the constructor.
 */
package com.sydera.logic;

import android.text.TextUtils;

import io.card.payment.CardType;
import io.card.payment.CreditCard;

/**
 * Formats CardIO data as plain strings.
 */
public class CardIODataFormatter {

    private CreditCard card;

    public static CardIODataFormatter create(CreditCard creditCard) {
        return new CardIODataFormatter(creditCard);
    }

    public CardIODataFormatter(CreditCard card) {
        this.card = card;
    }

    /**
     * Strips all whitespace, so "4111 1111 1111 1111" becomes "4111111111111111". A null card or
     * an empty number gives "".
     */
    public String getCardNumber() {
        if ((card != null) && (!TextUtils.isEmpty(card.getFormattedCardNumber()))) {
            return card.getFormattedCardNumber().replaceAll("\\s", "");
        }
        else {
            return "";
        }
    }

    /**
     * Pads single-digit months, so 3 becomes "03" and 12 stays "12". An invalid expiry or a month
     * of 0 gives "".
     */
    public String getExpiryMonth() {
        String expiryMonth = "";
        if (card.isExpiryValid() && (card.expiryMonth > 0)) {
            if (card.expiryMonth < 10) {
                expiryMonth = "0";
            }
            expiryMonth += String.valueOf(card.expiryMonth);
        }
        return expiryMonth;
    }

    /**
     * Subtracts 2000 from years above 2000, so 2027 becomes "27". Years of 2000 or less are
     * returned as they are.
     */
    public String getExpiryYear() {
        String expiryYear = "";
        if (card.isExpiryValid() && (card.expiryYear > 0)) {
            if (card.expiryYear > 2000) {
                // Shorten a four-digit year to two digits
                expiryYear = String.valueOf(card.expiryYear - 2000);
            }
            else {
                expiryYear = String.valueOf(card.expiryYear);
            }
        }
        return expiryYear;
    }

    /**
     * A null cvv becomes "" so callers can compare strings without null checks.
     */
    public String getCVV() {
        String cvv = "";
        if (card.cvv != null) {
            cvv = card.cvv;
        }
        return cvv;
    }

    /**
     * Uses the card type's name field, and gives "" when the type is null or its name is empty.
     */
    public String getCardName() {
        String cardName = "";
        CardType cardType = card.getCardType();
        if ((cardType != null) && (!TextUtils.isEmpty(cardType.name))) {
            cardName = card.getCardType().name;
        }
        return cardName;
    }
}
