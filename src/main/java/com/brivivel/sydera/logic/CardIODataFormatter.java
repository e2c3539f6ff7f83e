/*
 * Wraps a card.io CreditCard and returns its formatted number with all whitespace removed, or an
 * empty string when the card is null or has no formatted number.
 */
package com.brivivel.sydera.logic;

import android.text.TextUtils;

import io.card.payment.CreditCard;

public class CardIODataFormatter {

    private CreditCard card;

    public CardIODataFormatter(CreditCard card) {
        this.card = card;
    }

    public static CardIODataFormatter forCard(CreditCard card) {
        return new CardIODataFormatter(card);
    }

    public String getCardNumber() {
        if (card != null && !TextUtils.isEmpty(card.getFormattedCardNumber())) {
            // Example: "4111 1111 1111 1111" becomes "4111111111111111".
            return card.getFormattedCardNumber().replaceAll("\\s","");
        } else {
            return "";
        }
    }
}
