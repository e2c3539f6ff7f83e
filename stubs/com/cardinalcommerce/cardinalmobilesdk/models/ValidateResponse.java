package com.cardinalcommerce.cardinalmobilesdk.models;

/**
 * Stand-in for the Cardinal Mobile SDK's ValidateResponse (not served by any registry): the outcome of a
 * session set-up or a challenge.
 */
public class ValidateResponse {
    private final boolean validated;
    private final CardinalActionCode actionCode;
    private final int errorNumber;
    private final String errorDescription;

    public ValidateResponse(boolean validated, CardinalActionCode actionCode, int errorNumber, String errorDescription) {
        this.validated = validated;
        this.actionCode = actionCode;
        this.errorNumber = errorNumber;
        this.errorDescription = errorDescription;
    }

    public boolean isValidated() {
        return validated;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
