/*
 * Customer profile as exchanged with the account service, used both as the registration payload
 * and as the details read back. The two boolean flags are primitives, so they default to false
 * when not set.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class CustomerDetails {

    @JsonProperty("marketingOptIn")
    private boolean marketingOptIn;

    @JsonProperty("emailAddress")
    private String emailAddress;

    @JsonProperty("firstName")
    private String firstName;

    @JsonProperty("lastName")
    private String lastName;

    @JsonProperty("password")
    private String password;

    @JsonProperty("emailVerified")
    private boolean emailVerified;

    @JsonProperty("title")
    private Title title;

    @JsonProperty("mobileNumber")
    private String mobileNumber;

    /**
     * Each constant maps to exactly its own name, so only these four strings correspond to a
     * title.
     */
    public enum Title {

        @JsonProperty("Mr")
        Mr,
        @JsonProperty("Ms")
        Ms,
        @JsonProperty("Mrs")
        Mrs,
        @JsonProperty("Miss")
        Miss
    }


}
