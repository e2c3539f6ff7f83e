/*
 * Carries the outcome of a feedback submission in the form OperationResponse expects. Jackson maps
 * the JSON keys Success and ErrorMessage onto a flag and a list of messages, and only the first
 * message is surfaced as error info.
 */
package com.brivivel.sydera.model.feedbackandlostproperties;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.core.model.secureapi.ErrorInfo;
import com.brivivel.core.model.secureapi.OperationResponse;

import java.io.Serializable;
import java.util.List;

public class FeedbackResult implements OperationResponse, Serializable {

    @JsonProperty("Success")
    boolean success;

    @JsonProperty("ErrorMessage")
    List<String> errorMessageList;

    public FeedbackResult(boolean success, List<String> errorMessage) {
        this.success = success;
        this.errorMessageList = errorMessage;
    }

    /**
     * Sets success to false, so a response whose JSON lacks Success reads as a failure.
     */
    public FeedbackResult() {
        this.success = false;
    }

    @Override
    public ErrorInfo getErrorInfo() {
        // Returns null for a null or empty list; otherwise it wraps only element 0. For messages
        // ["A","B"], the caller sees "A" and B is dropped.
        if(errorMessageList != null && errorMessageList.size() > 0)
            return new ErrorInfo("Feedback Result Error", errorMessageList.get(0));
        else
            return null;
    }

    @Override
    public boolean success() {
        return success;
    }
}
