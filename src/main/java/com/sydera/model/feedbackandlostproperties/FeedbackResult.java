/*
 * Maps the server's reply to a feedback submission. The JSON keys Success and ErrorMessage fill
 * success and the list of messages, and the OperationResponse methods expose them through that
 * interface.
 */
package com.sydera.model.feedbackandlostproperties;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;

import java.util.List;

public class FeedbackResult implements OperationResponse{
    /**
     * Stays false when the reply has no Success key, so a missing flag reads as failure.
     */
    @JsonProperty("Success")
    boolean success = false;
    @JsonProperty("ErrorMessage")
    List<String> errorMessageList;

    public FeedbackResult(boolean success, List<String> errorMessageList) {
        this.success = success;
        this.errorMessageList = errorMessageList;
    }

    public FeedbackResult() {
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
        // Only the first message is reported, under a fixed title. A null or empty list gives
        // null, even when success is false.
        return (errorMessageList != null && errorMessageList.size() > 0) ?
                new ErrorInfo("Feedback Result Error", errorMessageList.get(0)) : null;
    }
}
