/*
 * Carries the outcome of an account call: a list of ErrorInfo, a customer UUID and an
 * AuthenticationResponse, and answers the OperationResponse checks. Errors can be set in four
 * ways: straight from a JSON "Error" array, from the "Error" entry of a "header" object, from a
 * key-to-messages map collapsed by setErrors, or directly with setCustomErrors. Each of these
 * replaces the whole list. success() is true exactly when hasErrors() is false, and getError()
 * returns the first error, or null otherwise.
 */
package com.sydera.model.unregistredAccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnregistredAccountResponse implements OperationResponse, Serializable {

    @JsonProperty("Error")
    private List<ErrorInfo> errors;
    @JsonProperty("customerUuid")
    private String customerUuid;
    private AuthenticationResponse authenticationResponse;

    public void setAuthenticationResponse(AuthenticationResponse authenticationResponse) {
        this.authenticationResponse = authenticationResponse;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public List<ErrorInfo> getErrors() {
        return errors;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    @JsonSetter("header")
    public void setHeader(Map<String, List<ErrorInfo>> map) {
        // Only the "Error" entry is read and other header keys are ignored. A header without that
        // key leaves errors null, which counts as success.
        this.errors = map.get("Error");
    }

    public AuthenticationResponse getAuthenticationResponse() {
        return authenticationResponse;
    }

    public boolean hasErrors() {
        return errors != null && errors.size() > 0;
    }

    // Keeps only the first key and its first message as a single error.
    public void setErrors(Map<String, List<String>> map) {
        // The list is reset before the null check, so a null map still clears earlier errors and
        // makes success() true.
        errors = new ArrayList<>();
        if (map == null) {
            return;
        }

        Set<String> keys = map.keySet();
        if (keys.size() > 0) {
            // The key is taken in the map's iteration order. For example, {"email": ["invalid",
            // "taken"]} yields one ErrorInfo("email", "invalid").
            String key = keys.iterator().next();

            List<String> values = map.get(key);

            String message = values != null && values.size() > 0 ? values.get(0) : "";
            ErrorInfo info = new ErrorInfo(key, message);
            errors.add(info);
        }
    }

    @Override
    public boolean success() {
        return !hasErrors();
    }

    @Override
    public ErrorInfo getError() {
        if (!CollectionUtils.isEmpty(errors)) {
            return errors.get(0);
        }
        return null;
    }

    public void setCustomErrors(List<ErrorInfo> errors) {
        this.errors = errors;
    }
}
