/*
 * Error holder that separates a general message from messages tied to the card number and card
 * month fields. It can be filled through the three-argument constructor or through the no-arg
 * constructor and setters.
 */
package com.sydera.model.braintreepayment;

import java.io.Serializable;

public class SCBraintreeError implements Serializable {
    String message;
    String cardNumberErrorMessage;
    String cardMonthErrorMessage;

    public void setCardMonthErrorMessage(String cardMonthErrorMessage) {
        this.cardMonthErrorMessage = cardMonthErrorMessage;
    }

    public void setCardNumberErrorMessage(String cardNumberErrorMessage) {
        this.cardNumberErrorMessage = cardNumberErrorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Any argument may be null; for example, a general failure with no field-level problem passes
     * null for both card messages.
     */
    public SCBraintreeError(String message, String cardNumberErrorMessage, String cardMonthErrorMessage) {
        this.message = message;
        this.cardNumberErrorMessage = cardNumberErrorMessage;
        this.cardMonthErrorMessage = cardMonthErrorMessage;
    }

    public SCBraintreeError() {

    }

    public String getMessage() {
        return message;
    }

    public String getCardNumberErrorMessage() {
        return cardNumberErrorMessage;
    }

    public String getCardMonthErrorMessage() {
        return cardMonthErrorMessage;
    }
}
