/*
 * Builds the JSON body for a forgotten-password email request. Jackson writes the outer object
 * under the key SendForgottenPasswordEmailRequest, and that object holds a header and the given
 * email.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SendForgottenPasswordEmailQuery {

    /**
     * The field name and the JSON key differ; the annotation fixes the key, so renaming the field
     * leaves the wire format unchanged.
     */
    @JsonProperty("SendForgottenPasswordEmailRequest")
    SendForgottenPasswordEmailRequest request;

    public SendForgottenPasswordEmailRequest getSendForgottenPasswordEmailRequest() {
        return request;
    }

    public void setSendForgottenPasswordEmailRequest(SendForgottenPasswordEmailRequest sendForgottenPasswordEmailRequest) {
        this.request = sendForgottenPasswordEmailRequest;
    }

    public SendForgottenPasswordEmailQuery(String email) {
        request = new SendForgottenPasswordEmailRequest(email);
    }

    public static class SendForgottenPasswordEmailRequest {
        /**
         * Each request creates its own Header when it is constructed; the field is final and has
         * no setter.
         */
        @JsonProperty("header")
        private final Header header = new Header();

        @JsonProperty("email")
        private String email;

        public void setEmail(String email) {
            this.email = email;
        }

        public SendForgottenPasswordEmailRequest(String email) {
            this.email = email;
        }

        public Header getHeader() {
            return header;
        }

        public String getEmail() {
            return email;
        }
    }
}
