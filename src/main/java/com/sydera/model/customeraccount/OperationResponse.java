/*
 * Common result contract, stating whether an operation succeeded and which error to report when it
 * did not.
 */
package com.sydera.model.customeraccount;

public interface OperationResponse {
    public ErrorInfo getError();
    public boolean success();
}
