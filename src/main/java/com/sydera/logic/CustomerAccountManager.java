/*
 * Manages the signed-in customer's account against a remote account service. It covers password
 * checks, registration, forgotten-password and verification emails, profile and address updates,
 * and local sign-out. Most calls follow one path: build a query keyed by the customer UUID held in
 * secureUserInfoManager, get a CustomerAccountService from serviceFactory, run the Retrofit call
 * through networkManager.executeCall (which hands back the body directly), and pass the result
 * through a handle* method that turns a null reply into an error response. Registration and
 * forgotten-password requests first obtain a client-credentials grant from authenticationManager.
 * Secure storage is the shared state: it holds the UUID that defines login and the timestamps
 * behind the password-prompt and verification-email windows.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sydera.Constants;
import com.sydera.R;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.sydera.logic.location.MyLocationManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.model.customeraccount.CustomerAccountResponse;
import com.sydera.model.customeraccount.CustomerAccountResponseDetails;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.CustomerAddressesQuery;
import com.sydera.model.customeraccount.CustomerAddressesResponse;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.customeraccount.CustomerDetailsQuery;
import com.sydera.model.customeraccount.DeleteCustomerAddressQuery;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.customeraccount.RegistrationQuery;
import com.sydera.model.customeraccount.ResendVerificationEmailQuery;
import com.sydera.model.customeraccount.SendForgottenPasswordEmailQuery;
import com.sydera.model.customeraccount.StoreCustomerAddressQuery;
import com.sydera.model.customeraccount.StoreCustomerDetailsQuery;
import com.sydera.model.customeraccount.VerifyPasswordQuery;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.service.CustomerAccountService;
import com.sydera.utils.CLog;
import com.sydera.utils.FileUtils;
import com.sydera.views.buy.CacheTicketManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class CustomerAccountManager {

    private static final String TAG = CustomerAccountManager.class.getCanonicalName();

    /**
     * None of the collaborator fields below is assigned in this class, so they must all be set
     * before any method runs.
     */
    Context context;

    NetworkManager networkManager;

    SCServiceFactory serviceFactory;

    SecureUserInfoManager secureUserInfoManager;

    AuthenticationManager authenticationManager;

    MyLocationManager locationManager;

    CacheTicketManager cacheTicketManager;

    FavouritesManager favouritesManager;

    MyMissingTicketsAlertManager missingTicketsAlertManager;

    @NonNull
    public OperationResponse verifyPassword(String password) {
        // Checks the password of whichever customer UUID is currently stored, so it is meant for
        // an account that has already been registered or signed in.
        String customerUuid = secureUserInfoManager.getCustomerUUID();
        return verifyPassword(customerUuid, password);
    }

    @NonNull
    private OperationResponse verifyPassword(String customerUuid, String password) {
        VerifyPasswordQuery args = new VerifyPasswordQuery(customerUuid, password);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        // Returning handleResponse(null) keeps the @NonNull contract: the caller gets a response
        // carrying one connectivity error instead of null.
        if (customerAccountService == null) {
            CLog.error(TAG, "verifyPassword: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.verifyPassword(args);
        CustomerAccountResponse response = networkManager.executeCall(call);

        // Only a check the server accepts restarts the window measured by
        // isPasswordPromptRequired; a failed or missing reply leaves the old timestamp in place.
        if (response != null && !response.hasErrors()) {
            secureUserInfoManager.setLastPasswordPromptTimestamp();
        }

        return handleResponse(response);
    }

    /**
     * Length of the password-prompt window in seconds. It stays null until it is assigned from
     * outside, and isPasswordPromptRequired unboxes it.
     */
    Integer promptPasswordSessionTime;

    /**
     * Returns true once promptPasswordSessionTime seconds have passed since the last successful
     * prompt. For example, with 300 seconds and a prompt at time T, true after T + 300000 ms.
     * Unboxing throws if promptPasswordSessionTime is still null.
     */
    public boolean isPasswordPromptRequired() {
        return System.currentTimeMillis() > secureUserInfoManager.getLastPasswordPrompTimestamp()
                + TimeUnit.SECONDS.toMillis(promptPasswordSessionTime);
    }

    public void setLastPasswordPromptTimestamp() {
        // Restarts the prompt window in the same way a successful verifyPassword does.
        secureUserInfoManager.setLastPasswordPromptTimestamp();
    }

    @NonNull
    public OperationResponse registerUser(CustomerDetails registrationDetails,
                                          boolean isPasswordUpdated) {
        // Registration needs a client-credentials token first. A null grant is reported as a
        // connectivity error, and a grant error is reported as its own error code and description.
        AuthenticationResponse authenticationResponse = authenticationManager.clientCredentialsGrant();
        if (authenticationResponse == null) {
            return handleResponse((CustomerAccountResponse) null);
        }

        if (authenticationResponse.hasError()) {
            CustomerAccountResponse response = new CustomerAccountResponse();
            // Wrapping the grant error in a CustomerAccountResponse lets callers read every
            // failure through the same hasErrors and ErrorInfo path.
            response.setCustomErrors(Collections.singletonList(new ErrorInfo(
                    authenticationResponse.getError(),
                    authenticationResponse.getErrorDescription())));
            return response;
        }

        RegistrationQuery args = new RegistrationQuery(registrationDetails, isPasswordUpdated);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            CLog.error(TAG, "registerUser: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.register(args);
        CustomerAccountResponse response = (CustomerAccountResponse) networkManager.executeCall(call);

        // Normalising before the hasErrors check means a null reply becomes an error response, so
        // the check below never dereferences null.
        response = handleResponse(response);

        // The returned UUID is stored only on success, which is what makes isLoggedIn report true
        // after registering.
        if (!response.hasErrors()) {
            String customerUuid = response.getCustomerUuid();
            secureUserInfoManager.setCustomerUUID(customerUuid);
        }

        return response;
    }


    @NonNull
    public OperationResponse sendForgottenPasswordEmail(String emailAddress) {

        // Same client-credentials step as registerUser, with the same handling for a null grant
        // and for a grant error.
        AuthenticationResponse authenticationResponse = authenticationManager.clientCredentialsGrant();
        if (authenticationResponse == null) {
            return handleResponse((CustomerAccountResponse) null);
        }

        if (authenticationResponse.hasError()) {
            CustomerAccountResponse response = new CustomerAccountResponse();
            response.setCustomErrors(Collections.singletonList(new ErrorInfo(
                    authenticationResponse.getError(),
                    authenticationResponse.getErrorDescription())));
            return response;
        }

        SendForgottenPasswordEmailQuery data = new SendForgottenPasswordEmailQuery(emailAddress);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountServiceRefreshing(false);
        if (customerAccountService == null) {
            CLog.error(TAG, "sendForgottenPasswordEmail: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.sendForgottenPasswordEmail(data);
        CustomerAccountResponse response = (CustomerAccountResponse) networkManager.executeCall(call);

        return handleResponse(response);

    }

    public boolean isLoggedIn() {
        // Login state is nothing more than whether a customer UUID is stored; registerUser is the
        // only method here that stores one.
        return secureUserInfoManager.getCustomerUUID() != null;
    }

    public void logout() {
        // Logging out revokes the server token before the local data is wiped.
        clearUserData(true);
    }

    public void clearUserData() {
        // Wipes the local data but leaves the token unrevoked.
        clearUserData(false);
    }

    /**
     * Resets every piece of per-user local state in turn: the secure session, user files, the
     * cached location, favourites (overwritten with null), the basket and its state, and the
     * missing-tickets alert state.
     */
    protected void clearUserData(boolean logout) {
        if (logout) {
            // The token is revoked before clearSession runs, so revocation happens while the
            // session is still present.
            authenticationManager.revokeToken();
        }

        secureUserInfoManager.clearSession();

        FileUtils.clearUserFiles(context);
        locationManager.getMyLocation().set(null);
        FavouritesManager_.getInstance(context).storeFavourites((FavouriteItemList) null);
        cacheTicketManager.clearBasket();
        cacheTicketManager.resetBasketState();
        missingTicketsAlertManager.setTypeFour();
    }

    @NonNull
    public OperationResponse updateDetails(StoreCustomerDetailsQuery data) {
        // This modifies the caller's query object, replacing any UUID already on it with the
        // stored one.
        data.setCustomerUuid(secureUserInfoManager.getCustomerUUID());

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            CLog.error(TAG, "updateDetails: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.storeCustomerDetails(data);
        CustomerAccountResponse response = (CustomerAccountResponse) networkManager.executeCall(call);

        return handleResponse(response);

    }

    @NonNull
    public CustomerAccountResponseDetails getCustomerDetails() {
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        CustomerDetailsQuery args = new CustomerDetailsQuery(customerUUID);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            CLog.error(TAG, "getCustomerDetails: serviceFactory.getCustomerAccountService() == null");
            // Unlike handleResponse, this helper always uses the network-problem message, even
            // when the device is offline.
            return handleResponseDetails(null);
        }

        Call<CustomerAccountResponseDetails> call = customerAccountService.getCustomerDetails2(args);
        CustomerAccountResponseDetails response = networkManager.executeCall(call);
        return handleResponseDetails(response);
    }

    @Nullable
    public List<CustomerAddress> getCustomerAddresses() {
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        CustomerAddressesQuery args = new CustomerAddressesQuery(customerUUID);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            Log.e(TAG, "getCustomerAddresses: serviceFactory.getCustomerAccountService() == null");
            return null;
        }

        Call<CustomerAddressesResponse> call = customerAccountService.getCustomerAddresses(args);
        CustomerAddressesResponse response = handleAddressesResponse(networkManager.executeCall(call));
        if (response != null && response.success() && response.getCustomerAddresses() != null) {

            List<CustomerAddress> addresses = response.getCustomerAddresses();

            // default billing address goes first
            Collections.sort(addresses,
                    (lhs, rhs) -> {
                        if (lhs.isDefaultBillingAddress() && !rhs.isDefaultBillingAddress()) {
                            return -1;
                        }

                        if (!lhs.isDefaultBillingAddress() && rhs.isDefaultBillingAddress()) {
                            return 1;
                        }

                        // Ties, meaning both addresses are defaults or neither is, compare equal,
                        // so their relative order is left alone.
                        return 0;
                    });


            return addresses;
        } else {
            return null;
        }
    }

    @NonNull
    public OperationResponse updateCustomerAddress(CustomerAddress address) {
        StoreCustomerAddressQuery data = new StoreCustomerAddressQuery
                (secureUserInfoManager.getCustomerUUID(), address);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            CLog.error(TAG, "updateCustomerAddress: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.storeCustomerAddress(data);
        CustomerAccountResponse response = (CustomerAccountResponse) networkManager.executeCall(call);

        return handleResponse(response);
    }

    @NonNull
    public OperationResponse deleteCustomerAddress(CustomerAddress address) {
        // Deletes the address by its address UUID; the stored customer UUID is added in the
        // overload below.
        return deleteCustomerAddress(address.getAddressUuid());
    }

    @NonNull
    public OperationResponse deleteCustomerAddress(String addressUuid) {
        DeleteCustomerAddressQuery deleteCustomerAddressQuery = new DeleteCustomerAddressQuery(
                secureUserInfoManager.getCustomerUUID(),
                addressUuid);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            CLog.error(TAG, "deleteCustomerAddress: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.deleteCustomerAddress(deleteCustomerAddressQuery);
        CustomerAccountResponse response = (CustomerAccountResponse) networkManager.executeCall(call);

        return handleResponse(response);
    }

    @NonNull
    public OperationResponse setDefaultBillingAddress(CustomerAddress address) {
        // The flag is set on the caller's object before the whole address is saved. The other
        // addresses are not changed locally.
        address.setDefaultBillingAddress(true);
        return updateCustomerAddress(address);
    }

    /**
     * Passes a non-null reply through unchanged. A null reply becomes a response with one
     * ErrorInfo whose text depends on connectivity: the network-problem string when online, and
     * the connect-to-the-internet string when offline.
     */
    private CustomerAccountResponse handleResponse(CustomerAccountResponse response) {
        if (response == null) {
            response = new CustomerAccountResponse();

            if (networkManager.isOnline()) {
                response.setCustomErrors(Collections.singletonList(new ErrorInfo(null,
                        context.getString(R.string.error_network_problem))));
            } else {
                response.setCustomErrors(Collections.singletonList(new ErrorInfo(null,
                        context.getString(R.string.please_connect_to_the_internet))));
            }
        }
        return response;
    }

    /**
     * Detail replies get the same null replacement, but always with the network-problem text.
     */
    private CustomerAccountResponseDetails handleResponseDetails(CustomerAccountResponseDetails response) {
        if (response == null) {
            response = new CustomerAccountResponseDetails();

            response.setCustomErrors(Collections.singletonList(new ErrorInfo(null,
                    context.getString(R.string.error_network_problem))));
        }
        return response;
    }

    /**
     * Address replies get the same null replacement as detail replies, so getCustomerAddresses can
     * rely on success() instead of a null check.
     */
    private CustomerAddressesResponse handleAddressesResponse(CustomerAddressesResponse response) {
        if (response == null) {
            response = new CustomerAddressesResponse();

            response.setCustomErrors(Collections.singletonList(new ErrorInfo(null,
                    context.getString(R.string.error_network_problem))));
        }
        return response;
    }

    @NonNull
    public OperationResponse sendVerificationEmail() {
        ResendVerificationEmailQuery args = new ResendVerificationEmailQuery(secureUserInfoManager.getCustomerUUID());

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            CLog.error(TAG, "sendVerificationEmail: serviceFactory.getCustomerAccountService() == null");
            return handleResponse((CustomerAccountResponse) null);
        }

        Call<CustomerAccountResponse> call = customerAccountService.resendVerificationEmail(args);
        CustomerAccountResponse response = networkManager.executeCall(call);

        // The send time is recorded only on success, and isVerifyEmailToHide measures its window
        // from that time.
        if (response != null && response.success()) {
            secureUserInfoManager.setVerificationEmailSentTimestamp(System.currentTimeMillis());
        }

        return handleResponse(response);
    }

    @NonNull
    public OperationResponse updatePassword(String password) {
        // The query carries only the password; updateDetails adds the customer UUID before
        // sending.
        StoreCustomerDetailsQuery.Builder updatePasswordQueryBuilder = new StoreCustomerDetailsQuery.Builder();
        updatePasswordQueryBuilder.password(password);
        OperationResponse response = updateDetails(updatePasswordQueryBuilder.build());
        // The locally stored password changes only after the server has accepted the new one.
        if (response.success()) {
            secureUserInfoManager.setPassword(password);
        }
        return response;
    }

    public boolean isVerifyEmailToHide() {
        // Stays true until the last successful send plus Constants.fiveMinutesShortMillis. For
        // example, a send at time T hides the option until T plus that interval.
        return System.currentTimeMillis() < secureUserInfoManager.getVerificationEmailSentTimestamp()
                + Constants.fiveMinutesShortMillis;
    }

    @Nullable
    public CustomerAddress getBillingAddress() {
        // This relies on the sort in getCustomerAddresses: if any default billing address exists,
        // it is first. A first entry that is not a default therefore means there is none, and the
        // method returns null.
        List<CustomerAddress> addresses = getCustomerAddresses();
        if (addresses != null && !addresses.isEmpty()) {
            CustomerAddress customerAddress = addresses.get(0);
            return !customerAddress.isDefaultBillingAddress() ? null : customerAddress;
        }

        return null;
    }

    public void resetSession() {
        // The token is refreshed only when authenticationManager reports it close to expiry.
        // Favourites and the basket are then reloaded every time.
        if (authenticationManager.isTokenNearExpiry()) {
            authenticationManager.refreshToken();
        }

        favouritesManager.refreshFavourites();
        cacheTicketManager.refreshBasket();

    }

}
