/*
 * Carries the outcome of a lost-property submission in the OperationResponse form. Jackson reads
 * the JSON keys Success and ErrorMessage into a flag and a list of messages. Unlike
 * FeedbackResult, it does not implement Serializable.
 */
package com.brivivel.sydera.model.feedbackandlostproperties;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.core.model.secureapi.ErrorInfo;
import com.brivivel.core.model.secureapi.OperationResponse;

import java.util.List;

public class LostPropertyResult implements OperationResponse {

    @JsonProperty("Success")
    boolean success;

    @JsonProperty("ErrorMessage")
    List<String> errorMessageList;

    public LostPropertyResult(boolean success, List<String> errorMessage) {
        this.success = success;
        this.errorMessageList= errorMessage;
    }

    /**
     * Sets success to false, so a missing Success key in the response counts as a failure.
     */
    public LostPropertyResult() {
        this.success = false;
    }

    @Override
    public ErrorInfo getErrorInfo() {
        // A null or empty list yields null. Otherwise only the first message is wrapped, under the
        // title "Lost Property Result Error", and any later messages are ignored.
        if(errorMessageList != null && errorMessageList.size() > 0)
            return new ErrorInfo("Lost Property Result Error", errorMessageList.get(0));
        else
            return null;
    }

    @Override
    public boolean success() {
        return success;
    }
}
