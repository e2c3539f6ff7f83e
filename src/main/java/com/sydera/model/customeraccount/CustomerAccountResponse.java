/*
 * Holds the outcome of a customer-account call: the customer uuid and a list of errors. The errors
 * can arrive under an "Error" property, inside a "header" map, as a map of ids to messages, or be
 * set directly, and each of these setters replaces the whole list. Success and the reported error
 * are both worked out from that list, so a null or empty list counts as success.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.sydera.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerAccountResponse implements OperationResponse, Serializable {

    @JsonProperty("customerUuid")
    private String customerUuid;

    @JsonProperty("Error")
    private List<ErrorInfo> errors;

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
    public void setHeader(Map<String, List<ErrorInfo>> header) {
        // A header without an "Error" key leaves errors null, which reads as success.
        errors = header.get("Error");
    }


    public boolean hasErrors() {
        return errors != null && errors.size() > 0;
    }

    /**
     * Keeps only the first key the map iterates and only that key's first message. For example,
     * {"401": ["Bad login"]} gives one ErrorInfo("401", "Bad login"), and an empty map gives an
     * empty list, which still reads as success.
     */
    public void setErrors(Map<String, List<String>> map) {

        errors = new ArrayList<>();

        Set<String> keys = map.keySet();
        if (keys.size() > 0) {

            String key = keys.iterator().next();

            List<String> values = map.get(key);
            String value = (values != null && values.size() > 0) ? values.get(0) : "";

            ErrorInfo errorInfo = new ErrorInfo(key, value);

            errors.add(errorInfo);


        }

    }

    @Override
    public boolean success() {
        return !hasErrors();
    }

    @Override
    public ErrorInfo getError() {

        // Only the first error is reported even when several are present.
        if (!CollectionUtils.isEmpty(errors))
            return errors.get(0);

        return null;
    }

    /**
     * Keeps the given list itself, so later changes to it show here.
     */
    public void setCustomErrors(List<ErrorInfo> errorList) {

        errors = errorList;

    }


}
