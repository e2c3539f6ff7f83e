/*
 * Maps the server's reply to a lost property report from the JSON keys Success and ErrorMessage.
 * It exposes them through OperationResponse the same way FeedbackResult does, differing only in
 * the error title.
 */
package com.sydera.model.feedbackandlostproperties;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;

import java.util.List;

public class LostPropertyResult implements OperationResponse {
    /**
     * Keeps its false default when Success is missing from the reply, so such a reply counts as
     * failed.
     */
    @JsonProperty("Success")
    boolean success = false;
    @JsonProperty("ErrorMessage")
    List<String> errorMessageList;

    public LostPropertyResult(boolean success, List<String> errorMessageList) {
        this.success = success;
        this.errorMessageList = errorMessageList;
    }

    public LostPropertyResult() {
    }

    public void setErrorMessageList(List<String> errorMessageList) {
        this.errorMessageList = errorMessageList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getErrorMessageList() {
        return errorMessageList;
    }

    @Override
    public boolean success() {
        return success;
    }

    @Override
    public ErrorInfo getError() {
        // Reports only the first message, titled "Lost Property Result Error". A null or empty
        // list gives null, whatever success holds.
        return (errorMessageList != null && errorMessageList.size() > 0) ?
                new ErrorInfo("Lost Property Result Error", errorMessageList.get(0)) : null;

    }
}
