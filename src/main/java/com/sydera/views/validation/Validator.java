/*
 * Contract for checks: call isValid, then read getErrorMessage after a failure.
 */
package com.sydera.views.validation;

public interface Validator {
    boolean isValid();
    String getErrorMessage();
}
