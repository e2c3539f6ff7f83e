/*
 * Gets a token for a user without an account. It asks authenticationManager for a
 * client-credentials grant and wraps the result in an UnregistredAccountResponse. Every path
 * returns a response object, never null.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.unregistredAccount.UnregistredAccountResponse;

import java.util.Collections;

public class UnregisteredUserInfoManager {

    private static final String LOG_TAG = CustomerAccountManager.class.getCanonicalName();

    Context context;

    AuthenticationManager authenticationManager;

    NetworkManager networkManager;

    @NonNull
    public UnregistredAccountResponse getUnregistredUserToken() {
        AuthenticationResponse authenticationResponse = authenticationManager.clientCredentialsGrant();

        UnregistredAccountResponse unregistredAccountResponse = new UnregistredAccountResponse();

        // A missing authentication response becomes an error response whose message depends on
        // whether the device is online.
        if (authenticationResponse == null) {
            return withErrorIfNull(null);
        }

        // Custom error support.
        if (authenticationResponse.hasError()) {
            // A server error is copied into the custom errors, but the authentication response is
            // still attached below, so callers must check for errors before using the token.
            unregistredAccountResponse.setCustomErrors(Collections.singletonList(new ErrorInfo(authenticationResponse.getError(), authenticationResponse.getErrorDescription())));
        }

        unregistredAccountResponse.setAuthenticationResponse(authenticationResponse);

        return unregistredAccountResponse;
    }

    /**
     * A null argument gives the network-problem message when online and the
     * connect-to-the-internet message when offline. A non-null argument is returned unchanged.
     */
    private UnregistredAccountResponse withErrorIfNull(UnregistredAccountResponse unregistredAccountResponse) {
        if (unregistredAccountResponse == null) {
            UnregistredAccountResponse newRes = new UnregistredAccountResponse();
            if (networkManager.isOnline()) {
                ErrorInfo customeError = new ErrorInfo(null, context.getString(R.string.error_network_problem));
                newRes.setCustomErrors(Collections.singletonList(customeError));
            } else {
                ErrorInfo customeError = new ErrorInfo(null, context.getString(R.string.please_connect_to_the_internet));
                newRes.setCustomErrors(Collections.singletonList(customeError));
            }
            unregistredAccountResponse = newRes;
        }
        return unregistredAccountResponse;
    }

}
