/*
 * Base for ticket responses: errors arrive from the JSON header's Error list, from a
 * type-to-messages map or directly, and success and getError both read that one list.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TicketsResponse implements OperationResponse , Serializable
{
    @JsonProperty("errors")
    private List<ErrorInfo> errors;

    public List<ErrorInfo> getErrors() {
        return errors;
    }

    /**
     * Force build errors when reading the header property. The "Map" is never meant to be initialised it is populated by Jackson.
     */
    @JsonSetter("header")
    public void setHeader(Map<String, List<ErrorInfo>> header)
    {
        errors = header.get("Error");
    }

    /**
     * An empty list counts as no errors, the same as null.
     */
    public boolean hasErrors()
    {
        return errors != null && errors.size()>0;
    }

    public void setErrors(Map<String, List<String>> errorTypeMessage) {
        // A null map keeps any existing errors; any other map replaces them.
        if(errorTypeMessage == null) return;

        errors = new ArrayList<>();
        Set<String> types = errorTypeMessage.keySet();
        // Only the first key in the map's iteration order and its first message are kept, so
        // Timeout mapped to ["Took too long", "x"] yields one ErrorInfo with type Timeout and
        // message Took too long; an empty message list gives an empty message.
        if(types.size() > 0) {
            String type = types.iterator().next();
            List<String> messages = errorTypeMessage.get(type);
            String message = messages != null && messages.size() > 0 ? messages.get(0) : "";
            ErrorInfo error = new ErrorInfo(type,message);
            errors.add(error);
        }
    }

    @Override
    public boolean success()
    {
        return !this.hasErrors();
    }

    @Override
    public ErrorInfo getError()
    {
        return (!CollectionUtils.isEmpty(errors)) ? errors.get(0) : null;
    }

    public void setCustomErrors(List<ErrorInfo> errors) {
        this.errors = errors;
    }
}
