/*
 * Combines validators: isValid runs them in the given order, stops at the first one that fails and
 * keeps that validator's message for getErrorMessage.
 */
package com.sydera.views.validation;

import java.util.Arrays;
import java.util.List;

public class MultiValidator implements Validator {
    private final List<Validator> validators;
    /**
     * Null until a check fails; a later passing isValid call does not clear it.
     */
    private String errorMessage;

    public MultiValidator(Validator... validators) {
        this.validators = Arrays.asList(validators);
    }

    @Override
    public boolean isValid() {
        for (Validator validator : validators) {
            if (!validator.isValid()) {
                errorMessage = validator.getErrorMessage();
                return false;
            }
        }

        return true;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
