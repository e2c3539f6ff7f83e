/*
 * Maps the body of an authentication reply. Snake_case JSON keys such as access_token and
 * expires_in bind to fields through @JsonProperty, while error, errorCode and customerUuid bind by
 * their own names. Token timing values are kept as the raw strings received, with no parsing, and
 * hasError decides success or failure from the error field alone.
 */
package com.sydera.model.authentication;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthenticationResponse {

    String error;
    /**
     * Left at 0 when the reply carries no errorCode.
     */
    int errorCode;
    String customerUuid;

    @JsonProperty("error_description")
    String errorDescription;

    @JsonProperty("access_token")
    String accessToken;

    @JsonProperty("token_type")
    String tokenType;

    /**
     * Kept as text, so callers must parse it before doing any arithmetic on the lifetime.
     */
    @JsonProperty("expires_in")
    String expiresIn;

    @JsonProperty("issued_at")
    String issuedAt;

    @JsonProperty("refresh_token")
    String refreshToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIssuedAt(String issuedAt) {
        this.issuedAt = issuedAt;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getIssuedAt() {
        return issuedAt;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Only a non-null error counts: a reply with errorCode 401 and an errorDescription but no
     * error still returns false.
     */
    public boolean hasError() {
        return error != null;
    }
}
