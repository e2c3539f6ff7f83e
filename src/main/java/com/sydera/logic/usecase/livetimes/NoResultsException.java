/*
 * Marks a no-stops case, which the use case turns into result type 4.
 */
package com.sydera.logic.usecase.livetimes;

public class NoResultsException extends RuntimeException {
    public NoResultsException(){}
    public NoResultsException(String detailMessage) {
        super(detailMessage);
    }
}
