/*
 * Carries a customer UUID and a password for a password check, serialised as a
 * VerifyPasswordRequest object that holds a header, customerUuid and password. Both classes are
 * Serializable, so Java serialization writes the header too and succeeds only if Header is
 * serializable.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class VerifyPasswordQuery implements  Serializable {

    @JsonProperty("VerifyPasswordRequest")
    VerifyPasswordRequest verifyPasswordRequest;

    public VerifyPasswordRequest getVerifyPasswordRequest() {
        return verifyPasswordRequest;
    }

    public void setVerifyPasswordRequest(VerifyPasswordRequest verifyPasswordRequest) {
        this.verifyPasswordRequest = verifyPasswordRequest;
    }

    /**
     * Both arguments pass straight through unchecked, UUID first and then password.
     */
    public VerifyPasswordQuery(String customeruuid, String password) {
        verifyPasswordRequest = new VerifyPasswordRequest(customeruuid, password);
    }

    public static class VerifyPasswordRequest implements Serializable {

        @JsonProperty("header")
        private final Header header = new Header();

        /**
         * The Java field is customeruuid but the JSON key is customerUuid; the annotation decides
         * the key.
         */
        @JsonProperty("customerUuid")
        private String customeruuid;

        @JsonProperty("password")
        private String password;

        public void setCustomeruuid(String customeruuid) {
            this.customeruuid = customeruuid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public VerifyPasswordRequest(String customeruuid, String password) {
            this.customeruuid = customeruuid;
            this.password = password;
        }

        public Header getHeader() {
            return header;
        }

        public String getCustomeruuid() {
            return customeruuid;
        }

        public String getPassword() {
            return password;
        }
    }
}
