/*
 * Login request body, written as "LoginRequest" with the fixed header, the email and the password.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class LoginQuery {

    @Getter
    @Setter
    @JsonProperty ("LoginRequest")
    LoginRequest loginRequest;

    public static class LoginRequest {

        @Getter
        @JsonProperty("header")
        private final Header header = new Header();

        @Getter
        @Setter
        @JsonProperty("email")
        private String email;

        @Getter
        @Setter
        @JsonProperty("password")
        private String password;

        /**
         * Stores both values exactly as given, with no trimming or checks, so any validation must
         * happen before construction.
         */
        public LoginRequest(String email, String password) {
            this.email = email;
            this.password = password;

        }


    }

    public LoginQuery(String email, String password) {

        loginRequest = new LoginRequest(email, password);
    }
}
