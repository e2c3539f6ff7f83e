/*
 * Error entry from the account service, made of an id and a description, with checks on the id and
 * a way to throw it as an IOException.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ErrorInfo implements Serializable {

    @JsonProperty("id")
    String id;

    @JsonProperty("description")
    String description;

    /**
     * Any entry without an id counts as a connection error.
     */
    public boolean isConnectionError(){
        return id == null;
    }

    /**
     * Matches any id starting with "40", e.g. "401" or "404", and also "4000", because only the
     * prefix is checked.
     */
    public boolean isClientError() {
        return getId() != null && getId().startsWith("40");
    }

    public ErrorInfoException toException(){
        return new ErrorInfoException(this);
    }

    /**
     * Carries an ErrorInfo through IOException paths, using the entry's Lombok toString as the
     * message.
     */
    public static class ErrorInfoException extends IOException{

        @Getter
        private ErrorInfo errorInfo;

        public ErrorInfoException(ErrorInfo errorInfo){
            super(errorInfo.toString());
            this.errorInfo = errorInfo;
        }
    }
}
